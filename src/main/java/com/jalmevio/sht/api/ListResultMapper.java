package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ListApiResponse;

import java.util.Collections;
import java.util.List;

public class ListResultMapper<T> extends BaseResultMapper<ListApiResponse<T>, c.a.i<List<T>>> {

    public ListResultMapper() {}
    public ListResultMapper(boolean customErrors) {
        super(customErrors);
    }

    @Override
    public c.a.i<List<T>> a(ListApiResponse<T> response) throws Exception {
        c.a.i<List<T>> res;
        // On success a null data list is replaced in the response itself by an empty list, so
        // downstream code never receives null.
        if (response.isSuccess()) {
            if (response.data == null) {
                response.data = Collections.emptyList();
            }
            res = c.a.i.a(response.data);
        } else {
            // Failure carries the server's msg.
            res = c.a.i.a(this.createError(response.msg));
        }
        return res;
    }
}
