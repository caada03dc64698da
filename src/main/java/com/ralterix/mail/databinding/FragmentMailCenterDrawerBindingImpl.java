/*
 * Implements the drawer mail-center binding by forwarding eighteen caller-supplied views,
 * unchanged, to FragmentMailCenterDrawerBinding instead of locating them itself. Unlike the other
 * bindings here, its constructor neither tags the root nor calls invalidateAll. mDirtyFlags starts
 * at 0, so hasPendingBindings is false until a caller invalidates. The dirty-flag methods follow
 * the usual pattern: invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings clears
 * it.
 */
package com.ralterix.mail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.csxa.mailbox.R;
import com.ralterix.mail.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 邮箱中心
 */
public class FragmentMailCenterDrawerBindingImpl extends FragmentMailCenterDrawerBinding  {

    /**
     * Slot 0 is the root by the same convention as the other tables, so the ids here run from 1 to
     * 27.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.must_title_tv, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.must_search_any, 6);
        sViewsWithIds.put(R.id.must_smart_refresh_layout, 7);
        sViewsWithIds.put(R.id.must_nested_scroll_view, 8);
        sViewsWithIds.put(R.id.btn_add, 9);
        sViewsWithIds.put(R.id.must_ad_fl, 10);
        sViewsWithIds.put(R.id.must_read_any, 11);
        sViewsWithIds.put(R.id.must_read_all_any, 12);
        sViewsWithIds.put(R.id.must_unread_size_tv, 13);
        sViewsWithIds.put(R.id.must_recycler_view, 14);
        sViewsWithIds.put(R.id.must_empty_view, 15);
        sViewsWithIds.put(R.id.ll_empty, 16);
        sViewsWithIds.put(R.id.btn_qq, 17);
        sViewsWithIds.put(R.id.tv_title_111, 18);
        sViewsWithIds.put(R.id.btn_163, 19);
        sViewsWithIds.put(R.id.tv_title_222, 20);
        sViewsWithIds.put(R.id.must_write_any, 21);
        sViewsWithIds.put(R.id.cl_menu_account, 22);
        sViewsWithIds.put(R.id.iv_menu_account_bg, 23);
        sViewsWithIds.put(R.id.iv_menu_account_icon, 24);
        sViewsWithIds.put(R.id.tv_menu_account, 25);
        sViewsWithIds.put(R.id.iv_menu_account, 26);
        sViewsWithIds.put(R.id.must_tab_rv, 27);
    }

    public FragmentMailCenterDrawerBindingImpl(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            DrawerLayout drawerLayout, ImageView menuIcon, ImageView accountIcon, ImageView topIcon, CardView accountCard,
            MyMailEmptyView mustEmptyView, NestedScrollView nestedScrollView, TextView readAllText, LinearLayout mustReadAny,
            RecyclerView mustRecyclerView, ShapeTextView mustSearchAny, SmartRefreshLayout refreshLayout,
            RecyclerView mustTabRv, TextView titleText, TextView unreadSizeText, ImageView mustWriteAny,
            TextView accountText) {
        // Arguments reach the base constructor in the order they arrive, so the caller is
        // responsible for matching each view to its parameter.
        super(bindingComponent, root, constraintLayout, drawerLayout, menuIcon, accountIcon, topIcon, accountCard,
                mustEmptyView, nestedScrollView, readAllText, mustReadAny, mustRecyclerView, mustSearchAny, refreshLayout,
                mustTabRv, titleText, unreadSizeText, mustWriteAny, accountText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The constructor never calls this, so the first rebind happens only when a caller invokes
        // invalidateAll.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The field starts at its default of 0, so this is false for a freshly built instance.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id and value while storing nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the views stay exactly as the caller supplied them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
