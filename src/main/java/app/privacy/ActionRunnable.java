/*
 * A task that runs one of two fixed actions, picked by kind: closing a bottom dialog and then
 * running its agree callback, or showing a message on the search screen and emptying its history
 * and result lists.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;
import com.ralterix.mail.ui.main.adapter.MailAdAdapter;
import com.ralterix.mail.ui.main.adapter.MailCenterAdapter;
import com.ralterix.mail.ui.search.SearchActivity;

import app.dialog.BottomDialog;
import kotlin.jvm.functions.Function0;
import toast.ToastUtils;

import java.util.ArrayList;

/**
 * kind 0 means target is a BottomDialog and payload a Function0. Any other kind means a
 * SearchActivity and a message String.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    
   public ActionRunnable(int kind ,Object target,Object payload){
        super();
        this.kind = kind;
        this.target=target;
        this.payload=payload;
    }

    @Override
    public void run() {
        // The casts below depend on kind, so a target or payload of the wrong type throws
        // ClassCastException.
        int kind = this.kind;
        Object payload = this.payload;
        Object target =this.target;
        switch (kind){
            case 0 ->{
                BottomDialog dialog = (BottomDialog) target;
                Function0 onAgree = (Function0) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(onAgree, "$onAgree");
                // The dialog is dismissed before onAgree runs, so the callback always sees it
                // closed.
                dialog.dismiss();
                onAgree.invoke();
            }
            default ->{
                SearchActivity activity = (SearchActivity) target;
                String text = (String) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$it");
                ToastUtils.showToast(activity,text);
                // The history list is replaced with a new empty list and its adapter is told to
                // redraw; the result adapter is cleared only when it exists.
                ArrayList emptyList = new ArrayList();
                MailCenterAdapter historyAdapter = activity.historyAdapter;
                historyAdapter.setList(emptyList);
                historyAdapter.notifyDataSetChanged();
                MailAdAdapter searchResultAdapter = activity.searchResultAdapter;
                if (searchResultAdapter != null) {
                    searchResultAdapter.setNewData(new ArrayList());
                }
            }
        }
    }
}
