/*
 * Retrofit calls for the catalogue: the category tree, the home listing, search, tag lists, the
 * brand list, product detail and description, the agent spec view and edit, link lookup, buyer
 * demands and a payment-choice query. Listing calls page with an offset and size pair and return
 * ListApiResponse, while single objects come in ApiResponse. All of them return RxJava 2
 * Observables that send nothing until subscribed.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.BrandList;
import com.jalmevio.sht.model.CategoryTree;
import com.jalmevio.sht.model.FeedbackRecord;
import com.jalmevio.sht.model.GoodsDetail;
import com.jalmevio.sht.model.GoodsSummary;
import com.jalmevio.sht.model.GoodsTurnInfo;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.PaymentResult;
import com.jalmevio.sht.model.UrlInfo;
import com.jalmevio.sht.model.SpecInfo;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.Map;

public interface GoodsApi {

    @GET("/index.php?pf=agent&app=default&act=category_all")
    io.reactivex.Observable<ApiResponse<CategoryTree>> getCategories();

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=default&act=app_default")
    io.reactivex.Observable<ApiResponse<GoodsTurnInfo>> getHomeGoods(@Field("offset") int offset,
                                            @Field("size") int size,
                                            @Field("is_new") int isNew);

    /**
     * keywords, cate_id and brand_id narrow the search, and Retrofit omits any of them passed as
     * null from the form body.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=search")
    io.reactivex.Observable<ListApiResponse<GoodsSummary>> searchGoods(@Field("offset") int offset,
                                                @Field("size") int size,
                                                @Field("keywords")String keywords,
                                               @Field("cate_id")String cate,
                                               @Field("brand_id")String brand,
                                               @Field("is_new") int isNew);

    /**
     * The act value is supplied per call instead of being fixed in the path, so this one method
     * can reach any goods_tag action.
     */
    @GET("/index.php?pf=agent&app=goods_tag")
    io.reactivex.Observable<ListApiResponse<GoodsSummary>> getGoodsTags(@Query("act") String act);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=goods&act=get_link")
    io.reactivex.Observable<ApiResponse<String>> getGoodsLink(@Field("id") String specId,
                                            @Field("type") String type);

    /**
     * Each map entry becomes its own form field next to goods_id; Retrofit throws if the map, a
     * key or a value is null.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=goods&act=agent_spec_edit")
    io.reactivex.Observable<ApiResponse<UrlInfo>> editAgentSpec(@Field("goods_id") String goodsId, @FieldMap Map<String, String> spec);

    @GET("/index.php?pf=agent&app=default&act=dis_brand_all")
    io.reactivex.Observable<ApiResponse<BrandList>> getDisBrands();

    @GET("/index.php?pf=agent&app=goods")
    io.reactivex.Observable<ApiResponse<GoodsDetail>> getGoods(@Query("goods_id") String id);

    @GET("/index.php?pf=agent&app=goods&act=goods_desc")
    io.reactivex.Observable<ApiResponse<String>> getGoodsDesc(@Query("goods_id") String id);

    @GET("/index.php?pf=agent&app=goods&act=agent_spec_view")
    io.reactivex.Observable<ApiResponse<SpecInfo>> getAgentSpec(@Query("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=search&act=demand")
    io.reactivex.Observable<ApiResponse> submitDemand(@Field("phone_mob") String phone, @Field("content") String content);

    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=search&act=demand_list")
    io.reactivex.Observable<ListApiResponse<FeedbackRecord>> getDemandList(@Field("offset")int offset, @Field("size") int size);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * the slash-led paths in this interface resolve from the host root. It also targets
     * pf=m_seller rather than agent.
     */
    @GET("index.php?pf=m_seller&app=update&act=PaymentChoice")
    io.reactivex.Observable<ApiResponse<PaymentResult>> getPaymentChoice(@Query("member_id") String memberId);


}
