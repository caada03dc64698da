// Plain stand-in for the ad service (the maker's ad SDK, not served): no ad ever shows. An
// embedded or banner slot reports its ad closed at once, so its container hides; a gate that
// waits for an ad goes on as when the ad closes (result 200); an insert ad closes at once.
package app.mail.ad;

import android.app.Activity;
import android.view.ViewGroup;

import ads.AdPosition;
import ads.AdType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdLoader {
    /** The result code of an ad that was shown and closed. */
    private static final int RESULT_CLOSED = 200;

    /** The one loader instance, for callers that hold on to it. */
    public static final AdLoader holder = new AdLoader();

    private AdLoader() {
    }

    /** Loads an embedded or banner ad into container; onClose runs when it closes or fails. */
    public static void load(Activity activity, ViewGroup container, AdPosition position, AdType type, Function0<Unit> onClose) {
        onClose.invoke();
    }

    /**
     * Shows a gate ad before an action. onResult gets the ad's result code when it closes; action
     * is the way on without an ad, which the stand-in does not take.
     */
    public static void show(Activity activity, Function0<?> action, Function1<? super Integer, ?> onResult) {
        onResult.invoke(RESULT_CLOSED);
    }

    /** Loads an insert ad for the given slot; onClose runs when it closes, onShow when it shows. */
    public static void loadInsertAd(int slot, Activity activity, Function0<Unit> onClose, Function0<Unit> onShow) {
        onClose.invoke();
    }
}
