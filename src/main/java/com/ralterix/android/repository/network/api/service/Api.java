package com.ralterix.android.repository.network.api.service;

import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.CreateOrderResponse;
import com.ralterix.android.repository.network.api.model.EmailAddResponse;
import com.ralterix.android.repository.network.api.model.EmailDelResponse;
import com.ralterix.android.repository.network.api.model.EmailEditResponse;
import com.ralterix.android.repository.network.api.model.EmailListResponse;
import com.ralterix.android.repository.network.api.model.GetServiceNumberResponse;
import com.ralterix.android.repository.network.api.model.PaymentOrderResponse;
import com.ralterix.android.repository.network.api.model.UserAssetInfoResponse;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import com.ralterix.android.repository.network.api.model.VipListResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All Network Request Api in this interface
 */
public interface Api {

    /**
     * 发送手机验证码
     */
    @POST("/login/sendMobileCode")
    @FormUrlEncoded
    Object sendMobileCode(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<?>> continuation);

    /**
     * 手机登录
     */
    @POST("/login/doMobileLogin")
    @FormUrlEncoded
    Object doMobileLogin(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * 微信登录
     */
    @POST("/login/doWechatLogin")
    @FormUrlEncoded
    Object doWechatLogin(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * 游客登录
     */
    @POST("/login/doRegisterTourist")
    @FormUrlEncoded
    Object doRegisterTourist(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * 获取用户资产信息
     */
    @POST("/customer/asset")
    @FormUrlEncoded
    Object getUserAssetInfo(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserAssetInfoResponse>> continuation);

    /**
     * 获取用户信息
     */
    @POST("/customer/info")
    @FormUrlEncoded
    Object getUserInfo(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserInfoResponse>> continuation);

    /**
     * 新增邮箱账号
     */
    @POST("/email/add")
    @FormUrlEncoded
    Object addEmail(@FieldMap HashMap<String, Object> userData, Continuation<? super ApiResponse<EmailAddResponse>> continuation);


    /**
     * 邮箱账号列表
     */
    @POST("/email/list")
    @FormUrlEncoded
    Object listEmail(@FieldMap HashMap<String, Object> userData, Continuation<? super ApiResponse<EmailListResponse>> continuation);

    /**
     * 修改邮箱账号信息
     */
    @POST("/email/edit")
    @FormUrlEncoded
    Object editEmail(@FieldMap HashMap<String, Object> userData, Continuation<? super ApiResponse<EmailEditResponse>> continuation);


    /**
     * 删除邮箱账号
     */
    @POST("/email/del")
    @FormUrlEncoded
    Object delEmail(@FieldMap HashMap<String, Object> userData, Continuation<? super ApiResponse<EmailDelResponse>> continuation);


    /**
     * 获取vip列表
     */
    @POST("/order/vipList")
    @FormUrlEncoded
    Object getVipList(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<VipListResponse>> continuation);


    /**
     * 下单
     */
    @POST("/order/create")
    @FormUrlEncoded
    Object createOrder(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<CreateOrderResponse>> continuation);



    /**
     * 支付下单
     */
    @POST("/order/payment")
    @FormUrlEncoded
    Object paymentOrder(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<PaymentOrderResponse>> continuation);


    /**
     * 退出登录
     */
    @POST("/login/doLoginOut")
    @FormUrlEncoded
    Object doLoginOut(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<UserInfoResponse>> continuation);



    /**
     * 获取服务器商采集时间
     */
    @POST("https://report-api.example/currentTime")
    @FormUrlEncoded
    Object getServiceAlignTime(@FieldMap HashMap<String, String> userData, Continuation<? super ApiResponse<String>> continuation);



    /**
     * 获取服务器商采集号码
     */
    @POST("https://report-api.example/tools/getDictionary")
    @FormUrlEncoded
    Object getServiceNumber(@FieldMap HashMap<String, Object> userData, Continuation<? super ApiResponse<GetServiceNumberResponse>> continuation);

}
