/*
 * Gives the mailbox management screen typed access to its back button, its account list and the
 * add-mail entry. The subclass resolves the views and passes them to the constructor, which stores
 * each in a final field and registers no observable fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * 邮箱管理
 */
public abstract class ActivityMailAccountBinding extends ViewDataBinding {
    /** 添加邮箱 (btn_add_mail) */
    @NonNull
    public final ShapeLinearLayout btnAddMail;
    /** 返回 (must_back_any) */
    @NonNull
    public final ImageView mustBackAny;
    /** 邮箱列表 (must_mail_list_rv) */
    @NonNull
    public final RecyclerView mustMailListRv;

    public ActivityMailAccountBinding(Object _bindingComponent, View _root
            , ShapeLinearLayout btnAddMail
            , ImageView mustBackAny
            , RecyclerView mustMailListRv) {
        super(_bindingComponent, _root, 0);
        this.btnAddMail = btnAddMail;
        this.mustBackAny = mustBackAny;
        this.mustMailListRv = mustMailListRv;
    }
}
