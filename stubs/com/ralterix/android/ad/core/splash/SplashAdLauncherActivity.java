// Plain stand-in for the ad SDK's splash launcher (not served): no splash ad. While consent is
// missing it asks the subclass to show its privacy dialog; with consent it starts the main intent
// and finishes. A first refusal asks again (isThirdAct true), a second one leaves.
package com.ralterix.android.ad.core.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import splash.SplashAdScope;

public abstract class SplashAdLauncherActivity extends AppCompatActivity {
    private boolean refusedOnce;

    private final SplashAdScope splashScope = new SplashAdScope() {
        @Override
        public void onPrivacyAgree() {
            startMain();
        }

        @Override
        public void onPrivacyDisagree() {
            if (refusedOnce) {
                finish();
            } else {
                refusedOnce = true;
                showPrivacyDialog(this, true);
            }
        }
    };

    public abstract Intent getMainIntent();

    /** The kind of splash ad the app asks for; the stand-in shows none. */
    public abstract int getSplashType();

    public abstract void showPrivacyDialog(SplashAdScope splashAdCoroutineScope, boolean isThirdAct);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdLocalCache.INSTANCE.isPrivacyAgree()) {
            startMain();
        } else {
            showPrivacyDialog(splashScope, false);
        }
    }

    private void startMain() {
        startActivity(getMainIntent());
        finish();
    }
}
