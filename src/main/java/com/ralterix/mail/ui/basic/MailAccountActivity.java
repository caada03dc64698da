/*
 * Lists the user's mail accounts with MyMailAdapter, which is built over mailList. The adapter is
 * the shared state that the event handlers update. A MailListChangeEvent adds or removes one
 * account, and a RefreshEvent moves the selection back to the previous position. initView wires
 * back, add and an optional delete button, an empty view with its own add action, and both item
 * and per-item delete clicks. It also adds a single divider and launches MailAccountCollector.
 * showDeleteConfirm opens a confirmation dialog only for accounts that have an id.
 */
package com.ralterix.mail.ui.basic;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.ActivityMailAccountBinding;
import com.ralterix.mail.ui.BaseActivity;
import com.ralterix.mail.ui.main.adapter.MyMailAdapter;
import com.ralterix.mail.views.MyMailEmptyView;

import launcher.ActivityLauncher;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.MailListChangeEvent;
import events.RefreshEvent;

import initializer.ViewModelInitializer;

import provider.ValueProvider;

import divider.DividerBuilder;

import app.privacy.DialogUtils;

import handlers.DeleteMailConfirmAction;
import handlers.MailAccountAction;
import handlers.MailAccountClickListener;
import handlers.MailAccountCollector;
import app.mail.ui.MailAccountItemClickListener;

import common.ViewClickHelper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MailAccountActivity extends BaseActivity<ActivityMailAccountBinding> {

    /**
     * Lazy view model from ViewModelInitializer index 5, created without locking on first access.
     */
    public final Lazy lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 5));

    public final ArrayList<MailAccountBean> mailList = new ArrayList<>();
    /**
     * The adapter is built over mailList, which starts empty.
     */
    public final MyMailAdapter mailAdapter = new MyMailAdapter(R.layout.item_my_mail, mailList);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onConnectMailFailEvent(RefreshEvent event) {
        MyMailAdapter adapter = mailAdapter;
        // This only acts when the selection has moved. For example, with previous 0 and selected 2
        // it calls selectItem(0). When both are equal, nothing changes.
        if (adapter.selectedPosition != adapter.previousPosition) {
            adapter.selectItem(adapter.previousPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        MyMailAdapter adapter = mailAdapter;
        MailAccountBean accountBean = event.account;
        // The same bean is passed to addAccount or removeAccount depending on added.
        if (event.added) {
            adapter.addAccount(accountBean);
        } else {
            adapter.removeAccount(accountBean);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mail_account;
    }

    @Override
    public final void initView() {
        ActivityMailAccountBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new MailAccountClickListener(this, 0));
        ShapeLinearLayout btnAddMail = binding.btnAddMail;
        Intrinsics.checkNotNullExpressionValue(btnAddMail, "btnAddMail");
        // MailAccountClickListener indices used here are 0 for back, 2 for add and 4 for the
        // optional delete button.
        ViewClickHelper.setOnClick(btnAddMail, new MailAccountClickListener(this, 2));
        MyMailEmptyView emptyLayout = new MyMailEmptyView(this);
        // The empty view's add tap uses MailAccountAction with the same index 2 as the add button.
        emptyLayout.onAddClick = new MailAccountAction(this, 2);
        mailAdapter.setEmptyView(emptyLayout);
        mailAdapter.setOnItemClickListener(new MailAccountItemClickListener(this));
        RecyclerView mustMailListRv = binding.mustMailListRv;
        // The divider is only added when the list has no decorations, so running initView again
        // does not stack dividers.
        if (mustMailListRv.getItemDecorationCount() <= 0) {
            DividerBuilder divider = new DividerBuilder(this);
            // Falls back to black if the color cannot be parsed
            int dividerColor = Color.BLACK;
            try {
                dividerColor = Color.parseColor("#F8F8F8");
            } catch (Exception ignored) {}
            // The color and size are wrapped in ValueProvider before build() makes the decoration.
            divider.color = new ValueProvider(dividerColor);
            // The divider is 1dp in pixels, for example 3 px at density 3.0. It
            // uses the system display metrics, not the activity's.
            divider.size = new ValueProvider((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics()));
            mustMailListRv.addItemDecoration(divider.build());
        }
        mustMailListRv.setLayoutManager(new LinearLayoutManager(this));
        mustMailListRv.setAdapter(mailAdapter);
        // Child views only trigger the child click listener once their ids are registered. Here
        // that is only the per-item delete button.
        int[] childClickViewIds = {R.id.btn_item_my_mail_del};
        for (int id : childClickViewIds) {
            mailAdapter.getChildClickViewIds().add(id);
        }
        // Child clicks go to onItemClick of a second MailAccountItemClickListener, separate from
        // the one set for whole-item clicks.
        mailAdapter.setOnItemChildClickListener(new MailAccountItemClickListener(this)::onItemClick);
        // Looked up by id, so the delete button is wired only when the layout has it.
        View mustDeleteAny = binding.getRoot().findViewById(R.id.btn_delete);
        if (mustDeleteAny != null) {
            ViewClickHelper.setOnClick(mustDeleteAny, new MailAccountClickListener(this, 4));
        }

        // Collects account data in lifecycleScope until the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MailAccountCollector(this, null));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    public final void showDeleteConfirm(MailAccountBean mailAccount) {
        Integer id = mailAccount.getId();
        // An account without an id gets no dialog, and the call does nothing.
        if (id != null) {
            // Falls back to black if the color cannot be parsed
            int confirmColor = Color.BLACK;
            try {
                confirmColor = Color.parseColor("#FF351E");
            } catch (Exception ignored) {}
            // The message embeds the account address. DeleteMailConfirmAction receives both the id
            // and the bean, so the confirm step has both.
            DialogUtils.showGeneralDialog(this, "确定删除\n" + mailAccount.getMailAccount() + "吗？", new DeleteMailConfirmAction(this, id, mailAccount, 0), null, "温馨提醒", "确定删除", "取消", confirmColor, 8);
        }
    }


    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(15, 0);

}
