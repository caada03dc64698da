/*
 * Click listener that tells a MainActivity to select a tab. The position is fixed when the
 * listener is built, so every click on a given listener selects that same tab, and each tab needs
 * its own instance.
 */
package app.mail.actions;

import android.view.View;

import com.ralterix.mail.ui.main.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final int position;

    public MainActivityClickListener(MainActivity mainActivity, int pos) {
        this.activity = mainActivity;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selectTab(position);
    }
}
