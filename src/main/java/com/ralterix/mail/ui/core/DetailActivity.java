package com.ralterix.mail.ui.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.csxa.mailbox.R;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.databinding.ActivityDetailBinding;
import com.ralterix.mail.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.mail.Message;

import app.mail.ui.DetailClickHandler;
import app.mail.ui.DetailLoadAction;

import common.ViewClickHelper;

import jalvelin.AppSettings;
import jalvelin.MessageMoveTask;

/**
 * One message: sender, recipient, time, subject and text of the bean it was opened with, whose
 * server message is AppSettings.currentMessage. Delete moves it to the trash; opened from the
 * trash, delete removes it for good and the restore button puts it back.
 */
public final class DetailActivity extends BaseActivity<ActivityDetailBinding> {
    public static final int FLAGS = 0;
    private static final String KEY_BEAN = "bean";
    private static final String KEY_IN_TRASH = "inTrash";

    public MessageBean messageBean;
    /** The server message the delete and restore act on. */
    public Message message;
    public boolean isInTrash;

    public static final void startDetail(Context context, MessageBean bean, boolean inTrash) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(KEY_BEAN, bean);
        intent.putExtra(KEY_IN_TRASH, inTrash);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The restore button, shown only in the trash: the message goes back to the inbox or the sent
     * folder; failure comes back through DetailClickHandler 1, success through DetailLoadAction 2.
     */
    public static final void handleMessageAction(DetailActivity activity, boolean inTrash) {
        if (!inTrash) {
            return;
        }
        if (activity.message == null) {
            Toast.makeText(activity, "恢复失败", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.postCreateAction();
        AppSettings.executor.submit(new MessageMoveTask(activity.message, new DetailClickHandler(activity, 1), new DetailLoadAction(activity, 2), 1));
    }

    /** "name <address>", or whichever of the two is known, or "-". */
    private static String person(String name, String address) {
        if (name.length() == 0) {
            return address.length() == 0 ? "-" : address;
        }
        return address.length() == 0 ? name : name + " <" + address + ">";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public final void initView() {
        this.messageBean = (MessageBean) getIntent().getSerializableExtra(KEY_BEAN);
        this.message = AppSettings.currentMessage;
        this.isInTrash = getIntent().getBooleanExtra(KEY_IN_TRASH, false);
        ActivityDetailBinding binding = getBinding();
        MessageBean bean = this.messageBean;
        if (bean != null) {
            binding.mustNameTv.setText(person(bean.getSender(), bean.getSenderAccount()));
            binding.mustReceiveTv.setText(person(bean.getRecipient(), bean.getRecipientAccount()));
            binding.mustTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(bean.getSendTime()));
            binding.mustTitleTv.setText(bean.getTitle().length() == 0 ? "-" : bean.getTitle());
            binding.mustContentTv.setText(bean.getContent());
        }
        binding.mustMoreAny.setVisibility(this.isInTrash ? View.VISIBLE : View.GONE);
        ViewClickHelper.setOnClick(binding.mustBackAny, new DetailClickHandler(this, 2));
        ViewClickHelper.setOnClick(binding.mustDeleteAny, new DetailClickHandler(this, 4));
        ViewClickHelper.setOnClick(binding.mustMoreAny, new DetailClickHandler(this, 5));
    }

    @Override
    public final void initData() {
    }
}
