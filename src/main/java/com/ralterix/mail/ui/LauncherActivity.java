/*
 * Launcher built on the splash ad base. It gives MainActivity as the next screen and splash type
 * 2, and shows the privacy dialog with two AgreeCallback objects. Both share the splash scope and
 * differ only in their index, 0 or 1.
 */
package com.ralterix.mail.ui;

import android.content.Intent;

import app.privacy.PrivacyDialog;

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity;
import com.ralterix.mail.ui.main.MainActivity;

import splash.SplashAdScope;

import app.callback.AgreeCallback;

public final class LauncherActivity extends SplashAdLauncherActivity {
   @Override
   public final Intent getMainIntent() {
      return new Intent(this, MainActivity.class);
   }

   @Override
   public final int getSplashType() {
      return 2;
   }

   @Override
   public final void showPrivacyDialog(SplashAdScope splashAdCoroutineScope, boolean isThirdAct) {
      // isThirdAct is passed through to the dialog unchanged.
      PrivacyDialog.INSTANCE.showDialog(this, isThirdAct, new AgreeCallback(splashAdCoroutineScope, 0), new AgreeCallback(splashAdCoroutineScope, 1));
   }
}
