package check;

import androidx.fragment.app.FragmentActivity;

import app.callback.AgreeCallback;
import app.privacy.PrivacyDialog;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import host.CheckHost;

import splash.SplashAdScope;

/**
 * Asks for privacy consent when the screen was opened without it: agree records it and goes on
 * with the chain, disagree closes the screen.
 */
public final class PrivacyCheck implements CheckStep, SplashAdScope {
    public final FragmentActivity activity;
    public final CheckHost host;
    public CheckChain chain;

    public PrivacyCheck(FragmentActivity activity, CheckHost host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public boolean isRequired() {
        return !AdLocalCache.INSTANCE.isPrivacyAgree();
    }

    @Override
    public void start(CheckChain chain) {
        this.chain = chain;
        PrivacyDialog.INSTANCE.showDialog(activity, false, new AgreeCallback(this, 0), new AgreeCallback(this, 1));
    }

    @Override
    public void onPrivacyAgree() {
        chain.next();
    }

    @Override
    public void onPrivacyDisagree() {
        activity.finish();
    }
}
