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
import com.jalmevio.sht.model.SpecEditResult;
import com.jalmevio.sht.model.SpecInfo;

import f.c.c_2;
import f.c.d_2;
import f.c.e_2;
import f.c.f_2;
import f.c.o;
import f.c.t;

import java.util.Map;

public interface GoodsApi {

    @f_2(a = "/index.php?pf=agent&app=default&act=category_all")
    c.a.i<ApiResponse<CategoryTree>> getCategories();

    /**
     * offset and size page the results; is_new is an int flag.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=default&act=app_default")
    c.a.i<ApiResponse<GoodsTurnInfo>> getHomeGoods(@c_2(a = "offset") int offset,
                                            @c_2(a = "size") int size,
                                            @c_2(a = "is_new") int isNew);

    /**
     * Same offset and size paging as getHomeGoods. cate_id and brand_id are passed as strings.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=search")
    c.a.i<ListApiResponse<GoodsSummary>> searchGoods(@c_2(a = "offset") int offset,
                                                @c_2(a = "size") int size,
                                                @c_2(a = "keywords")String keywords,
                                               @c_2(a = "cate_id")String cate,
                                               @c_2(a = "brand_id")String brand,
                                               @c_2(a = "is_new") int isNew);

    /**
     * act is a caller-supplied argument here, not fixed in the path.
     */
    @f_2(a = "/index.php?pf=agent&app=goods_tag")
    c.a.i<ListApiResponse<GoodsSummary>> getGoodsTags(@t(a = "act") String act);

    /**
     * specId is sent under the name id, not spec_id.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=goods&act=get_link")
    c.a.i<ApiResponse<String>> getGoodsLink(@c_2(a = "id") String specId,
                                            @c_2(a = "type") String type);

    /**
     * spec entries go out with goods_id, so a spec key equal to goods_id would clash with it.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=goods&act=agent_spec_edit")
    c.a.i<ApiResponse<SpecEditResult>> editAgentSpec(@c_2(a = "goods_id") String goodsId, @d_2 Map<String, String> spec);

    @f_2(a = "/index.php?pf=agent&app=default&act=dis_brand_all")
    c.a.i<ApiResponse<BrandList>> getDisBrands();

    @f_2(a = "/index.php?pf=agent&app=goods")
    c.a.i<ApiResponse<GoodsDetail>> getGoods(@t(a = "goods_id") String id);

    @f_2(a = "/index.php?pf=agent&app=goods&act=goods_desc")
    c.a.i<ApiResponse<String>> getGoodsDesc(@t(a = "goods_id") String id);

    @f_2(a = "/index.php?pf=agent&app=goods&act=agent_spec_view")
    c.a.i<ApiResponse<SpecInfo>> getAgentSpec(@t(a = "goods_id") String goodsId);

    @e_2
    @o(a = "/index.php?pf=agent&app=search&act=demand")
    c.a.i<ApiResponse> submitDemand(@c_2(a = "phone_mob") String phone, @c_2(a = "content") String content);

    /**
     * Pages with offset and size, like the other list calls.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=search&act=demand_list")
    c.a.i<ListApiResponse<FeedbackRecord>> getDemandList(@c_2(a = "offset")int offset, @c_2(a = "size") int size);

    /**
     * Unlike every other path in this file, this one targets pf=m_seller.
     */
    @f_2(a = "index.php?pf=m_seller&app=update&act=PaymentChoice")
    c.a.i<ApiResponse<PaymentResult>> getPaymentChoice(@t(a = "member_id") String memberId);


}
