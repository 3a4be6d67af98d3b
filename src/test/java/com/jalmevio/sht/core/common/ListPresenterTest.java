/*
 * Drives ListPresenter through a fake paged repository and a recording view under Robolectric. The
 * repository hands out the queued Observables one per loadPage call and records the page number
 * each call saw. The view appends one text line per callback to calls, so tests can assert the
 * exact order of view updates. Results arrive on the main looper, so await sleeps and idles that
 * looper until the expected number of calls is reached, then requires that exact count.
 */
package com.jalmevio.sht.core.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.PageCounter;
import com.jalmevio.sht.repo.PagedRepository;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<Throwable> unhandled = new ArrayList<>();
    /**
     * Polled once per load; if a test asks for more pages than it queued, loadPage returns null.
     */
    private final Deque<Observable<List<String>>> pages = new ArrayDeque<>();
    private final List<Integer> offsets = new ArrayList<>();

    private final ListContract.ListStateView view = new ListContract.ListStateView() {
        public void setPageInfo(int offset, int size) { calls.add("page " + offset + "+" + size); }
        public void reloadItems() { calls.add("reset"); }
        public void setEmptyViewVisible(boolean visible) { calls.add("emptyView " + visible); }
        public void setRefreshing(boolean refreshing) { calls.add("refreshing " + refreshing); }
        public void setHasMore(boolean hasMore) { calls.add("hasMore " + hasMore); }
    };

    private final PagedRepository<String> repository = new PagedRepository<String>() {
        @Override
        protected Observable<List<String>> loadPage(boolean loadMore, PageCounter pageCounter) {
            // Records the page number at request time, so a test can count how many loads really
            // reached the repository.
            offsets.add(pageCounter.getPage());
            return pages.poll();
        }
    };

    private final ListPresenter presenter =
            new ListPresenter(view, repository, new ToastHelper(RuntimeEnvironment.getApplication()));

    @After
    public void resetPlugins() {
        // Clears any global error handler a test installed, so it does not carry into later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Tries up to 300 times at 20 ms, about six seconds, draining main-looper tasks each round;
     * the exact final count also catches callbacks beyond the expected ones.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 300 && calls.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, calls.size());
    }

    @Test
    public void pagesAppendUntilAnEmptyPageEndsTheList() throws Exception {
        pages.add(Observable.just(Arrays.asList("a", "b")));
        pages.add(Observable.just(Arrays.asList("c")));
        pages.add(Observable.just(Collections.<String>emptyList()));
        // A refresh resets the list and then reports hasMore, refreshing and emptyView: four calls
        // for the first page.
        presenter.refresh();
        await(4);
        // The second page adds four calls, starting with setPageInfo for one item appended at
        // offset 2, after the two rows already shown.
        presenter.loadMore();
        await(8);
        // An empty page reports hasMore false without any setPageInfo, which makes three calls.
        presenter.loadMore();
        await(11);
        // No page is asked for once the server has run out.
        presenter.loadMore();
        await(14);
        assertEquals(Arrays.asList(
                "reset", "hasMore true", "refreshing false", "emptyView false",
                "page 2+1", "hasMore true", "refreshing false", "emptyView false",
                "hasMore false", "refreshing false", "emptyView false",
                "hasMore false", "refreshing false", "emptyView false"),
                calls);
        // Three loads for four requests: the last loadMore, after the end, never reached the
        // repository.
        assertEquals(3, offsets.size());
        assertEquals(Arrays.asList("a", "b", "c"), repository.getAdapter().getItems());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        pages.add(Observable.just(Collections.<String>emptyList()));
        presenter.refresh();
        await(4);
        assertEquals(Arrays.asList("reset", "hasMore false", "refreshing false", "emptyView true"), calls);
        // Nothing to page on from an empty list.
        presenter.loadMore();
        // The call after an empty first page only repeats hasMore false, and offsets shows that no
        // load was made.
        assertEquals("hasMore false", calls.get(4));
        assertEquals(1, offsets.size());
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndReachesTheGlobalHandler() throws Exception {
        // Errors that no subscriber handles are collected here instead of crashing the test
        // thread.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        pages.add(Observable.<List<String>>error(new RuntimeException("offline")));
        presenter.refresh();
        await(1);
        assertEquals("refreshing false", calls.get(0));
        // The failure reaches the global handler wrapped, so the original exception is its cause.
        assertEquals("offline", unhandled.get(0).getCause().getMessage());
    }
}
