package listener;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MailServiceBean;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.ui.add.AddMaiHelpActivity;
import com.ralterix.mail.ui.core.DetailActivity;
import com.ralterix.mail.ui.core.WriteActivity;
import com.ralterix.mail.ui.main.DraftBoxFragment;
import com.ralterix.mail.ui.main.MainFragment;
import com.ralterix.mail.ui.main.WhctjyMainFragment;
import com.ralterix.mail.ui.main.adapter.MyMailAdapter;
import com.ralterix.mail.ui.search.SearchActivity;

import app.mail.actions.MainFragmentAction;
import app.mail.actions.MarkMessageReadTask;

import java.util.Objects;

import jalvelin.AppSettings;
import jalvelin.FolderType;
import jalvelin.MailServiceRegistry;

import kotlinx.coroutines.Dispatchers;

import launcher.ActivityLauncher;

import model.AddMailHelpItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Item click of one of several lists; the id picks the list and what a click does, the target is
 * the screen that owns it.
 */
public final class ListItemClickListener implements OnItemClickListener {
    public final Object target;
    public final int id;

    public ListItemClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.id) {
            case 11:
                // A help row of the add-mail help screen opens its provider's help page.
                openHelp((AddMaiHelpActivity) this.target, (AddMailHelpItem) adapter.getItem(position));
                return;
            case 12: {
                // A draft opens in the editor with its recipient, subject and text.
                DraftBoxFragment draftFragment = (DraftBoxFragment) this.target;
                MessageBean draft = (MessageBean) adapter.getItem(position);
                AppSettings.currentMessage = draft.getMessage();
                WriteActivity.startDraft(draftFragment.requireContext(), draft.getRecipientAccount(), draft.getTitle(), draft.getContent());
                return;
            }
            case 13: {
                // Mailbox rows: -1 adds a mailbox (after the ad gate, as the empty view does), -2
                // deletes the selected mailbox after a confirm, any other row is chosen.
                MainFragment mainFragment = (MainFragment) this.target;
                MyMailAdapter mailAdapter = mainFragment.mailAdapter;
                MailAccountBean item = mailAdapter.getItem(position);
                Integer accountId = item.getId();
                if (accountId != null && accountId == -1) {
                    new MainFragmentAction(mainFragment, 1).invoke();
                } else if (accountId != null && accountId == -2) {
                    MainFragment.showDeleteDialog(mainFragment, mailAdapter.getItem(mailAdapter.selectedPosition));
                } else if (position != mailAdapter.selectedPosition) {
                    mailAdapter.selectItem(position);
                }
                return;
            }
            case 14:
                // The help list of the Whctjy home works as the add-mail help screen does.
                openHelp(((WhctjyMainFragment) this.target).requireContext(), (AddMailHelpItem) adapter.getItem(position));
                return;
            default: {
                // A search result: marked read on the server, then opened like a mail-centre row
                // (a draft in the editor, anything else in the detail screen).
                SearchActivity searchActivity = (SearchActivity) this.target;
                MessageBean result = (MessageBean) adapter.getItem(position);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkMessageReadTask(result, null));
                result.setRead(true);
                adapter.notifyItemChanged(position);
                AppSettings.currentMessage = result.getMessage();
                if (Objects.equals(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DRAFTS))) {
                    WriteActivity.startDraft(searchActivity, result.getRecipientAccount(), result.getTitle(), result.getContent());
                } else {
                    DetailActivity.startDetail(searchActivity, result,
                            Objects.equals(AppSettings.currentFolder(), AppSettings.folderName(FolderType.DELETED_MESSAGES)));
                }
                return;
            }
        }
    }

    private static void openHelp(Context context, AddMailHelpItem item) {
        MailServiceBean service = MailServiceRegistry.findService(item.type.getId());
        if (service != null) {
            ActivityLauncher.startBrowser(context, service.getHelpUrl(), item.title);
        }
    }
}
