package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.OrderItem;
import com.jalmevio.sht.model.OrderPreview;
import com.jalmevio.sht.model.OrderDetail;
import com.jalmevio.sht.model.PayResult;
import com.jalmevio.sht.model.OrderIdResult;
import com.jalmevio.sht.model.ExpressInfo;

import f.c.c_2;
import f.c.d_2;
import f.c.e_2;
import f.c.f_2;
import f.c.o;
import f.c.t;
import f.c.x;

import java.util.Map;

public interface OrderApi {

    /**
     * getOrders, getOrderBySn and getOrdersBySn share this one path. Only the fields sent tell
     * them apart.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=my_order")
    c.a.i<ListApiResponse<OrderItem>> getOrders(@c_2(a = "offset") int offset,
                                                @c_2(a = "size") int size,
                                                @c_2(a = "status") int status,
                                                @c_2(a = "order_type") String orderType);
    /**
     * Sends order_sn with no offset or size.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=my_order")
    c.a.i<ListApiResponse<OrderItem>> getOrderBySn(@c_2(a = "order_sn") String sn);

    @e_2
    @o(a = "/index.php?pf=agent&app=my_order")
    c.a.i<ListApiResponse<OrderItem>> getOrdersBySn(@c_2(a = "order_sn") String sn,
                                                @c_2(a = "offset") int offset,
                                                @c_2(a = "size") int size);

    /**
     * is_buynow=0 is fixed in this path, while submitCart takes it as an argument.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=order&is_buynow=0")
    c.a.i<ApiResponse<OrderPreview>> submitOrder(@c_2(a = "addr_id") String addrId,
                                            @c_2(a = "ids") String ids);

    /**
     * The address id goes out as address_options. ids is marked b = true. The application entries
     * are sent alongside, so their keys should not repeat named fields.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=order&act=cartsubmit")
    c.a.i<ApiResponse<OrderIdResult>> submitCart(@c_2(a = "is_buynow") int isBuynow,
                                            @c_2(a = "address_options") String addressId,
                                            @c_2(a = "payment_id") String paymentId,
                                            @d_2 Map<String, String> application,
                                            @c_2(a = "ids", b = true) String ids);


    /**
     * No fixed path: url gives the target, with ids, payment_code and client added to it.
     */
    @f_2
    c.a.i<ApiResponse<PayResult>> payOrder(@x String url,
                                            @t(a = "ids") String ids,
                                            @t(a = "payment_code") String payment,
                                            @t(a = "client") String client);

    @e_2
    @o(a = "/index.php?pf=agent&app=my_order&act=view")
    c.a.i<ApiResponse<OrderDetail>> getOrderDetail(@c_2(a = "order_id") String id);

    @e_2
    @o(a = "/index.php?pf=agent&app=my_order&act=get_express")
    c.a.i<ApiResponse<ExpressInfo>> getExpress(@c_2(a = "order_id") String id);


    /**
     * confirm, cancel and delete all key on order_id alone and return no typed data.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=my_order&act=confirm")
    c.a.i<ApiResponse> confirmOrder(@c_2(a = "order_id") String id);

    @e_2
    @o(a = "/index.php?pf=agent&app=my_order&act=cancel")
    c.a.i<ApiResponse> cancelOrder(@c_2(a = "order_id") String id);
    @e_2
    @o(a = "/index.php?pf=agent&app=my_order&act=delete")
    c.a.i<ApiResponse> deleteOrder(@c_2(a = "order_id") String id);
}
