/*
 * Hosts the app's four main tabs (news, video, radio, more) as pages of a ViewPager driven by a
 * bottom navigation bar, and keeps the two in step in both directions. onCreateView builds the
 * pager's adapter first and the bar second, and the bar items are added in the same order as the
 * pages, so a bar position always names the same page. Swipes and taps both run onPageSelected,
 * which records the tab, opens a first-visit screen, resets inner tabs and logs an analytics
 * event. Sticky EventBus events about new versions and push notifications refresh the "more" badge
 * and pass onUpdate down to every page.
 */
package com.sellania.tinnganradio.mvp.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.PushNotiEvent;
import com.sellania.tinnganradio.event.VersionUpEvent;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.mvp.ModuleMore.ProfileFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment.TabRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    public static final String TAG = "MainFragment";
    @BindView(R.id.bottomBar)
    BottomNavigationBar bottomBar;
    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;
    /**
     * Outlives view recreation because the fragment instance is kept, so onResume can restore the
     * last tab; it is also read by onUpdate to hide the badge while the more tab (3) is open.
     */
    private int currentTabIndex = 0;
    private BadgeItem badgeItem;
    /**
     * Kept separately from the adapter so onPageSelected can ask it to load its home advertising
     * without casting the adapter's page.
     */
    private TabRadioFragment tabRadioFragment;

    public MainFragment() {
    }

    public static synchronized MainFragment newInstance() {
        return new MainFragment();
    }

    private MainAdapter pagerAdapter;

    @Override
    public void onResume() {
        // Reapplies the remembered tab, including one requested through selectTab while the view
        // did not exist yet.
        selectTab(currentTabIndex);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, rootView));
        setUp(rootView);
        return rootView;
    }

    @Override
    protected void setUp(View view) {
        setupViewPager();
        setupTabLayout();
    }

    private void setupTabLayout() {
        // Mode and background style are numeric settings of the bottom navigation library.
        bottomBar.setMode(2);
        bottomBar.setBackgroundStyle(1);
        // Removes items left from an earlier view so re-running setup does not duplicate the four
        // tabs.
        bottomBar.clearAll();
        BottomNavigationItem itemMore = new BottomNavigationItem(R.drawable.ic_profile, getResources().getString(R.string.tab_more))
                .setActiveColorResource(R.color.colorAccentDark);

        badgeItem = new BadgeItem()
                .setText("N");
        // Sets the badge state before it is attached to the item: shown when a new version exists
        // or at least one push notification is unread.
        showMoreBadgeIcon(AppStateProvider.getInstance().hasNewVersion() || hasNewsPushNoti());
        itemMore.setTextBadgeItem(badgeItem);
        // Item order must match the adapter order in setupViewPager, because positions are passed
        // straight to the ViewPager.
        bottomBar
                .addItem(new BottomNavigationItem(R.drawable.ic_home, getResources().getString(R.string.tab_news))
                        .setActiveColorResource(R.color.colorAccentDark))
                .addItem(new BottomNavigationItem(R.drawable.ic_video, getResources().getString(R.string.tab_video))
                        .setActiveColorResource(R.color.colorAccentDark))
                .addItem(new BottomNavigationItem(R.drawable.ic_radio, getResources().getString(R.string.tab_radio))
                        .setActiveColorResource(R.color.colorAccentDark))
                .addItem(itemMore)
                .setFirstSelectedPosition(0)
                .initialise();

        bottomBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
                // Switching tabs also closes the player's queue list if a player fragment exists.
                if (((MainActivity) getBaseActivity()).getPlayerFragment() != null)
                    ((MainActivity) getBaseActivity()).getPlayerFragment().hideQueueList();
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // Tapping the active tab again returns that tab's inner pager to its first tab.
                resetFirstTab(position);
            }
        });

    }

    private void setupViewPager() {
        // The adapter and its page fragments are created only once per fragment instance, so a
        // recreated view reuses the same pages.
        if (pagerAdapter == null) {
            pagerAdapter = new MainAdapter(getChildFragmentManager());
            tabRadioFragment = TabRadioFragment.newInstance();
            pagerAdapter.addFragment(TabNewsFragment.newInstance(), getString(R.string.tab_news));
            pagerAdapter.addFragment(TabVideoFragment.newInstance(), getString(R.string.tab_video));
            pagerAdapter.addFragment(tabRadioFragment, getString(R.string.tab_radio));
            pagerAdapter.addFragment(ProfileFragment.newInstance(), getString(R.string.tab_more));
        }

        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 pages on each side keeps all four pages alive whichever tab is shown, so
        // none is destroyed when switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as bar taps, so every tab change goes through this one
                // path.
                AppStateProvider.getInstance().setCurrentTab(position);
                // On first entry to the video or radio tab, open the settings screen for that type
                if (position == 1 && AppStateProvider.getInstance().isFirstEntryVideo()) {
                    if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 2);
                        ((MainActivity) getBaseActivity()).showFragment(15, bundle);
                    }
                } else if (position == 2 && AppStateProvider.getInstance().isFirstEntryRadio()) {
                    if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE", 3);
                        ((MainActivity) getBaseActivity()).showFragment(15, bundle);
                    }
                }
                // Syncing the bar here makes a swipe highlight the matching bar item.
                currentTabIndex = position;
                bottomBar.selectTab(position);

                // Every arrival at a tab resets its inner pager to the first tab, not just a
                // reselect.
                resetFirstTab(position);
                // Leaving the video tab (1) for any other tab asks the activity to show the mini
                // video player.
                if (position != 1) {
                    if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                        ((MainActivity) getBaseActivity()).showVideoPlayerMini(true);
                    }
                }

                if (position == 0) {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), getString(R.string.ga_tab_news), "", "");
                } else if (position == 1) {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), getString(R.string.ga_tab_video), "", "");
                } else if (position == 2) {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), getString(R.string.ga_tab_radio), "", "");
                    if (tabRadioFragment != null) {
                        tabRadioFragment.enableLoadHomeAdvertising();
                    }
                } else if (position == 3) {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), getString(R.string.ga_tab_more), "", "");
                    // Opening the more tab clears its badge; onUpdate keeps it hidden while this
                    // tab stays current.
                    showMoreBadgeIcon(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void selectTab(int position) {
        // Before the view exists only the index is stored; onResume applies it later. bottomBar is
        // bound together with viewPager, so checking one covers both.
        if (viewPager != null) {
            bottomBar.selectTab(position);
            viewPager.setCurrentItem(position);
        }
        currentTabIndex = position;
    }

    /**
     * Switches to the category's top tab, then lets that tab open the category. For position 3
     * only the tab switch happens, since no branch handles it. Relies on the adapter that
     * setupViewPager creates.
     */
    public void selectTabOrOpenTab(CategoryModel categoryModel) {
        selectTab(categoryModel.getPosition());
        Fragment fragment = pagerAdapter.getItem(categoryModel.getPosition());
        if (categoryModel.getPosition() == 0) {
            if (fragment instanceof TabNewsFragment) {
                ((TabNewsFragment) fragment).selectTabOrOpenTab(categoryModel);
            }
        } else if (categoryModel.getPosition() == 1) {
            if (fragment instanceof TabVideoFragment) {
                ((TabVideoFragment) fragment).selectTabOrOpenTab(categoryModel);
            }
        } else if (categoryModel.getPosition() == 2) {
            if (fragment instanceof TabRadioFragment) {
                ((TabRadioFragment) fragment).selectTabOrOpenTab(categoryModel);
            }
        }
    }

    /**
     * Position 3 (more) has no inner pager, so nothing is reset there; any other position that is
     * not 0, 1 or 2 is also ignored.
     */
    private void resetFirstTab(int position) {
        Fragment fragment = pagerAdapter.getItem(position);
        if (position == 0) {
            if (fragment instanceof TabNewsFragment) {
                ((TabNewsFragment) fragment).selectTab(0);
            }
        } else if (position == 1) {
            if (fragment instanceof TabVideoFragment) {
                ((TabVideoFragment) fragment).selectTab(0);
            }
        } else if (position == 2) {
            if (fragment instanceof TabRadioFragment) {
                ((TabRadioFragment) fragment).selectTab(0);
            }
        }
    }

    @Override
    public void paddingView(boolean isShowQueueList) {
        if (isShowQueueList) {
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(),
                    getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        } else {
            viewPager.setPadding(viewPager.getPaddingLeft(), viewPager.getPaddingTop(), viewPager.getPaddingRight(), 0);
        }
    }

    @Override
    public void onUpdate() {
        if (badgeItem != null) {
            // The badge needs a current tab below 3 and a new version or a push notification; for
            // example, with a new version but the more tab open, it stays hidden.
            showMoreBadgeIcon(currentTabIndex < 3 && (AppStateProvider.getInstance().hasNewVersion() || hasNewsPushNoti()));
        }

        if (pagerAdapter == null) return;
        // Passes the refresh on to every page that extends BaseFragment, offscreen ones included.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onUpdate();
            }
        }
    }

    private void showMoreBadgeIcon(boolean visible) {
        if (badgeItem != null) {
            if (visible) {
                badgeItem.show(true);
            } else {
                badgeItem.hide(true);
            }
        }
    }

    /**
     * As a sticky subscriber this also receives the last posted event on registration; the 500 ms
     * delay pushes the refresh after that moment on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VersionUpEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onUpdate();
            }
        }, 500);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushNotiEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onUpdate();
            }
        }, 500);
    }

    private boolean hasNewsPushNoti() {
        // Without preferences there is no unread count, which counts as no notification; otherwise
        // any count above zero does.
        if (pref == null) return false;
        return pref.getInt("NEW_NOTI_COUNT", 0) > 0;
    }
}
