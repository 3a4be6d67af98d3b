package com.jalmevio.sht.api;

import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.RegionInfo;

import f.c.c_2;
import f.c.e_2;
import f.c.f_2;
import f.c.o;
import f.c.t;

/**
 * Every path is index.php with pf=agent; the endpoints differ only in their app and act values.
 */
public interface AddressApi {

    @f_2(a = "/index.php?pf=agent&app=address")
    c.a.i<ListApiResponse<AddressInfo>> getAddresses();


    /**
     * parent_id selects which level of regions comes back.
     */
    @f_2(a = "/index.php?pf=agent&app=address&act=regions")
    c.a.i<ListApiResponse<RegionInfo>> getRegions(@t(a = "parent_id") String parentId);


    /**
     * The three region levels go out as ext_region_id_1 to ext_region_id_3. is_save and is_default
     * are ints, not booleans.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=address&act=add")
    c.a.i<ApiResponse<AddressInfo>> addAddress(@c_2(a = "consignee") String consignee,
                                          @c_2(a = "phone_mob") String phoneMob,
                                          @c_2(a = "zipcode") String zipcode,
                                          @c_2(a = "ext_region_id_1") String region1,
                                          @c_2(a = "ext_region_id_2") String region2,
                                          @c_2(a = "ext_region_id_3") String region3,
                                          @c_2(a = "address") String address,
                                          @c_2(a = "is_save") int isSave,
                                          @c_2(a = "is_default") int isDefault);

    /**
     * Same fields as addAddress plus addr_id, but without is_save. The response carries no typed
     * data.
     */
    @e_2
    @o(a = "/index.php?pf=agent&app=address&act=edit")
    c.a.i<ApiResponse> editAddress(@c_2(a = "addr_id") String id,
                                    @c_2(a = "consignee") String consignee,
                                    @c_2(a = "phone_mob") String phoneMob,
                                    @c_2(a = "zipcode") String zipcode,
                                    @c_2(a = "ext_region_id_1") String region1,
                                    @c_2(a = "ext_region_id_2") String region2,
                                    @c_2(a = "ext_region_id_3") String region3,
                                    @c_2(a = "address") String address,
                                    @c_2(a = "is_default") int isDefault);


    /**
     * Removal uses act=drop and is keyed only by addr_id.
     */
    @f_2(a = "/index.php?pf=agent&app=address&act=drop")
    c.a.i<ApiResponse> deleteAddress(@t(a = "addr_id") String id);


}
