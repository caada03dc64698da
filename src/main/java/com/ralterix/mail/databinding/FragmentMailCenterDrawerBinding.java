/*
 * Declares, as an abstract ViewDataBinding, eighteen final view fields for a mail-center layout
 * that includes a DrawerLayout, and fills them all from a single constructor. Subclasses pass
 * views they have already resolved, in constructor order, which differs from the order the fields
 * are declared in. The super call registers zero observed local fields, so no field-change
 * tracking is set up here.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 邮箱中心
 */
public abstract class FragmentMailCenterDrawerBinding extends ViewDataBinding {
    @NonNull
    public final CardView accountCard;
    @NonNull
    public final ImageView accountIcon;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout mustReadAny;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final MyMailEmptyView mustEmptyView;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView mustWriteAny;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView readAllText;
    @NonNull
    public final RecyclerView mustRecyclerView;
    @NonNull
    public final ShapeTextView mustSearchAny;
    @NonNull
    public final TextView unreadSizeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView mustTabRv;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameter order matters to subclasses: four ImageViews, four TextViews and two RecyclerViews
     * share types, so swapped arguments still compile and land in the wrong fields.
     */
    public FragmentMailCenterDrawerBinding(Object _bindingComponent, View _root
            , ConstraintLayout constraintLayout, DrawerLayout drawerLayout, ImageView menuIcon
            , ImageView accountIcon, ImageView topIcon, CardView accountCard, MyMailEmptyView mustEmptyView, NestedScrollView nestedScrollView
            , TextView readAllText, LinearLayout mustReadAny, RecyclerView mustRecyclerView, ShapeTextView mustSearchAny, SmartRefreshLayout refreshLayout
            , RecyclerView mustTabRv, TextView titleText, TextView unreadSizeText, ImageView mustWriteAny, TextView accountText) {
        // The third argument is the count of observed local fields; 0 means this class registers
        // none.
        super(_bindingComponent, _root, 0);
        this.accountCard = accountCard;
        this.accountIcon = accountIcon;
        this.accountText = accountText;
        this.constraintLayout = constraintLayout;
        this.mustReadAny = mustReadAny;
        this.drawerLayout = drawerLayout;
        this.mustEmptyView = mustEmptyView;
        this.menuIcon = menuIcon;
        this.mustWriteAny = mustWriteAny;
        this.nestedScrollView = nestedScrollView;
        this.readAllText = readAllText;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
        this.unreadSizeText = unreadSizeText;
        this.titleText = titleText;
        this.mustTabRv = mustTabRv;
        this.topIcon = topIcon;
        this.refreshLayout = refreshLayout;
    }

}
