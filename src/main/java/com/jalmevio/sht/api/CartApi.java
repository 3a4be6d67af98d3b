package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.model.ListApiResponse;

import f.c.c_2;
import f.c.e_2;
import f.c.f_2;
import f.c.o;

/**
 * Cart entries are keyed two ways: add and update by spec_id, delete by rec_id.
 */
public interface CartApi {

    @f_2(a = "/index.php?pf=agent&app=cart")
    c.a.i<ListApiResponse<CartItem>> getCart();

    @e_2
    @o(a = "/index.php?pf=agent&app=cart&act=delete")
    c.a.i<ApiResponse> deleteItem(@c_2(a = "rec_id") String id);

    /**
     * addItem and updateItem send identical fields and differ only in act.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=cart&act=add")
    c.a.i<ApiResponse> addItem(@c_2(a = "spec_id") String spec, @c_2(a = "quantity") int number);

    @e_2
    @o(a = "/index.php?pf=agent&app=cart&act=update")
    c.a.i<ApiResponse> updateItem(@c_2(a = "spec_id") String spec, @c_2(a = "quantity") int number);
}
