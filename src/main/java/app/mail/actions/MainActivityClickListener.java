package app.mail.actions;

import android.view.View;

import com.ralterix.mail.ui.main.MainActivity;

/**
 * Click listener that switches the activity to the tab index fixed when the listener was built.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final int position;

    public MainActivityClickListener(MainActivity mainActivity, int pos) {
        this.activity = mainActivity;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        MainActivity acty =  activity;
        int tabPosition = position;
        int cameraPermis= MainActivity.DEFAULT_POSITION;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acty, "this$0");
        acty.selectTab(tabPosition);
    }
}
