/*
 * Reduces a bare ApiResponse to the constant "OK" on success, or to an ApiException error with the
 * response message, discarding any data.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;

public class StringResultMapper extends BaseResultMapper<ApiResponse, io.reactivex.Observable<String>> {

    @Override
    public io.reactivex.Observable<String> apply(ApiResponse response) throws Exception {
        return response.isSuccess() ? io.reactivex.Observable.just("OK"): io.reactivex.Observable.error(this.createError(response.msg));
    }

}
