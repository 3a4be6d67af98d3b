/*
 * Retrofit service declaration for the agent endpoints. Each method returns an RxJava Observable
 * of the response wrapper: ApiResponse for a single object or none, ListApiResponse for paged
 * lists. Every path carries its own fixed query string. Form-encoded POSTs send their parameters
 * as body fields, while the GETs take none or a single @Query value. Paged calls take an offset
 * and a size.
 */
package com.jalmevio.sht.api;

import com.jalmevio.sht.model.AccountDetail;
import com.jalmevio.sht.model.AgentVerify;
import com.jalmevio.sht.model.ApiResponse;
import com.jalmevio.sht.model.BountyConfig;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.model.ListApiResponse;
import com.jalmevio.sht.model.MessageCartCount;
import com.jalmevio.sht.model.MessageInfo;
import com.jalmevio.sht.model.MoneyLog;
import com.jalmevio.sht.model.ProfitSummary;
import com.jalmevio.sht.model.QrCodeInfo;
import com.jalmevio.sht.model.SaleLevel;
import com.jalmevio.sht.model.SubUserStats;
import com.jalmevio.sht.model.UserMoneyList;
import com.jalmevio.sht.model.WithdrawAccount;
import com.jalmevio.sht.model.WithdrawRecord;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AgentApi {
  /**
   * The leading slash makes Retrofit resolve the path against the host root of the base URL,
   * discarding any path segments the base URL has.
   */
  @GET("/index.php?pf=agent&app=member&act=index")
  io.reactivex.Observable<ApiResponse<DistributorInfo>> getMemberIndex();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=dis_message")
  io.reactivex.Observable<ListApiResponse<MessageInfo>> getDisMessages(@Field("offset") int offset, @Field("size") int size);

  /**
   * Untyped ApiResponse: callers get the wrapper with no declared payload type.
   */
  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=dis_message&act=update_status")
  io.reactivex.Observable<ApiResponse> updateMessageStatus(@Field("msg_id") String id);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=edit_profile")
  io.reactivex.Observable<ApiResponse> editProfile(@Field("nick_name") String nickName,
                                 @Field("invite_code") String inviteCode);


  /**
   * All five values are sent as form fields in the order listed.
   */
  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=updatePayInfo")
  io.reactivex.Observable<ApiResponse> updatePayInfo(@Field("alipay_account") String alipayAcc,
                                   @Field("alipay_name") String alipayName,
                                   @Field("bank_account") String bankAccount,
                                   @Field("bank_name") String bankName,
                                   @Field("account_holder") String accountHolder);

  /**
   * Seven form fields; none are marked optional, so each is sent, including null values if passed.
   */
  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=applyToDisMember")
  io.reactivex.Observable<ApiResponse> applyToDisMember(@Field("agent_name") String agentName,
                                      @Field("identity_code") String identityCode,
                                      @Field("identity") String identity,
                                      @Field("agent_phone") String agentPhone,
                                      @Field("agent_email") String agentEmail,
                                      @Field("im_wechat") String imWechat,
                                      @Field("invited_code") String invitedCode);

  @GET("/index.php?pf=agent&app=member&act=level")
  io.reactivex.Observable<ApiResponse<SaleLevel>> getLevel();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=my_extension&act=get_sub_user")
  io.reactivex.Observable<ApiResponse<UserMoneyList>> getSubUsers(@Field("offset") int offset, @Field("size") int size);

  /**
   * Same path as getWithdrawApplyPage, but sent as a GET with an id query value and parsed as a
   * single record.
   */
  @GET("/index.php?pf=agent&app=withdraw&act=apply_list")
  io.reactivex.Observable<ApiResponse<WithdrawRecord>> getWithdrawApply(@Query("id") String id);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=apply")
  io.reactivex.Observable<ApiResponse> applyWithdraw(@Field("type") String type,
                                   @Field("money") String money);

  /**
   * Shares its URL with getUserVerifyStatus; only the type the body is parsed into differs.
   */
  @GET("/index.php?pf=agent&app=member&act=userVerify")
  io.reactivex.Observable<ApiResponse<AgentVerify>> getUserVerify();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=saleBounty")
  io.reactivex.Observable<ApiResponse<ProfitSummary>> getSaleBounty(@Field("offset") int offset, @Field("size") int size);

  @GET("/index.php?pf=agent&app=member&act=userVerify")
  io.reactivex.Observable<ApiResponse<WithdrawAccount>> getUserVerifyStatus();

  /**
   * POST counterpart of getWithdrawApply that pages the records by offset and size.
   */
  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=apply_list")
  io.reactivex.Observable<ListApiResponse<WithdrawRecord>> getWithdrawApplyPage(@Field("offset") int offset,
                                                              @Field("size") int size);

  @GET("/index.php?pf=agent&app=member&act=profile")
  io.reactivex.Observable<ApiResponse<DistributorInfo>> getProfile();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=withdraw_list")
  io.reactivex.Observable<ListApiResponse<MoneyLog>> getWithdrawList(@Field("offset") int offset, @Field("size") int size);

  @GET("/index.php?pf=agent&app=default&act=getData")
  io.reactivex.Observable<ApiResponse<MessageCartCount>> getDashboardData();

  /**
   * A GET with no parameters; only the fixed query string is sent.
   */
  @GET("/index.php?pf=agent&app=dis_message&act=all_read")
  io.reactivex.Observable<ApiResponse> markAllRead();

  @POST("/index.php?pf=agent&app=my_extension")
  io.reactivex.Observable<ApiResponse<SubUserStats>> getExtension();

  /**
   * Like getExtension, a parameterless POST with no form body.
   */
  @POST("/index.php?pf=agent&app=member&act=my_invite")
  io.reactivex.Observable<ApiResponse<QrCodeInfo>> getMyInvite();

  @GET("/index.php?pf=agent&app=member&act=bountyRule")
  io.reactivex.Observable<ApiResponse<BountyConfig>> getBountyRule();

  @GET("/index.php?pf=agent&app=withdraw&act=get_account_info")
  io.reactivex.Observable<ApiResponse<AccountDetail>> getAccountInfo();
}
