/*
 * Hosts the three-tab main screen: a ViewPager2 with swiping turned off, holding MainFragment,
 * MailCenterFragment and MyFragment, and a bottom bar in tabContainer with one inflated tab view
 * per fragment, in the same order. initView first starts a CheckChain at its first required step,
 * then builds the tab lists, the bar and the pager. The page-change callback calls updateTabs to
 * keep the bar in step with the pager, and selectTab switches pages and may ask AdLoader for an
 * insert ad. The tab lists stay null until initView runs, and the bar code finds tab views by
 * fragment index, so both must keep the same count and order.
 */
package com.ralterix.mail.ui.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.mail.actions.MainActivityClickListener;
import app.mail.actions.MainActivityCollector;
import app.mail.actions.GlideCacheCleaner;
import app.mail.actions.TabSwitchAdLambda;
import app.mail.ad.AdLoader;
import callbacks.ActionCallback;
import check.ActivityCheck;
import check.CheckChain;
import check.CheckStep;
import check.PrivacyCheck;
import org.koin.core.component.KoinComponent;
import clicks.ClickAction;
import events.MailLinkChangeEvent;
import events.TabChangeEvent;
import events.TabTipSizeChangeEvent;
import initializer.ViewModelInitializer;
import host.CheckHost;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.LazyThreadSafetyMode;
import lists.CheckList;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import common.ViewClickHelper;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.util.Util;
import com.csxa.mailbox.R;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.mail.databinding.ActivityMainBinding;
import com.ralterix.mail.databinding.ItemMainTabBinding;
import com.ralterix.mail.ui.BaseActivity;
import com.ralterix.mail.ui.viewmodel.TabSwitchInsertAdViewModel;

import jalvelin.AppSettings;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import support.DeferredTask;

public final class MainActivity extends BaseActivity<ActivityMainBinding> implements KoinComponent, CheckHost {
    /**
     * The page initView leaves showing when the stored launch tab is 0; its shownTabs entry is set
     * to false there.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Icon drawable ids per tab, filled in initView; the -1 entry marks the middle tab.
     */
    public ArrayList tabIconResIds;
    /**
     * Tab titles, parallel to tabIconResIds by index.
     */
    public ArrayList tabTitles;
    /**
     * Page fragments in tab order; the adapter returns these same instances, and updateTabs and
     * onTabTipSizeChangeEvent use their indices to find the tab views in tabContainer.
     */
    public ArrayList tabFragments;
    /**
     * LazyThreadSafetyMode.NONE creates the view model on first access without locking, so these
     * two lazies must only be read from the main thread.
     */
    public final Lazy requestViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 8));
    /**
     * Holds the shownTabs flags and tabSwitchCount that initView and selectTab write and read.
     */
    public final Lazy tabSwitchViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 9));

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Marks tab pos as selected and every other tab as unselected, and makes only the selected
     * title bold; for pos 2, child 2 becomes selected and bold while children 0 and 1 are reset. A
     * pos outside 0..2 leaves every tab unselected. Called before initView, it throws because
     * tabFragments is still null.
     */
    public final void updateTabs(int pos) {
        Iterable mTabFragments = tabFragments;
        if (mTabFragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
            throw null;
        }
        int i = 0;
        Iterator it = mTabFragments.iterator();
        while (it.hasNext()) {
            int next = i + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE; with three tabs it cannot
            // trigger.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            it.next();
            ImageView ivIcon = getBinding().tabContainer.getChildAt(i).findViewById(R.id.must_icon_iv);
            TextView tvTitle = getBinding().tabContainer.getChildAt(i).findViewById(R.id.must_title_tv);
            if (ivIcon != null) {
                ivIcon.setSelected(i == pos);
            }
            if (tvTitle != null) {
                tvTitle.setSelected(i == pos);
            }
            if (i == pos) {
                if (tvTitle != null) {
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                if (tvTitle != null) {
                    tvTitle.setTypeface(Typeface.DEFAULT);
                }
            }
            i = next;
        }
    }

    @Override
    public final void onDestroy() {
        // release Glide's memory caches
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this);
        // Glide's clearMemory must run on the main thread; assertMainThread throws on any other
        // thread, so the failure shows up before the clear.
        Util.assertMainThread();
        glide.clearMemory();

        // The lifecycle scope is already cancelled in onDestroy, so the disk cache is cleared in
        // the global scope.
        BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> GlideCacheCleaner.INSTANCE.clear(this, (Continuation) continuation));
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailLinkChangeEvent(MailLinkChangeEvent mailLinkChangeEvent) {
        Intrinsics.checkNotNullParameter(mailLinkChangeEvent, "event");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTabChangeEvent(final TabChangeEvent tabChangeEvent) {
        Intrinsics.checkNotNullParameter(tabChangeEvent, "event");
        // ThreadMode.MAIN delivers on the main thread; the tab change is deferred by posting a
        // DeferredTask, holding this activity and the event, to tabContainer to run 500 ms later.
        getBinding().tabContainer.postDelayed(new DeferredTask(27, this, tabChangeEvent), 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onTabTipSizeChangeEvent(TabTipSizeChangeEvent tabTipSizeChangeEvent) {
        Intrinsics.checkNotNullParameter(tabTipSizeChangeEvent, "event");
        Iterable mTabFragments = tabFragments;
        if (mTabFragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
            throw null;
        }
        int i = 0;
        Iterator it = mTabFragments.iterator();
        while (it.hasNext()) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            it.next();
            TextView tvTip = getBinding().tabContainer.getChildAt(i).findViewById(R.id.must_tip_tv);
            if (i == 2) {
                if (tabTipSizeChangeEvent.size > 0) {
                    if (tvTip != null) {
                        ViewClickHelper.visible(tvTip);
                    }
                } else {
                    if (tvTip != null) {
                        ViewClickHelper.gone(tvTip);
                    }
                }
                if (tvTip != null) {
                    tvTip.setText(String.valueOf(tabTipSizeChangeEvent.size));
                }
            }
            i = next;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initData() {
        // Runs in the lifecycle scope, so the MainActivityCollector work is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> MainActivityCollector.INSTANCE.collect(this, (Continuation) continuation));
    }

    @Override
    public final void initView() {
        // A PrivacyCheck and one more ActivityCheck are added only while AdLocalCache has no
        // recorded privacy agreement.
        CheckList checks = new CheckList();
        checks.add(new ActivityCheck(this));
        checks.add(new ActivityCheck(this));

        if (!AdLocalCache.INSTANCE.isPrivacyAgree()) {
            checks.add(new PrivacyCheck(this, this));
            checks.add(new ActivityCheck(this));
        }

        CheckChain chain = new CheckChain(checks, new ActionCallback(this, 3));

        // start with the first step that is required
        CheckStep checkStep = null;
        Iterator it = chain.steps.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object step = it.next();
            if (((CheckStep) step).isRequired()) {
                checkStep = (CheckStep) step;
                break;
            }
        }
        // If no step is required, current stays null and nothing starts; otherwise that step is
        // started with the chain as its argument.
        chain.current = checkStep;
        if (checkStep != null) {
            checkStep.start(chain);
        }

        // Three lists parallel to the fragments below; the middle entry has icon -1 and an empty
        // title.
        tabIconResIds = CollectionsKt.arrayListOf(new Integer[]{R.drawable.ic_tab_main, -1, R.drawable.ic_tab_my});
        tabTitles = CollectionsKt.arrayListOf(new String[]{"我的邮箱", "", "个人中心"});
        Fragment mainFragment = new MainFragment();
        mainFragment.setArguments(new Bundle());
        Fragment mailCenterFragment = new MailCenterFragment();
        mailCenterFragment.setArguments(new Bundle());
        Fragment myFragment = new MyFragment();
        myFragment.setArguments(new Bundle());
        ArrayList fragments = CollectionsKt.arrayListOf(new Fragment[]{mainFragment, mailCenterFragment, myFragment});
        // Assigned before the bar loop and the adapter, because both read tabFragments.
        tabFragments = fragments;

        // Adds one tab view per fragment to tabContainer in list order; updateTabs and
        // onTabTipSizeChangeEvent depend on that order.
        int i = 0;
        Iterator tabIterator = fragments.iterator();
        while (tabIterator.hasNext()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            tabIterator.next();
            ActivityMainBinding mainBinding = getBinding();
            ItemMainTabBinding tabBinding = ItemMainTabBinding.inflate(LayoutInflater.from(this));
            Intrinsics.checkNotNullExpressionValue(tabBinding, "inflate(...)");
            View root = tabBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // Width 0 with weight 1 and full height splits the bar evenly, a
            // third to each of the three tabs.
            root.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

            if (tabIconResIds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabIconResIds");
                throw null;
            }
            Integer iconResId = (Integer) tabIconResIds.get(i);
            // Icon, title and click listener are set only when the icon id is not -1 and the title
            // is non-empty. For the middle tab (-1 and "") both checks fail, so its view is added
            // blank and with no listener.
            if (iconResId == null || iconResId != -1) {
                if (tabTitles == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabTitles");
                    throw null;
                }
                if (((CharSequence) tabTitles.get(i)).length() > 0) {
                    ImageView iconView = tabBinding.mustIconIv;
                    if (tabIconResIds == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTabIconResIds");
                        throw null;
                    }
                    Object iconRes = tabIconResIds.get(i);
                    Intrinsics.checkNotNullExpressionValue(iconRes, "get(...)");
                    iconView.setImageResource(((Number) iconRes).intValue());
                    TextView titleView = tabBinding.mustTitleTv;
                    if (tabTitles == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTabTitles");
                        throw null;
                    }
                    titleView.setText((CharSequence) tabTitles.get(i));
                    // The listener receives the tab index i, so each tap is tied to its position.
                    root.setOnClickListener(new MainActivityClickListener(this, i));
                }
            }
            // The first tab starts selected and bold to match the pager's initial item 0, before
            // any page callback has run.
            if (i == 0) {
                tabBinding.mustIconIv.setSelected(true);
                tabBinding.mustTitleTv.setSelected(true);
                tabBinding.mustTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
            }
            mainBinding.tabContainer.addView(root);
            i = nextIndex;
        }

        Collection fragmentList = tabFragments;
        if (fragmentList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
            throw null;
        }
        // ViewPager2 rejects an offscreen limit below 1 other than its default marker, so the
        // limit is set only for a non-empty list; with three pages, all of them stay alive.
        if (!fragmentList.isEmpty()) {
            ActivityMainBinding mainBinding = getBinding();
            ArrayList pages = tabFragments;
            if (pages == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
                throw null;
            }
            mainBinding.viewPager.setOffscreenPageLimit(pages.size());
        }

        // Returns the already built instances from tabFragments by position instead of creating
        // new ones; the item count follows the list size.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                if (tabFragments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
                    throw null;
                }
                return tabFragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                if (tabFragments == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabFragments");
                    throw null;
                }
                Object fragment = tabFragments.get(position);
                Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
                return (Fragment) fragment;
            }
        };
        ActivityMainBinding mainBinding = getBinding();
        mainBinding.viewPager.setAdapter(adapter);
        // With swiping off, pages change only programmatically, for example through selectTab.
        getBinding().viewPager.setUserInputEnabled(false);
        ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including ones made by setCurrentItem.
                updateTabs(position);
            }
        };
        mainBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // This view may be absent from the layout, so it is looked up by id and null-checked
        // instead of being read from the binding.
        View mailCenterView=getBinding().getRoot().findViewById(R.id.must_mail_center_any);
        if (mailCenterView!=null)
            ViewClickHelper.setOnClick(mailCenterView, new ClickAction(this, 10));

        // A non-zero stored launch tab opens tab 1, and its shownTabs entry is set to false before
        // selectTab so this start-up switch skips the insert ad; otherwise tab 0 gets the false
        // entry. Tabs with no entry make get(index, true) return true.
        if (AppSettings.getLaunchTab()!=0){
            ((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).shownTabs.put(1, false);
            selectTab(1);
        }else {
            ((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).shownTabs.put(DEFAULT_POSITION, false);
        }

    }

    /**
     * Returns early when index is already current; otherwise it switches without animation,
     * updates the bar (the page callback does so too, which is harmless because it only sets
     * state) and stores index as tabSwitchCount. An insert ad is requested unless shownTabs holds
     * false for index: after a start on tab 0, selecting tab 2 requests one and selecting tab 0
     * does not.
     */
    public final void selectTab(int index) {
        if (index == getBinding().viewPager.getCurrentItem()) return;

        getBinding().viewPager.setCurrentItem(index, false);
        updateTabs(index);

        ((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).tabSwitchCount = index;
        if (((TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue()).shownTabs.get(index, true)) {
            AdLoader.loadInsertAd(10, this, new TabSwitchAdLambda(this, index), null);
        }
    }
}
