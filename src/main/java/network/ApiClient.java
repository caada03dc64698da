package network;

import com.ralterix.android.repository.network.api.service.Api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend client: Retrofit over OkHttp, form bodies sent as JSON by
 * FormToJsonInterceptor, Gson for the answers.
 */
public final class ApiClient {
    /**
     * Where the backend is. Every request goes to this scheme, host and port, also those Api names
     * with an absolute URL on another host (the report host), so one setting points the whole app
     * at a server. Read at each request; the start and the tests set it before they run.
     */
    public static volatile String baseUrl = "http://127.0.0.1:8920/";

    private ApiClient() {
    }

    public static Api create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(toBase(chain.request())))
                .addInterceptor(new FormToJsonInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                .build()
                .create(Api.class);
    }

    // Keeps the path and query, takes scheme, host and port from baseUrl.
    private static Request toBase(Request request) {
        HttpUrl base = HttpUrl.get(baseUrl);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
