/*
 * Binds the privacy dialog layout by direct id lookup rather than through a data-binding base
 * class. The static inflate method inflates the layout, finds six child views one after another,
 * and only when all are present builds the instance through the private constructor; the first
 * missing one ends the chain and its id is reported in the exception. After that the fields are
 * final, and getRoot returns the LinearLayout that inflate cast from the inflated root.
 */
package com.ralterix.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;

/**
 * 隐私政策弹窗（dialog_privacy），view-binding style: no data-binding mapper, views looked up by id.
 */
public final class DialogPrivacyBinding {
    @NonNull
    private final LinearLayout rootView;
    /** 同意 */
    @NonNull
    public final ShapeTextView mustAgreeAny;
    /** 欢迎语 */
    @NonNull
    public final TextView mustBusinessTv;
    /** 已阅读勾选标记，选中态为已勾选 */
    @NonNull
    public final ImageView mustCheckIv;
    @NonNull
    public final TextView mustContentTv;
    /** 不同意 */
    @NonNull
    public final TextView mustDisagreeAny;
    /** 《用户协议》和《隐私政策》链接 */
    @NonNull
    public final TextView mustPrivacyTv;

    private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView mustAgreeAny,
            @NonNull TextView mustBusinessTv, @NonNull ImageView mustCheckIv, @NonNull TextView mustContentTv,
            @NonNull TextView mustDisagreeAny, @NonNull TextView mustPrivacyTv) {
        this.rootView = rootView;
        this.mustAgreeAny = mustAgreeAny;
        this.mustBusinessTv = mustBusinessTv;
        this.mustCheckIv = mustCheckIv;
        this.mustContentTv = mustContentTv;
        this.mustDisagreeAny = mustDisagreeAny;
        this.mustPrivacyTv = mustPrivacyTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates dialog_privacy without a parent. A required view missing from the layout throws
     * NullPointerException naming its id.
     */
    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must add it to a dialog or window.
        View rootView = inflater.inflate(R.layout.dialog_privacy, null, false);
        // id always holds the id most recently looked up, so when a check fails it names exactly
        // the view that was missing; for example, if must_check_iv is absent, the chain stops at
        // that check with id still equal to R.id.must_check_iv.
        int id = R.id.must_agree_any;
        ShapeTextView mustAgreeAny = ViewBindings.findChildViewById(rootView, id);
        if (mustAgreeAny != null) {
            id = R.id.must_business_tv;
            TextView mustBusinessTv = ViewBindings.findChildViewById(rootView, id);
            if (mustBusinessTv != null) {
                id = R.id.must_check_iv;
                ImageView mustCheckIv = ViewBindings.findChildViewById(rootView, id);
                if (mustCheckIv != null) {
                    id = R.id.must_content_tv;
                    TextView mustContentTv = ViewBindings.findChildViewById(rootView, id);
                    if (mustContentTv != null) {
                        id = R.id.must_disagree_any;
                        TextView mustDisagreeAny = ViewBindings.findChildViewById(rootView, id);
                        if (mustDisagreeAny != null) {
                            id = R.id.must_privacy_tv;
                            TextView mustPrivacyTv = ViewBindings.findChildViewById(rootView, id);
                            if (mustPrivacyTv != null) {
                                // Reached only when all six lookups succeed; the root cast throws
                                // ClassCastException if the layout's root is not a LinearLayout.
                                return new DialogPrivacyBinding((LinearLayout) rootView, mustAgreeAny, mustBusinessTv,
                                        mustCheckIv, mustContentTv, mustDisagreeAny, mustPrivacyTv);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
