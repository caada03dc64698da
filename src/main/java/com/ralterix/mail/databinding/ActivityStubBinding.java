/*
 * Base binding for a container layout that offers only its root view and tracks no observable
 * fields.
 */
package com.ralterix.mail.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 页面容器
 */
public abstract class ActivityStubBinding extends ViewDataBinding {
    public ActivityStubBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
