/*
 * Base for data-bound fragments. onCreateView inflates and stores the binding. onViewCreated runs
 * initView then initData, registers with EventBus when needsEventBus allows it, and builds a
 * loading dialog on the host activity. onResume runs lazyLoad once per view while the fragment is
 * not hidden, then reapplies status bar settings. onDestroyView resets the loaded flag, and
 * onDestroy cancels the fragment's main-thread supervisor scope, unregisters and posts a destroy
 * task.
 */
package com.ralterix.mail.ui;


import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.BottomDialog;

import com.csxa.mailbox.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.mail.ui.main.BoxFragment;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;

import event.VipChangeEvent;

import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.FragmentPostTask;
import support.HandlerFactories;

import kotlin.LazyKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment implements CoroutineScope {
   public ViewDataBinding mDataBinding;
   /**
    * A SupervisorJob on the main dispatcher, created at field initialisation, so one failed child
    * does not cancel the rest.
    */
   public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
   /**
    * Created from HandlerFactories.fragmentHandler on the first getHandler call.
    */
   private final Lazy handler;
   public BottomDialog loadingDialog;
   /**
    * True once lazyLoad has run for the current view. onDestroyView clears it so that a recreated
    * view loads again.
    */
   public boolean isLoaded;

   public BaseFragment() {
      this.handler = LazyKt.lazy(HandlerFactories.fragmentHandler);
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

   public abstract int getLayoutId();

   public abstract void initData();

   public abstract void initView();

   public abstract void lazyLoad();

   public final DB getBinding() {
      ViewDataBinding binding = this.mDataBinding;
      if (binding != null) {
         return (DB) binding;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
         return null;
      }
   }

   public boolean needsEventBus() {
      // Only BoxFragment instances register by default.
      return this instanceof BoxFragment;
   }

   public final Handler getHandler() {
      return (Handler)this.handler.getValue();
   }

   public boolean isImmersionBarEnabled() {
      // Dark status bar font for every fragment except MailCenterDrawerFragment.
      return !(this instanceof MailCenterDrawerFragment);
   }

   public final void postCreateAction() {
      Handler handler = this.getHandler();
      handler.post(new FragmentPostTask(this, 0));
   }

   public final void postDestroyAction() {
      Handler handler = this.getHandler();
      // Posted, so the task runs after the current call returns.
      handler.post(new FragmentPostTask(this, 1));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The container supplies layout parameters, but the view is not attached, since the fragment
      // manager adds the returned root itself.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.mDataBinding = binding;
      this.getBinding().setLifecycleOwner(this);
      return this.getBinding().getRoot();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Hiding or showing a fragment does not call onResume, so a fragment added hidden keeps
      // isLoaded false until a later resume while it is shown.
      if (!this.isLoaded && !this.isHidden()) {
         this.lazyLoad();
         this.isLoaded = true;
      }

      // Applies the status bar settings through a child request fragment.
      // A detached fragment throws here. A DialogFragment also needs its dialog to exist.
      if (this.getActivity() == null) {
         throw new NullPointerException("fragment.getActivity() is null");
      }
      if ((Object) this instanceof DialogFragment && ((DialogFragment) (Object) this).getDialog() == null) {
         throw new NullPointerException("fragment.getDialog() is null");
      }
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.statusBarDarkFont(this.isImmersionBarEnabled());
      immersionBar.init();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Lets onResume call lazyLoad again for the next view.
      this.isLoaded = false;
   }

   @Override
   public final void onDestroy() {
      if (this.needsEventBus() && EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this);
      }

      // Cancels every coroutine launched in this fragment's scope.
      CoroutineScopeKt.cancel(this, null);
      this.postDestroyAction();
      this.loadingDialog = null;
      super.onDestroy();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.initView();
      // initData runs after initView, and EventBus registration after both.
      this.initData();
      if (this.needsEventBus() && !EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      // Throws IllegalStateException if the fragment is not attached. The dialog uses the activity
      // as its context.
      FragmentActivity activity = this.requireActivity();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      BottomDialog progressDialog = new BottomDialog(activity);
      View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
      // Not cancelable by back or outside touches, so code must dismiss it.
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setContentView(dialogView);
      this.loadingDialog = progressDialog;
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onVipChangeEvent(VipChangeEvent event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      throw null;
   }
}
