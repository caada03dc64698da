/*
 * Gives the home screen typed access to a bottom tab strip and a ViewPager2 page container, both
 * set once by the constructor from views the subclass resolves.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 首页
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /** 底部标签栏 */
    @NonNull
    public final LinearLayout tabContainer;
    /**
     * Page container, filled by the subclass from slot 1.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root
            , LinearLayout tabContainer
            , ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.tabContainer = tabContainer;
        this.viewPager = viewPager;
    }
}
