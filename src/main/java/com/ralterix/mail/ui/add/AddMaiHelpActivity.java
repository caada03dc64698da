/*
 * Shows a vertical list of help entries, one for each mail service type that MailServiceRegistry
 * can resolve by id. Each entry pairs that service's display name, inside a fixed Chinese title,
 * with its type. The list is built once in initView and handed to the adapter. Back taps go to
 * ActivityAction, and item taps go to ListItemClickListener, each built with this activity and a
 * fixed index.
 */
package com.ralterix.mail.ui.add;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import com.csxa.mailbox.R;
import com.ralterix.mail.core.MailServiceBean;
import com.ralterix.mail.core.MailServiceType;
import com.ralterix.mail.databinding.ActivityAddMailHelpBinding;
import com.ralterix.mail.ui.BaseActivity;
import com.ralterix.mail.ui.add.adapter.AddMailHelpAdapter;

import launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import action.ActivityAction;

import jalvelin.MailServiceRegistry;

import common.ViewClickHelper;

import model.AddMailHelpItem;
import listener.ListItemClickListener;

public final class AddMaiHelpActivity extends BaseActivity<ActivityAddMailHelpBinding> {

    /**
     * Created with the activity, so it already exists when initView attaches it to the
     * RecyclerView and fills it.
     */
    public final AddMailHelpAdapter adapter = new AddMailHelpAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_mail_help;
    }

    @Override
    public final void initView() {
        ActivityAddMailHelpBinding binding = getBinding();
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewClickHelper.setOnClick(mustBackAny, new ActivityAction(this, 8));
        binding.mustRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mustRecyclerView.setAdapter(adapter);
        List<AddMailHelpItem> list = new ArrayList<>();
        // Types with no registered service are skipped. The list can therefore be shorter than the
        // enum, or empty if the registry resolves none.
        for (MailServiceType serviceType : MailServiceType.getEntries()) {
            MailServiceBean mailServiceBean = MailServiceRegistry.findService(serviceType.getId());
            if (mailServiceBean != null) {
                // For example, a service named "X" gives the title "如何获取X授权码". The item also keeps
                // the type so the row can show its icon.
                list.add(new AddMailHelpItem("如何获取" + mailServiceBean.getName() + "授权码", serviceType));
            }

        }
        // The list is set only after the layout manager and adapter are attached, so the rows bind
        // straight away.
        adapter.setList(list);
        adapter.setOnItemClickListener(new ListItemClickListener(this, 11));
    }

    @Override
    public final void initData() {

    }
    public static final ActivityLauncher LAUNCHER = new ActivityLauncher(9, 0);


}
