package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;

public class ObjectResultMapper<T> extends BaseResultMapper<ApiResponse<T>, c.a.i<T>> {

    @Override
    public c.a.i<T> a(ApiResponse<T> response) throws Exception {
        // Null data on success is passed on unchanged, unlike ListResultMapper.
        return response.isSuccess() ? c.a.i.a(response.data): c.a.i.a(this.createError(response.msg));
    }


}
