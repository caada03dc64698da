/*
 * A single Runnable whose taskId selects one of several small jobs, each casting target and
 * argument to its own types. Ids 16 and 17 work as a pair over AppSettings: 16 checks the stored
 * account, opens a fresh IMAP store into AppSettings.store and empties AppSettings.folders; 17
 * then reads that store, rebuilds AppSettings.folders from four default tabs and the server's
 * folders, and hands a copy to its success callback. So 17 can succeed only after a 16 has set a
 * store. The other ids push results onto screens: toasts, adapter data, unread counts, tab
 * selection and search history tags.
 */
package support;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.ralterix.mail.core.FolderBean;
import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.core.MessageBean;
import com.ralterix.mail.databinding.ActivitySearchBinding;
import com.ralterix.mail.ui.add.AddMailActivity;
import com.ralterix.mail.ui.add.HandMovementAddMailActivity;
import com.ralterix.mail.ui.main.BoxFragment;
import com.ralterix.mail.ui.main.DraftBoxFragment;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;
import com.ralterix.mail.ui.main.MainActivity;
import com.ralterix.mail.ui.main.adapter.MailAdAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterTabAdapter;
import com.ralterix.mail.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.NoSuchProviderException;
import javax.mail.Provider;
import javax.mail.Service;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;

import adapters.HistoryTagAdapter;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import events.AccountSelectedEvent;
import events.TabChangeEvent;
import events.TabTipSizeChangeEvent;

import jalvelin.AppSettings;
import jalvelin.FolderType;
import jalvelin.MailAuthenticator;

import toast.ToastUtils;
import kotlin.collections.CollectionsKt;


/**
 * Runs one of several deferred tasks; the task id picks which one, the other two
 * values are the task's receiver and its argument.
 */
public final class DeferredTask implements Runnable {
    /**
     * Known ids run from 15 to 27; any other value takes the default branch, which fills the
     * search history tags.
     */
    public final int taskId;
    /**
     * Its type depends on taskId: an activity, a fragment, a callback or an account bean.
     */
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here; if target or argument does not fit what the case for taskId casts
     * it to, run() throws ClassCastException.
     */
    public DeferredTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 15:
                Activity activity = (Activity) target;
                String msg = (String) argument;
                // Throws at once if either value is null, before any toast is made.
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(msg, "$msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            case 16:
                Function1 onFailed = (Function1) target;
                Function0 onSuccess = (Function0) argument;
                Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                // Each account field is read null-safely and falls back to "", so a missing
                // account and a blank field both reach the same empty-string check below.
                MailAccountBean accountBean = AppSettings.account;
                String account;
                if (accountBean == null || (account = accountBean.getMailAccount()) == null) {
                    account = "";
                }
                MailAccountBean passwordBean = AppSettings.account;
                String password;
                if (passwordBean == null || (password = passwordBean.getMailPassword()) == null) {
                    password = "";
                }
                // Rejected before any network work; the same failure message is reused for every
                // failure in this case.
                if (account.length() == 0 || password.length() == 0) {
                    onFailed.invoke("\u8bf7\u68c0\u67e5\u60a8\u586b\u5199\u7684\u4fe1\u606f\u662f\u5426\u6b63\u786e");
                    return;
                }
                MailAccountBean encryptionBean = AppSettings.account;
                // SSL is on only when imapEncryption is exactly 1; any other value, or no account,
                // means plain IMAP.
                boolean useSsl = encryptionBean != null && encryptionBean.getImapEncryption() == 1;
                MailAccountBean hostBean = AppSettings.account;
                String host;
                if (hostBean == null || (host = hostBean.getImapHost()) == null) {
                    host = "";
                }
                MailAccountBean portBean = AppSettings.account;
                String port;
                // The port field follows the SSL choice: encryption 1 reads getImapPortSSL,
                // anything else reads getImapPort, so a port filled in only for the other mode
                // counts as empty.
                if (useSsl) {
                    if (portBean == null || (port = portBean.getImapPortSSL()) == null) {
                        port = "";
                    }
                } else if (portBean == null || (port = portBean.getImapPort()) == null) {
                    port = "";
                }
                if (host.length() == 0 || port.length() == 0) {
                    onFailed.invoke("\u8bf7\u68c0\u67e5\u60a8\u586b\u5199\u7684\u4fe1\u606f\u662f\u5426\u6b63\u786e");
                    return;
                }
                // The port travels only in these properties; connect below is given host, account
                // and password but no port.
                Properties properties = new Properties();
                properties.put("mail.imap.auth", Boolean.TRUE);
                properties.put("mail.imap.host", host);
                properties.put("mail.imap.port", port);
                properties.put("mail.imap.ssl.enable", Boolean.valueOf(useSsl));
                properties.setProperty("mail.imap.partialfetch", "false");
                properties.setProperty("mail.imaps.partialfetch", "false");
                MailAuthenticator mailAuthenticator = new MailAuthenticator(account, password);
                // A new Session is built on every run, bound to this account's authenticator.
                Session session = Session.getInstance(properties, mailAuthenticator);
                try {
                    Folder currentFolder = AppSettings.currentFolder;
                    // An open folder is closed with expunge set to true, and folderName is reset
                    // so no screen keeps pointing at a folder of the old connection.
                    if (currentFolder != null && currentFolder.isOpen()) {
                        Folder openFolder = AppSettings.currentFolder;
                        if (openFolder != null) {
                            openFolder.close(true);
                        }
                        AppSettings.folderName = "";
                    }
                    // The previous store is closed before the new one replaces it, also when the
                    // same account reconnects.
                    Service previousStore = AppSettings.store;
                    if (previousStore != null) {
                        previousStore.close();
                    }
                    // Only the protocol is set; host and credentials come from the connect call.
                    URLName urlName = new URLName("imap", null, -1, null, null, null);
                    Provider provider = session.getProvider("imap");
                    // getProvider throws itself when no imap provider exists; either way the
                    // exception lands in the catch below as an ordinary failure.
                    if (provider.getType() != Provider.Type.STORE) {
                        throw new NoSuchProviderException("invalid provider");
                    }
                    Store store = session.getStore(urlName);
                    // The store is published before connect, so a connect that throws leaves this
                    // new, unconnected store in AppSettings.store; the next run of this case
                    // closes it first.
                    AppSettings.store = store;
                    if (store != null) {
                        store.connect(host, account, password);
                    }
                    // lastAccount moves only after connect returns, so a failed attempt keeps the
                    // account last connected.
                    AppSettings.lastAccount = account;
                    // Emptying the list makes the next id 17 run reseed its four default tabs
                    // instead of reusing names from the previous account.
                    AppSettings.folders.clear();
                    onSuccess.invoke();
                    return;
                } catch (Exception exception) {
                    // Any failure here, from closing the old folder to connecting, is reported
                    // with the same message as missing input.
                    exception.printStackTrace();
                    onFailed.invoke("\u8bf7\u68c0\u67e5\u60a8\u586b\u5199\u7684\u4fe1\u606f\u662f\u5426\u6b63\u786e");
                    return;
                }
            case 17:
                Function1 onFolderFailed = (Function1) target;
                Function1 onFolderSuccess = (Function1) argument;
                Intrinsics.checkNotNullParameter(onFolderFailed, "$onFailed");
                Intrinsics.checkNotNullParameter(onFolderSuccess, "$onSuccess");
                // The store is not checked for being connected; a closed store fails inside the
                // try and reports through the catch.
                Store connectedStore = AppSettings.store;
                // With no store, or no default folder, the failure callback runs.
                if (connectedStore != null) {
                    try {
                        Folder defaultFolder = connectedStore.getDefaultFolder();
                        if (defaultFolder == null) {
                            onFolderFailed.invoke("\u8bf7\u6c42\u5931\u8d25");
                            return;
                        }
                        ArrayList folders = AppSettings.folders;
                        // Seeding happens only on an empty list, that is after id 16 cleared it;
                        // otherwise the beans from the previous run, with their already resolved
                        // names, are updated in place.
                        if (folders.isEmpty()) {
                            folders.add(new FolderBean(FolderType.INBOX.typeId, "\u6536\u4ef6\u7bb1", "", 0));
                            folders.add(new FolderBean(FolderType.SENT_MESSAGES.typeId, "\u5df2\u53d1\u9001", "", 0));
                            folders.add(new FolderBean(FolderType.DRAFTS.typeId, "\u8349\u7a3f\u7bb1", "", 0));
                            folders.add(new FolderBean(FolderType.DELETED_MESSAGES.typeId, "\u56de\u6536\u7ad9", "", 0));
                        }
                        // Pass one resolves each folder type's server name; when the iterator is
                        // exhausted, pass two counts messages and returns, so this loop always
                        // leaves through a return or the catch.
                        Iterator<FolderType> typeIterator = FolderType.all.iterator();
                        while (true) {
                            if (!typeIterator.hasNext()) {
                                // list() with no pattern returns only the default folder's direct
                                // children.
                                Folder[] subFolders = defaultFolder.list();
                                Intrinsics.checkNotNullExpressionValue(subFolders, "list(...)");
                                for (Folder subFolder : subFolders) {
                                    String fullName = subFolder.getFullName();
                                    int messageCount = subFolder.getMessageCount();
                                    // A linear search for the first bean whose name equals the
                                    // server's full name; server folders with no bean get no tab
                                    // and are never added.
                                    Iterator nameIterator = folders.iterator();
                                    Object nameMatch;
                                    while (true) {
                                        if (nameIterator.hasNext()) {
                                            Object candidate = nameIterator.next();
                                            if (Intrinsics.areEqual(((FolderBean) candidate).getFolderName(), fullName)) {
                                                nameMatch = candidate;
                                                break;
                                            }
                                        } else {
                                            nameMatch = null;
                                            break;
                                        }
                                    }
                                    FolderBean folderBean = (FolderBean) nameMatch;
                                    // Only tabs that matched a server folder get a new count; the
                                    // others keep the count they had, 0 for freshly seeded ones.
                                    if (folderBean != null) {
                                        ((FolderBean) folders.get(folders.indexOf(folderBean))).setCount(messageCount);
                                    }
                                }
                                // A copy goes out: a next connection empties AppSettings.folders
                                // while the screens may still be reading the list they were given.
                                onFolderSuccess.invoke(new ArrayList(folders));
                                return;
                            }
                            FolderType folderType = typeIterator.next();
                            String folderName = folderType.folderName;
                            // Resolution order: folderName if that folder exists, otherwise
                            // fallbackName if it exists, otherwise "". For example, when only the
                            // fallback name exists on the server, the tab takes the fallback name.
                            String resolvedName = folderType.fallbackName;
                            if (defaultFolder.getFolder(folderName).exists()) {
                                resolvedName = folderType.folderName;
                            } else if (!defaultFolder.getFolder(resolvedName).exists()) {
                                resolvedName = "";
                            }
                            // The first bean with this type's typeId; types in FolderType.all
                            // without a seeded bean find nothing and are skipped.
                            Iterator typeMatchIterator = folders.iterator();
                            Object typeMatch;
                            while (true) {
                                if (typeMatchIterator.hasNext()) {
                                    Object candidate = typeMatchIterator.next();
                                    if (((FolderBean) candidate).getTypeId() == folderType.typeId) {
                                        typeMatch = candidate;
                                        break;
                                    }
                                } else {
                                    typeMatch = null;
                                    break;
                                }
                            }
                            FolderBean typedBean = (FolderBean) typeMatch;
                            if (typedBean != null) {
                                // A resolved name renames the tab; when neither name exists on the
                                // server the tab is dropped, so the list can end up shorter than
                                // four.
                                if (resolvedName.length() > 0) {
                                    ((FolderBean) folders.get(folders.indexOf(typedBean))).setFolderName(resolvedName);
                                } else {
                                    folders.remove(typedBean);
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // Server errors while listing or checking folders end in the same failure
                        // message as a missing default folder.
                        exception.printStackTrace();
                        onFolderFailed.invoke("\u8bf7\u6c42\u5931\u8d25");
                        return;
                    }
                }
                // Reached only when AppSettings.store is null, since every path inside the try
                // returns.
                onFolderFailed.invoke("\u8bf7\u6c42\u5931\u8d25");
                return;
            case 18:
                AddMailActivity addMailActivity = (AddMailActivity) target;
                String addMailMessage = (String) argument;
                Intrinsics.checkNotNullParameter(addMailActivity, "this$0");
                Intrinsics.checkNotNullParameter(addMailMessage, "$it");
                ToastUtils.showToast(addMailActivity, addMailMessage);
                return;
            case 19:
                HandMovementAddMailActivity handMovementActivity = (HandMovementAddMailActivity) target;
                String handMovementMessage = (String) argument;
                Intrinsics.checkNotNullParameter(handMovementActivity, "this$0");
                Intrinsics.checkNotNullParameter(handMovementMessage, "$it");
                ToastUtils.showToast(handMovementActivity, handMovementMessage);
                return;
            case 20:
                BoxFragment boxFragment = (BoxFragment) target;
                ArrayList list = (ArrayList) argument;
                Intrinsics.checkNotNullParameter(boxFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$list");
                // Only the inbox page reports unread counts: with 5 messages of which 2 are
                // unread, the posted event carries 2.
                int typeId = boxFragment.typeId;
                if (typeId == FolderType.INBOX.typeId) {
                    EventBus eventBus = EventBus.getDefault();
                    ArrayList unreadMessages = new ArrayList();
                    for (Object item : list) {
                        if (!((MessageBean) item).isRead()) {
                            unreadMessages.add(item);
                        }
                    }
                    eventBus.post(new TabTipSizeChangeEvent(unreadMessages.size()));
                }
                MailAdAdapter mailAdAdapter = boxFragment.adapter;
                // The adapter may not exist yet; then the list is dropped, though the inbox count
                // event has already been posted.
                if (mailAdAdapter != null) {
                    mailAdAdapter.setNewData(list);
                }
                return;
            case 21:
                BoxFragment messageFragment = (BoxFragment) target;
                String boxMessage = (String) argument;
                Intrinsics.checkNotNullParameter(messageFragment, "this$0");
                Intrinsics.checkNotNullParameter(boxMessage, "$it");
                ToastUtils.showToast(messageFragment, boxMessage);
                // After the error toast the pull-to-refresh spinner is stopped, so the page does
                // not stay in its refreshing state.
                messageFragment.getBinding().mustSmartRefreshLayout.finishRefresh();
                return;
            case 22:
                // The account bean is not null-checked and is posted as given; next runs only
                // after the post call returns.
                MailAccountBean mailAccountEntity = (MailAccountBean) target;
                Function0 next = (Function0) argument;
                Intrinsics.checkNotNullParameter(next, "$next");
                EventBus.getDefault().post(new AccountSelectedEvent(mailAccountEntity));
                next.invoke();
                return;
            case 23:
                DraftBoxFragment draftBoxFragment = (DraftBoxFragment) target;
                ArrayList draftTabs = (ArrayList) argument;
                Intrinsics.checkNotNullParameter(draftBoxFragment, "this$0");
                Intrinsics.checkNotNullParameter(draftTabs, "$data");
                // tabIndex must be a valid index into draftTabs, otherwise get throws before any
                // folder is loaded.
                draftBoxFragment.curFolderName = ((FolderBean) draftTabs.get(draftBoxFragment.tabIndex)).getFolderName();
                Log.d("zl", "loadTab: mCurFolderName = " + draftBoxFragment.curFolderName);
                draftBoxFragment.loadFolder(draftBoxFragment.curFolderName);
                return;
            case 24:
                DraftBoxFragment draftFragment = (DraftBoxFragment) target;
                MessageBean bean = (MessageBean) argument;
                Intrinsics.checkNotNullParameter(draftFragment, "this$0");
                Intrinsics.checkNotNullParameter(bean, "$bean");
                // The draft is appended at the end of the adapter's current rows.
                draftFragment.mailAdapter.addData(bean);
                return;
            case 25:
                MailCenterDrawerFragment drawerFragment = (MailCenterDrawerFragment) target;
                ArrayList drawerTabs = (ArrayList) argument;
                Intrinsics.checkNotNullParameter(drawerFragment, "this$0");
                Intrinsics.checkNotNullParameter(drawerTabs, "$data");
                MailCenterTabAdapter drawerTabAdapter = drawerFragment.tabAdapter;
                // The list goes in before the selection so the selected position refers to the new
                // tabs; the chosen tab's name is stored in folderName and loaded in one step.
                drawerTabAdapter.setList(drawerTabs);
                drawerTabAdapter.setSelectedPosition(drawerFragment.tabIndex);
                drawerFragment.loadFolder(drawerFragment.folderName = ((FolderBean) drawerTabs.get(drawerFragment.tabIndex)).getFolderName());
                return;
            case 26:
                MailCenterFragment centerFragment = (MailCenterFragment) target;
                ArrayList centerTabs = (ArrayList) argument;
                Intrinsics.checkNotNullParameter(centerFragment, "this$0");
                Intrinsics.checkNotNullParameter(centerTabs, "$data");
                MailCenterTabAdapter centerTabAdapter = centerFragment.tabAdapter;
                centerTabAdapter.setList(centerTabs);
                // selectedTab must be within centerTabs, or get throws after the adapter has
                // already been updated.
                centerTabAdapter.setSelectedPosition(centerFragment.selectedTab);
                centerFragment.loadFolder(centerFragment.folderName = ((FolderBean) centerTabs.get(centerFragment.selectedTab)).getFolderName());
                return;
            case 27:
                MainActivity mainActivity = (MainActivity) target;
                TabChangeEvent event = (TabChangeEvent) argument;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The event's contents are not read; this case always selects tab 1.
                mainActivity.selectTab(1);
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) target;
                List keywords = (List) argument;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                ActivitySearchBinding searchBinding = searchActivity.getBinding();
                // A null keyword list throws here rather than reaching the adapter.
                Intrinsics.checkNotNull(keywords);
                // toList makes a new list, so later changes to the list passed in do not reach the
                // adapter built from it.
                List keywordsCopy = CollectionsKt.toList(keywords);
                HistoryTagAdapter tagAdapter = new HistoryTagAdapter(searchActivity, keywordsCopy);
                searchBinding.historyTagLayout.setAdapter(tagAdapter);
                return;
        }
    }
}
