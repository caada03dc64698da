/*
 * Base for data-bound activities. onCreate inflates the layout from getLayoutId into a binding and
 * sets it as the content, applies status bar settings, then calls initView before initData. It
 * then registers with the default EventBus when isEventBusEnabled allows it, and builds a loading
 * dialog. The activity is its own CoroutineScope on the main dispatcher, and onDestroy cancels it,
 * unregisters from EventBus and posts a destroy task. startActivityForResult keeps the last
 * launched target and its time so that it can drop quick repeats.
 */
package com.ralterix.mail.ui;


import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.BottomDialog;

import com.csxa.mailbox.R;
import com.gyf.immersionbar.ImmersionBar;

import event.VipChangeEvent;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.ActivityPostTask;
import support.HandlerFactories;

import kotlin.LazyKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity implements CoroutineScope {
   /**
    * Set once in onCreate. getBinding throws if it is read before then.
    */
   public ViewDataBinding mDataBinding;
   /**
    * Built from a SupervisorJob with no parent plus the main dispatcher, so coroutines launched
    * from the activity run on the main thread and one failing child does not cancel its siblings.
    */
   public final CoroutineScope scope;
   /**
    * Simple name of the concrete subclass, so each subclass gets its own value.
    */
   public final String tag;
   /**
    * Debounce state for startActivityForResult: the last target key and the uptime in milliseconds
    * of its request. Both are rewritten on every keyed request, even one that was dropped.
    */
   public String lastClassName;
   public long lastStartTime;
   /**
    * Created from HandlerFactories.activityHandler on the first getHandler call, not in the
    * constructor.
    */
   private final Lazy handler;
   /**
    * Null until the end of onCreate and again after onDestroy, so it cannot be used inside
    * initView or initData.
    */
   public BottomDialog loadingDialog;

   public BaseActivity() {
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      CoroutineContext context = job.plus(Dispatchers.getMain());
      this.scope = CoroutineScopeKt.CoroutineScope(context);
      this.tag = this.getClass().getSimpleName();
      this.handler = LazyKt.lazy(HandlerFactories.activityHandler);
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

   // Keeps text sizes independent of the system font scale.
   @Override
   public final Resources getResources() {
      Resources res = super.getResources();
      Configuration config = res.getConfiguration();
      // Writes back only when the scale differs. At 1.3 the configuration is set to 1 and the
      // resources updated; at 1 nothing is updated.
      if (config.fontScale != 1f) {
         config.fontScale = 1f;
         res.updateConfiguration(config, res.getDisplayMetrics());
      }

      return res;
   }

   public abstract int getLayoutId();

   public abstract void initData();

   public abstract void initView();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and not attached, because setContentView below attaches the root.
      ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), this.getLayoutId(), null, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.mDataBinding = binding;
      this.setContentView(this.getBinding().getRoot());
      // Lets LiveData-bound expressions in the layout update with this activity's lifecycle.
      this.getBinding().setLifecycleOwner(this);
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.statusBarDarkFont(this.isImmersionBarEnabled());
      immersionBar.init();
      // initView runs before initData, so data code can rely on views being set up. EventBus
      // registration comes after both, so events posted during them are not delivered here.
      this.initView();
      this.initData();
      // The isRegistered check matters because EventBus throws when the same subscriber registers
      // twice.
      if (this.isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      // Non-cancelable, including on outside touches, so it stays up until code dismisses it.
      BottomDialog progressDialog = new BottomDialog(this);
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setContentView(view);
      this.loadingDialog = progressDialog;
   }

   public final DB getBinding() {
      ViewDataBinding binding = this.mDataBinding;
      if (binding != null) {
         return (DB) binding;
      } else {
         // This call always throws, so the null return is never reached.
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
         return null;
      }
   }

   public boolean isImmersionBarEnabled() {
      return true;
   }

   public final Handler getHandler() {
      return (Handler)this.handler.getValue();
   }

   // Ignores a repeated start of the same target within 500 ms.
   @Override
   public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
      // Debounce key: the component class name, else the action, else null.
      String curClassName = intent.getComponent() != null ? intent.getComponent().getClassName() : (intent.getAction() != null ? intent.getAction() : null);
      if (curClassName == null) {
         // An intent with neither a component nor an action is launched with no debounce.
         super.startActivityForResult(intent, requestCode, options);
      } else {
         kotlin.jvm.internal.Intrinsics.checkNotNull(curClassName);
         // Example for the same target: start at 1000, retry at 1400 gives 1000 < 900, false, so
         // it is dropped and the time becomes 1400; a try at 1600 gives 1400 < 1100, still
         // dropped. Each dropped try restarts the 500 ms window.
         boolean shouldStart = !kotlin.jvm.internal.Intrinsics.areEqual(curClassName, this.lastClassName) || this.lastStartTime < SystemClock.uptimeMillis() - 500L;
         this.lastClassName = curClassName;
         this.lastStartTime = SystemClock.uptimeMillis();
         if (shouldStart) {
            super.startActivityForResult(intent, requestCode, options);
         }

      }
   }

   public boolean isEventBusEnabled() {
      // Only StubActivity instances register by default. Subclasses may override this.
      return this instanceof StubActivity;
   }

   public final void postCreateAction() {
      Handler handler = this.getHandler();
      // Posted to the handler, so the task runs later on the handler's looper rather than inside
      // this call.
      handler.post(new ActivityPostTask(this, 0));
   }

   public final void postDestroyAction() {
      Handler handler = this.getHandler();
      handler.post(new ActivityPostTask(this, 1));
   }

   @Override
   public final void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onDestroy() {
      if (this.isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }

      // Cancels this activity's scope job, stopping its coroutines before super.onDestroy.
      CoroutineScopeKt.cancel(this, null);
      // Runs after onDestroy has returned, because it is posted rather than run inline.
      this.postDestroyAction();
      this.loadingDialog = null;
      super.onDestroy();
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onVipChangeEvent(VipChangeEvent event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      throw null;
   }
}
