/*
 * Retrofit calls for orders: paged listing, lookup by order number, previewing and submitting from
 * the cart, paying, viewing detail and shipping, and confirming, cancelling or deleting.
 * getOrders, getOrderBySn and getOrdersBySn all post to the same my_order endpoint and differ only
 * in which form fields they send. Every call returns an RxJava 2 Observable.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.model.OrderPreview;
import com.jalmevio.sht.model.OrderDetail;
import com.jalmevio.sht.model.PayResult;
import com.jalmevio.sht.model.OrderIdResult;
import com.jalmevio.sht.model.ExpressInfo;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.Map;

public interface OrderApi {

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order")
    io.reactivex.Observable<ListApiResponse<OrderItem>> getOrders(@Field("offset") int offset,
                                                @Field("size") int size,
                                                @Field("status") int status,
                                                @Field("order_type") String orderType);
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order")
    io.reactivex.Observable<ListApiResponse<OrderItem>> getOrderBySn(@Field("order_sn") String sn);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order")
    io.reactivex.Observable<ListApiResponse<OrderItem>> getOrdersBySn(@Field("order_sn") String sn,
                                                @Field("offset") int offset,
                                                @Field("size") int size);

    /**
     * is_buynow is fixed to 0 in the path here, whereas submitCart takes it as a form field.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=order&is_buynow=0")
    io.reactivex.Observable<ApiResponse<OrderPreview>> submitOrder(@Field("addr_id") String addrId,
                                            @Field("ids") String ids);

    /**
     * ids is sent unencoded, so the caller must pre-encode it. The application map adds one form
     * field per entry, and Retrofit throws on a null key or value in it.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=order&act=cartsubmit")
    io.reactivex.Observable<ApiResponse<OrderIdResult>> submitCart(@Field("is_buynow") int isBuynow,
                                            @Field("address_options") String addressId,
                                            @Field("payment_id") String paymentId,
                                            @FieldMap Map<String, String> application,
                                            @Field(value = "ids", encoded = true) String ids);


    /**
     * The URL comes entirely from the caller, either absolute or relative to the base URL, and the
     * three query values are appended to it; any that is null is omitted.
     */
    @GET
    io.reactivex.Observable<ApiResponse<PayResult>> payOrder(@Url String url,
                                            @Query("ids") String ids,
                                            @Query("payment_code") String payment,
                                            @Query("client") String client);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order&act=view")
    io.reactivex.Observable<ApiResponse<OrderDetail>> getOrderDetail(@Field("order_id") String id);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order&act=get_express")
    io.reactivex.Observable<ApiResponse<ExpressInfo>> getExpress(@Field("order_id") String id);


    /**
     * Confirm, cancel and delete share one shape: a single order_id field and a bare ApiResponse
     * with no typed data.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order&act=confirm")
    io.reactivex.Observable<ApiResponse> confirmOrder(@Field("order_id") String id);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order&act=cancel")
    io.reactivex.Observable<ApiResponse> cancelOrder(@Field("order_id") String id);
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=my_order&act=delete")
    io.reactivex.Observable<ApiResponse> deleteOrder(@Field("order_id") String id);
}
