/*
 * Retrofit declarations for a shipping-address book: listing saved addresses, walking the region
 * hierarchy, and adding, editing or dropping an address. Every call returns a cold RxJava 2
 * Observable, so no request is sent until it is subscribed. List replies come wrapped in
 * ListApiResponse, while single results and plain acknowledgements use ApiResponse.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.AddressInfo;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.RegionInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddressApi {

    @GET("/index.php?pf=agent&app=address")
    io.reactivex.Observable<ListApiResponse<AddressInfo>> getAddresses();


    @GET("/index.php?pf=agent&app=address&act=regions")
    io.reactivex.Observable<ListApiResponse<RegionInfo>> getRegions(@Query("parent_id") String parentId);


    /**
     * Sent as a form-encoded body, where Retrofit leaves out any null String argument instead of
     * sending it empty. Unlike editAddress, this call also carries is_save and returns the created
     * AddressInfo.
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=address&act=add")
    io.reactivex.Observable<ApiResponse<AddressInfo>> addAddress(@Field("consignee") String consignee,
                                          @Field("phone_mob") String phoneMob,
                                          @Field("zipcode") String zipcode,
                                          @Field("ext_region_id_1") String region1,
                                          @Field("ext_region_id_2") String region2,
                                          @Field("ext_region_id_3") String region3,
                                          @Field("address") String address,
                                          @Field("is_save") int isSave,
                                          @Field("is_default") int isDefault);

    /**
     * Identifies the record by addr_id and returns a bare ApiResponse with no typed data, which
     * StringResultMapper can reduce to "OK".
     */
    @FormUrlEncoded
    @POST("/index.php?pf=agent&app=address&act=edit")
    io.reactivex.Observable<ApiResponse> editAddress(@Field("addr_id") String id,
                                    @Field("consignee") String consignee,
                                    @Field("phone_mob") String phoneMob,
                                    @Field("zipcode") String zipcode,
                                    @Field("ext_region_id_1") String region1,
                                    @Field("ext_region_id_2") String region2,
                                    @Field("ext_region_id_3") String region3,
                                    @Field("address") String address,
                                    @Field("is_default") int isDefault);


    @GET("/index.php?pf=agent&app=address&act=drop")
    io.reactivex.Observable<ApiResponse> deleteAddress(@Query("addr_id") String id);


}
