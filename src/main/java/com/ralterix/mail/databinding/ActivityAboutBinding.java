/*
 * Holds typed references to the about screen's views so code can reach them without lookups.
 * ActivityAboutBindingImpl finds the views in the inflated layout and passes them to this
 * constructor, which stores each one once in a final field.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralterix.android.extrainfo.ExtraInfoLayout;

/**
 * 关于我们
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    /** 备案等附加信息 (extra_info_layout) */
    @NonNull
    public final ExtraInfoLayout extraInfoLayout;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** 版本号 (must_version_tv) */
    @NonNull
    public final TextView mustVersionTv;

    public ActivityAboutBinding(Object _bindingComponent, View _root
            , ExtraInfoLayout extraInfoLayout
            , ImageView mustBackAny
            , TextView mustVersionTv) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, so these fields are
        // plain view references.
        super(_bindingComponent, _root, 0);
        this.extraInfoLayout = extraInfoLayout;
        this.mustBackAny = mustBackAny;
        this.mustVersionTv = mustVersionTv;
    }
}
