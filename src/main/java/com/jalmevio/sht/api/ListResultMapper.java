/*
 * Turns a list response into an Observable of its items, or into an error Observable carrying the
 * server message when isSuccess is false.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ListApiResponse;

import java.util.Collections;
import java.util.List;

public class ListResultMapper<T> extends BaseResultMapper<ListApiResponse<T>, io.reactivex.Observable<List<T>>> {

    public ListResultMapper() {}
    public ListResultMapper(boolean customErrors) {
        super(customErrors);
    }

    @Override
    public io.reactivex.Observable<List<T>> apply(ListApiResponse<T> response) throws Exception {
        io.reactivex.Observable<List<T>> res;
        if (response.isSuccess()) {
            // Null data is replaced, which changes the response itself, because RxJava 2's
            // Observable.just rejects null. Subscribers therefore always receive a list, which may
            // be empty.
            if (response.data == null) {
                response.data = Collections.emptyList();
            }
            res = io.reactivex.Observable.just(response.data);
        } else {
            res = io.reactivex.Observable.error(this.createError(response.msg));
        }
        return res;
    }
}
