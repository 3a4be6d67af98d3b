/*
 * Checks the three result mappers that turn a server envelope into an RxJava stream. A zero code
 * with no error flag passes the data through, or "OK" for the string mapper. A nonzero code or a
 * set error flag becomes an error carrying the server's msg. List and object mappers treat null
 * data differently.
 */
package com.jalmevio.sht.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.ListApiResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ResultMapperTest {

    /**
     * Fills the code and msg fields in place and returns the same instance, so one expression can
     * build a response of either envelope class with its type kept.
     */
    private static <R extends ApiResponse<?>> R answer(R response, int code, String msg) {
        response.code = code;
        response.msg = msg;
        return response;
    }

    @Test
    public void successPassesTheDataOn() throws Exception {
        ApiResponse<String> ok = answer(new ApiResponse<String>(), 0, null);
        ok.data = "goods";
        assertEquals("goods", new ObjectResultMapper<String>().apply(ok).blockingFirst());

        ListApiResponse<String> list = answer(new ListApiResponse<String>(), 0, null);
        list.data = Arrays.asList("a", "b");
        assertEquals(Arrays.asList("a", "b"), new ListResultMapper<String>().apply(list).blockingFirst());
        // The string mapper ignores the data and reports success with the fixed text "OK"; here it
        // gets the same envelope the object mapper got.
        assertEquals("OK", new StringResultMapper().apply(ok).blockingFirst());
    }

    @Test
    public void errorCodeOrErrorFlagGivesTheServersMessage() throws Exception {
        ApiResponse<String> failed = answer(new ApiResponse<String>(), 1, "密码错误");
        new ObjectResultMapper<String>().apply(failed).test()
                .assertError(e -> e instanceof ApiException && "密码错误".equals(e.getMessage()));
        // Code 0 alone would mean success; the error field set to 1 is what makes this envelope
        // fail.
        ApiResponse<String> flagged = answer(new ApiResponse<String>(), 0, "系统错误");
        flagged.error = 1;
        new StringResultMapper().apply(flagged).test().assertError(ApiException.class);
        // The boolean constructor with false gives a plain Throwable instead of an ApiException.
        ListApiResponse<String> list = answer(new ListApiResponse<String>(), 2, "no");
        new ListResultMapper<String>(false).apply(list).test()
                .assertError(e -> !(e instanceof ApiException) && "no".equals(e.getMessage()));
    }

    @Test
    public void nullDataIsAnEmptyListButNoObject() throws Exception {
        ListApiResponse<String> list = answer(new ListApiResponse<String>(), 0, null);
        // A success with null list data yields an empty list rather than an error, so callers can
        // always iterate the result.
        List<String> items = new ListResultMapper<String>().apply(list).blockingFirst();
        assertTrue(items.isEmpty());
        // RxJava carries no null item, so a success without data ends in an error.
        try {
            // The NullPointerException comes from apply itself, before anything subscribes, which
            // is why no test observer is used here.
            new ObjectResultMapper<String>().apply(answer(new ApiResponse<String>(), 0, null));
            throw new AssertionError("null data was emitted");
        } catch (NullPointerException expected) {
        }
    }
}
