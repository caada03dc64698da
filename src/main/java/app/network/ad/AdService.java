package app.network.ad;

import com.ralterix.android.ad.network.ApiResponse;
import com.ralterix.android.ad.repository.model.AdConfigBean;
import com.ralterix.android.ad.repository.model.AdLoopPlayBean;
import com.ralterix.android.ad.repository.model.BlackBean;
import com.ralterix.android.ad.repository.model.FeedBean;
import com.ralterix.android.ad.repository.model.InsertBean;
import com.ralterix.android.ad.repository.model.ReportBehaviorBean;
import com.ralterix.android.ad.repository.model.SplashBean;
import com.ralterix.android.ad.repository.model.VideoBean;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *  广告相关服务
 */
public interface AdService {

    /**
     * 上报广告加载数据
     */
    @FormUrlEncoded
    @POST("v3/report/reportLoadData")
    Object reportLoadData(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * 当前的广告配置
     */
    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    Object getAdSwitch(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * 当前的广告配置
     */
    @FormUrlEncoded
    @POST("ad/getAdSwitchV6")
    Object getAdSwitchAlt(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<AdConfigBean>> continuation);

    /**
     * 广告轮播配置
     */
    @FormUrlEncoded
    @POST("app/ad/getShuquAdPlayConfig")
    Object getAdLoopPlayConfig(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<AdLoopPlayBean>> continuation);

    /**
     * 上报CPM
     */
    @FormUrlEncoded
    @POST("v3/report/reportCpm")
    Object reportCpm(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * 设备黑名单
     */
    @FormUrlEncoded
    @POST("ad/oaidOrSerialIdBlackV6")
    Object getBlackList(@FieldMap HashMap<String, Object> map, Continuation<? super ApiResponse<BlackBean>> continuation);

    /**
     * 随机视频广告
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdVideo")
    Object getRandomAdVideo(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<VideoBean>> continuation);

    /**
     * 上报启动
     */
    @FormUrlEncoded
    @POST("v3/report/launch")
    Object reportLaunch(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<ReportBehaviorBean>> continuation);

    /**
     * 随机开屏广告
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdSplash")
    Object getRandomAdSplash(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<SplashBean>> continuation);

    /**
     * 随机信息流广告
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdFeed")
    Object getRandomAdFeed(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<FeedBean>> continuation);

    /**
     * 上报行为
     */
    @FormUrlEncoded
    @POST("v3/report/behavior")
    Object reportBehavior(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * 保存设备信息
     */
    @FormUrlEncoded
    @POST("ad/saveDeviceInfo")
    Object saveDeviceInfo(@FieldMap Map<String, String> map, Continuation<? super ApiResponse<? extends Object>> continuation);

    /**
     * 随机插屏广告
     */
    @FormUrlEncoded
    @POST("app/ad/randomAdInsert")
    Object getRandomAdInsert(@FieldMap HashMap<String, String> map, Continuation<? super ApiResponse<InsertBean>> continuation);

}
