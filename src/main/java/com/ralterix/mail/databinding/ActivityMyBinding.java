/*
 * Gives the personal page typed access to eight views: a back button, one FrameLayout and six
 * ShapeTextView entries. The subclass resolves the views and passes them to the constructor, which
 * stores each in a final field and registers no observable fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 我的
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView mustAboutAny;
    /**
     * The only FrameLayout here; the subclass fills it from slot 8.
     */
    @NonNull
    public final FrameLayout mustAdFl;
    @NonNull
    public final ImageView mustBackAny;
    @NonNull
    public final ShapeTextView mustContactAny;
    @NonNull
    public final ShapeTextView mustFeedbackAny;
    @NonNull
    public final ShapeTextView mustPolicyAny;
    @NonNull
    public final ShapeTextView mustServiceAny;
    @NonNull
    public final ShapeTextView mustSettingAny;

    /**
     * Six parameters share the ShapeTextView type, so passing them out of order compiles but wires
     * the fields to the wrong entries.
     */
    public ActivityMyBinding(Object _bindingComponent, View _root
            , ShapeTextView mustAboutAny
            , FrameLayout mustAdFl
            , ImageView mustBackAny
            , ShapeTextView mustContactAny
            , ShapeTextView mustFeedbackAny
            , ShapeTextView mustPolicyAny
            , ShapeTextView mustServiceAny
            , ShapeTextView mustSettingAny) {
        super(_bindingComponent, _root, 0);
        this.mustAboutAny = mustAboutAny;
        this.mustAdFl = mustAdFl;
        this.mustBackAny = mustBackAny;
        this.mustContactAny = mustContactAny;
        this.mustFeedbackAny = mustFeedbackAny;
        this.mustPolicyAny = mustPolicyAny;
        this.mustServiceAny = mustServiceAny;
        this.mustSettingAny = mustSettingAny;
    }
}
