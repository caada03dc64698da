package support;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Makes the main-thread Handler that BaseActivity (activityHandler) and BaseFragment
 * (fragmentHandler) create lazily.
 */
public final class HandlerFactories implements Function0<Handler> {
    public static final HandlerFactories activityHandler = new HandlerFactories();
    public static final HandlerFactories fragmentHandler = new HandlerFactories();

    private HandlerFactories() {
    }

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
