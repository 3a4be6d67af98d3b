/*
 * Base for list screens driven by a ListContract presenter. It finds a paging recycler view and an
 * empty view, and forwards presenter callbacks to the adapter and to those views. Reaching the
 * last visible item asks the presenter for more, and the first load starts once the activity is
 * created.
 */
package com.jalmevio.sht.core.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.widget.pageview.OnLastItemVisibleListener;
import com.jalmevio.sht.core.widget.pageview.PageRecyclerView;

public abstract class RecyclerFragment extends BaseFragment implements ListContract.ListStateView {

    private ListContract.ListView presenter;
    private RecyclerView.Adapter adapter;
    private PageRecyclerView pageRecyclerView;
    private View emptyView;

    protected void loadMore() {
        if (presenter != null) {
            presenter.loadMore();
        }
    }


    @Override
    public void setPageInfo(int offset, int size) {
        if (adapter != null) adapter.notifyItemRangeInserted(offset, size);
    }

    @Override
    public void reloadItems() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * This is a no-op here; SwipeRefreshFragment overrides it to drive its spinner.
     */
    @Override
    public void setRefreshing(boolean refresh) {

    }

    @Override
    public void setHasMore(boolean hasMore) {
        if (pageRecyclerView != null) pageRecyclerView.setHasMore(hasMore);
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so the hidden empty view takes no space.
        if (emptyView != null) emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void loadData() {
        if (presenter != null) presenter.refresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Paging stays off until the presenter reports more, and the refreshing state is set
        // before the load is requested.
        super.onActivityCreated(savedInstanceState);
        setHasMore(false);
        setRefreshing(true);
        loadData();
    }

    /**
     * This class never calls the hook; subclasses that own a refresh layout call it.
     */
    protected void onRefreshViewCreated(View view, SwipeRefreshLayout refreshLayout, Bundle savedInstanceState) {
    }

    protected abstract void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps results from arriving once the views are gone; clearing
        // pageRecyclerView turns setHasMore into a no-op.
        if (presenter != null) presenter.cancelLoad();
        pageRecyclerView = null;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must have R.id.rv as a PageRecyclerView, or the listener call below throws.
        // The empty view may be absent, which the null checks above allow.
        pageRecyclerView = (PageRecyclerView) view.findViewById(R.id.rv);
        emptyView = view.findViewById(R.id.empty_view);
        pageRecyclerView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                RecyclerFragment.this.loadMore();
            }
        });
        onRecyclerViewCreated(view, pageRecyclerView, savedInstanceState);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setPresenter(ListContract.ListView presenter) {
        this.presenter = presenter;
    }
}
