package network;

import com.google.gson.Gson;

/**
 * The one Gson of the app's network layer: request bodies (FormToJsonInterceptor), responses
 * (ApiClient) and the user kept in preferences.
 */
public final class GsonProvider {
    public static final Gson gson = new Gson();

    private GsonProvider() {
    }
}
