/*
 * Runnable that switches one of three fragments between a populated state and an empty state. kind
 * picks the fragment class and binding: 0 the draft box, 1 the mail center drawer, any other value
 * the mail center, and target must be that class or the cast throws ClassCastException. With
 * hasItems true, mustSearchAny and the list show and the empty view hides; otherwise the list and
 * controls hide and isEmpty alone decides the empty view. Kind 1 and the mail center branch also
 * set mustTabRv, mustReadAny, mustWriteAny and a header text, and kind 1 also switches the
 * fragment's menu.
 */
package app.mail.actions;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralterix.mail.core.MailAccountBean;
import com.ralterix.mail.databinding.FragmentDraftBoxBinding;
import com.ralterix.mail.databinding.FragmentMailCenterBinding;
import com.ralterix.mail.databinding.FragmentMailCenterDrawerBinding;
import com.ralterix.mail.ui.BaseFragment;
import com.ralterix.mail.ui.main.DraftBoxFragment;
import com.ralterix.mail.ui.main.MailCenterDrawerFragment;
import com.ralterix.mail.ui.main.MailCenterFragment;


import jalvelin.AppSettings;

public final class VisibilityUpdater implements java.lang.Runnable {

    /**
     * Declared as BaseFragment and cast on run to the class that kind names.
     */
    @NonNull
    public final BaseFragment target;

    /**
     * When true, the populated layout is shown and isEmpty is never read.
     */
    public final boolean hasItems;

    /**
     * Read only when hasItems is false: true hides the empty view too, false shows it.
     */
    public final boolean isEmpty;

    /**
     * 0 draft box, 1 drawer, anything else mail center.
     */
    public final int kind;

    /**
     * Takes the flags in the order hasItems then isEmpty; both are boolean, so swapping them at a
     * call site compiles without complaint.
     */
    public VisibilityUpdater(@NonNull BaseFragment target, boolean hasItems, boolean isEmpty, int kind) {
        this.kind = kind;
        this.target = target;
        this.hasItems = hasItems;
        this.isEmpty = isEmpty;
    }

    @Override
    public final void run() {
        // There is no case 2; every kind other than 0 and 1 runs the mail center branch, e.g. 2, 7
        // or -1.
        switch (this.kind) {
            case 0: {
                DraftBoxFragment fragment = (DraftBoxFragment) this.target;
                boolean hasItems = this.hasItems;
                boolean isEmpty = this.isEmpty;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentDraftBoxBinding binding = fragment.getBinding();
                // The draft box layout has only empty, search and list views, so this branch sets
                // three views and no header.
                if (hasItems) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                    binding.mustSearchAny.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                    binding.mustRecyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                // isEmpty true hides the empty view as well, so hasItems false with isEmpty true
                // leaves all three views gone.
                if (isEmpty) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.VISIBLE);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                binding.mustSearchAny.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                // The list hides in both empty cases; only the empty view depends on isEmpty.
                binding.mustRecyclerView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                MailCenterDrawerFragment fragment = (MailCenterDrawerFragment) this.target;
                boolean hasItems = this.hasItems;
                boolean isEmpty = this.isEmpty;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentMailCenterDrawerBinding binding = fragment.getBinding();
                // Besides the draft box views, the drawer has mustTabRv, mustReadAny and
                // mustWriteAny, all set below.
                if (hasItems) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustTabRv, "mustTabRv");
                    binding.mustTabRv.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                    binding.mustSearchAny.setVisibility(View.VISIBLE);
                    String folder = AppSettings.currentFolder();
                    // mustReadAny is shown only when the current folder matches "INBOX" or "收件箱"
                    // exactly; every other folder hides it. The folder comes from
                    // AppSettings.currentFolder(), not from this fragment.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(folder, "INBOX") && !kotlin.jvm.internal.Intrinsics.areEqual(folder, "收件箱")) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                        binding.mustReadAny.setVisibility(View.GONE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                        binding.mustReadAny.setVisibility(View.VISIBLE);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                    binding.mustRecyclerView.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustWriteAny, "mustWriteAny");
                    binding.mustWriteAny.setVisibility(View.VISIBLE);
                    // Same header rebuild as a tab tap in MailCenterItemClickListener, so the
                    // unread header is refreshed whenever the drawer becomes populated.
                    fragment.getBinding().unreadSizeText.setText(app.common.SpannedKt.spanned(new MailCenterDrawerCallback(fragment, 17)));
                    // The menu is enabled only in the populated state and disabled in the empty
                    // one.
                    fragment.setMenuEnabled(true);
                    return;
                }
                // Same isEmpty rule as the draft box: true hides every view this branch touches
                // except the tab list.
                if (isEmpty) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.VISIBLE);
                }
                // Unlike the mail center branch, the drawer keeps mustTabRv visible while empty,
                // so the folder tabs stay on screen; the menu is turned off instead.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustTabRv, "mustTabRv");
                binding.mustTabRv.setVisibility(View.VISIBLE);
                fragment.setMenuEnabled(false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                binding.mustSearchAny.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                binding.mustReadAny.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                binding.mustRecyclerView.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustWriteAny, "mustWriteAny");
                binding.mustWriteAny.setVisibility(View.GONE);
                // The unread header gives way to the fixed title while there are no items.
                binding.unreadSizeText.setText("邮件中心");
                return;
            }
            default: {
                MailCenterFragment fragment = (MailCenterFragment) this.target;
                boolean hasItems = this.hasItems;
                boolean isEmpty = this.isEmpty;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentMailCenterBinding binding = fragment.getBinding();
                // Same populated layout as the drawer, except the header shows the account instead
                // of an unread count and no menu is touched.
                if (hasItems) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustTabRv, "mustTabRv");
                    binding.mustTabRv.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                    binding.mustSearchAny.setVisibility(View.VISIBLE);
                    String folder = AppSettings.currentFolder();
                    // Same exact-match INBOX or 收件箱 rule as the drawer branch, also read from
                    // AppSettings.currentFolder().
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(folder, "INBOX") && !kotlin.jvm.internal.Intrinsics.areEqual(folder, "收件箱")) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                        binding.mustReadAny.setVisibility(View.GONE);
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                        binding.mustReadAny.setVisibility(View.VISIBLE);
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                    binding.mustRecyclerView.setVisibility(View.VISIBLE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustWriteAny, "mustWriteAny");
                    binding.mustWriteAny.setVisibility(View.VISIBLE);
                    // A null currentAccount and a null account string both end as an empty title,
                    // which then falls back to the fixed 邮件中心; e.g. no account selected shows
                    // 邮件中心, an account named work shows work.
                    String title = null;
                    MailAccountBean mailAccountBean = fragment.currentAccount;
                    if (mailAccountBean != null) {
                        title = mailAccountBean.getMailAccount();
                    }
                    if (title == null) {
                        title = "";
                    }
                    binding.titleText.setText(title.length() == 0 ? "邮件中心" : title);
                    return;
                }
                // Same isEmpty rule as the other branches.
                if (isEmpty) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.GONE);
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustEmptyView, "mustEmptyView");
                    binding.mustEmptyView.setVisibility(View.VISIBLE);
                }
                // Here the tab list hides too, unlike the drawer's empty state.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustTabRv, "mustTabRv");
                binding.mustTabRv.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustSearchAny, "mustSearchAny");
                binding.mustSearchAny.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustReadAny, "mustReadAny");
                binding.mustReadAny.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustRecyclerView, "mustRecyclerView");
                binding.mustRecyclerView.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.mustWriteAny, "mustWriteAny");
                binding.mustWriteAny.setVisibility(View.GONE);
                // The title resets to the fixed text whatever currentAccount holds.
                binding.titleText.setText("邮件中心");
                return;
            }
        }
    }
}
