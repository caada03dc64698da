/*
 * Sets an InsetsListenerWrapper as the view's platform insets listener. Below API 30 it also
 * stores the AndroidX listener under a view tag.
 */
package app.mail.inset;

import android.os.Build;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.csxa.mailbox.R;

import helper.PassThroughContentBehavior;

public abstract class WindowInsetsHelper {
   public static final PassThroughContentBehavior defaultReceiveContentBehavior = new PassThroughContentBehavior(14);

   /**
    * consumeIfUnchanged goes to the wrapper, which only uses it below API 30.
    */
   public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener, boolean consumeIfUnchanged) {
      if (Build.VERSION.SDK_INT < 30) {
         view.setTag(R.id.tag_on_apply_window_listener, listener);
      }

      view.setOnApplyWindowInsetsListener(new InsetsListenerWrapper(view, listener, consumeIfUnchanged));
   }
}
