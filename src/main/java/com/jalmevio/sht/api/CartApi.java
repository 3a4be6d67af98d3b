/*
 * Retrofit calls for the cart: reading its items and adding, updating or deleting them, each
 * returned as an RxJava 2 Observable. Add and update both identify a line by spec_id and send an
 * int quantity, while delete identifies it by rec_id instead.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.CartItem;
import com.jalmevio.sht.model.ListApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartApi {

    @GET("/index.php?pf=agent&app=cart")
    io.reactivex.Observable<ListApiResponse<CartItem>> getCart();

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=cart&act=delete")
    io.reactivex.Observable<ApiResponse> deleteItem(@Field("rec_id") String id);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=cart&act=add")
    io.reactivex.Observable<ApiResponse> addItem(@Field("spec_id") String spec, @Field("quantity") int number);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=cart&act=update")
    io.reactivex.Observable<ApiResponse> updateItem(@Field("spec_id") String spec, @Field("quantity") int number);
}
