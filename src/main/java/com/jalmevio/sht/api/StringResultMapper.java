package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;

public class StringResultMapper extends BaseResultMapper<ApiResponse, c.a.i<String>> {

    @Override
    public c.a.i<String> a(ApiResponse response) throws Exception {
        // Success always yields the fixed string "OK"; response data is ignored.
        return response.isSuccess() ? c.a.i.a("OK"): c.a.i.a(this.createError(response.msg));
    }

}
