package app.callback;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import splash.SplashAdScope;

/**
 * The privacy dialog's answer to a splash scope: id 0 agrees (the consent is recorded, then the
 * scope goes on), id 1 disagrees.
 */
public final class AgreeCallback implements Function0<Unit> {
    public final SplashAdScope scope;
    public final int id;

    public AgreeCallback(SplashAdScope scope, int id) {
        this.scope = scope;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        if (id == 0) {
            AdLocalCache.INSTANCE.setPrivacyAgree(true);
            scope.onPrivacyAgree();
        } else {
            scope.onPrivacyDisagree();
        }
        return Unit.INSTANCE;
    }
}
