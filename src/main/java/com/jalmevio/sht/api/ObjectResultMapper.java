/*
 * Unwraps a single-object response into an Observable of its data, or into an ApiException error
 * carrying the response message, since the implicit constructor keeps customErrors true.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;

public class ObjectResultMapper<T> extends BaseResultMapper<ApiResponse<T>, io.reactivex.Observable<T>> {

    @Override
    public io.reactivex.Observable<T> apply(ApiResponse<T> response) throws Exception {
        return response.isSuccess() ? io.reactivex.Observable.just(response.data): io.reactivex.Observable.error(this.createError(response.msg));
    }


}
