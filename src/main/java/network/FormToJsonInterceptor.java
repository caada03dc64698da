package network;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 该拦截器用于将POST请求中FormBody转成json数据
 */
public final class FormToJsonInterceptor implements Interceptor {

    /**
     * Only POST requests whose body is a FormBody are rebuilt; every other request passes through
     * unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        
        Request request = chain.request();
        
        // 检查是否是 POST 请求
        if (Intrinsics.areEqual(request.method(), "POST")) {
            RequestBody requestBody = request.body();
            
            // 确保是 FormBody
            if (requestBody instanceof FormBody) {
                Map<String, String> params = new HashMap<>();
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    // Names and values go into the JSON as typed. A repeated field name keeps
                    // only its last value, and the field order is not kept.
                    params.put(formBody.name(i), formBody.value(i));
                }
                
                // 添加 currentTime 参数
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                // Time is in seconds, for example 1700000000123 ms becomes "1700000000". It
                // overwrites any form field already named currentTime.
                params.put("currentTime", String.valueOf(currentTimeSeconds));

                // 创建 JSON 请求体
                RequestBody newBody = RequestBody.Companion.create(
                    GsonProvider.gson.toJson(params),
                    MediaType.Companion.parse("application/json;charset=utf-8")
                );
                
                // 构建新的请求
                request = request.newBuilder()
                    .post(newBody)
                    .build();
            }
        }

        return chain.proceed(request);
    }
}
