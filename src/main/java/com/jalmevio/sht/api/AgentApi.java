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
  @GET("/index.php?pf=agent&app=member&act=index")
  c.a.i<ApiResponse<DistributorInfo>> getMemberIndex();

  /**
   * Paged list: offset and size travel in the form body, not the URL.
   */
  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=dis_message")
  c.a.i<ListApiResponse<MessageInfo>> getDisMessages(@Field("offset") int offset, @Field("size") int size);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=dis_message&act=update_status")
  c.a.i<ApiResponse> updateMessageStatus(@Field("msg_id") String id);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=edit_profile")
  c.a.i<ApiResponse> editProfile(@Field("nick_name") String nickName,
                                 @Field("invite_code") String inviteCode);


  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=updatePayInfo")
  c.a.i<ApiResponse> updatePayInfo(@Field("alipay_account") String alipayAcc,
                                   @Field("alipay_name") String alipayName,
                                   @Field("bank_account") String bankAccount,
                                   @Field("bank_name") String bankName,
                                   @Field("account_holder") String accountHolder);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=applyToDisMember")
  c.a.i<ApiResponse> applyToDisMember(@Field("agent_name") String agentName,
                                      @Field("identity_code") String identityCode,
                                      @Field("identity") String identity,
                                      @Field("agent_phone") String agentPhone,
                                      @Field("agent_email") String agentEmail,
                                      @Field("im_wechat") String imWechat,
                                      @Field("invited_code") String invitedCode);

  @GET("/index.php?pf=agent&app=member&act=level")
  c.a.i<ApiResponse<SaleLevel>> getLevel();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=my_extension&act=get_sub_user")
  c.a.i<ApiResponse<UserMoneyList>> getSubUsers(@Field("offset") int offset, @Field("size") int size);

  /**
   * Same route as getWithdrawApplyPage, but this one is fetched with GET for a single id and read
   * as one WithdrawRecord, not a list.
   */
  @GET("/index.php?pf=agent&app=withdraw&act=apply_list")
  c.a.i<ApiResponse<WithdrawRecord>> getWithdrawApply(@Query("id") String id);

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=apply")
  c.a.i<ApiResponse> applyWithdraw(@Field("type") String type,
                                   @Field("money") String money);

  @GET("/index.php?pf=agent&app=member&act=userVerify")
  c.a.i<ApiResponse<AgentVerify>> getUserVerify();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=member&act=saleBounty")
  c.a.i<ApiResponse<ProfitSummary>> getSaleBounty(@Field("offset") int offset, @Field("size") int size);

  /**
   * Same endpoint as getUserVerify, but the response is read into WithdrawAccount here and into
   * AgentVerify there.
   */
  @GET("/index.php?pf=agent&app=member&act=userVerify")
  c.a.i<ApiResponse<WithdrawAccount>> getUserVerifyStatus();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=apply_list")
  c.a.i<ListApiResponse<WithdrawRecord>> getWithdrawApplyPage(@Field("offset") int offset,
                                                              @Field("size") int size);

  @GET("/index.php?pf=agent&app=member&act=profile")
  c.a.i<ApiResponse<DistributorInfo>> getProfile();

  @FormUrlEncoded
  @POST("/index.php?pf=agent&app=withdraw&act=withdraw_list")
  c.a.i<ListApiResponse<MoneyLog>> getWithdrawList(@Field("offset") int offset, @Field("size") int size);

  @GET("/index.php?pf=agent&app=default&act=getData")
  c.a.i<ApiResponse<MessageCartCount>> getDashboardData();

  @GET("/index.php?pf=agent&app=dis_message&act=all_read")
  c.a.i<ApiResponse> markAllRead();

  @POST("/index.php?pf=agent&app=my_extension")
  c.a.i<ApiResponse<SubUserStats>> getExtension();

  @POST("/index.php?pf=agent&app=member&act=my_invite")
  c.a.i<ApiResponse<QrCodeInfo>> getMyInvite();

  @GET("/index.php?pf=agent&app=member&act=bountyRule")
  c.a.i<ApiResponse<BountyConfig>> getBountyRule();

  @GET("/index.php?pf=agent&app=withdraw&act=get_account_info")
  c.a.i<ApiResponse<AccountDetail>> getAccountInfo();
}
