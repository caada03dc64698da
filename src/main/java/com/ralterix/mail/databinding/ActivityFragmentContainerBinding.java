/*
 * Base binding for a container screen that exposes only its root view and tracks no views by id
 * and no observable fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 邮件夹容器
 */
public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
    public ActivityFragmentContainerBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
