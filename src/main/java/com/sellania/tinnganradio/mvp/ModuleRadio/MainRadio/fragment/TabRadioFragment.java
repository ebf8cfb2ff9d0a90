/*
 * Hosts the radio section as a ViewPager with tabs. Tab 0 holds a HomeRadioFragment shown with an
 * icon, and later tabs are ChildRadioFragments, one per category. Categories come from the
 * application cache, then Utilities, then the presenter, and pages arrive through the bindData and
 * bindSettingData callbacks. A comma-separated id string kept in AppStateProvider sets the tab
 * order. EditCategoryEvent posts rebuild or remove tabs, and playing-state changes fan out to the
 * child tabs and to home.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.SettingCategoryModel;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment.ChildRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment.HomeRadioFragment;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.adapter.TabRadioAdapter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.ITabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabRadioFragment extends BaseFragment implements ITabRadioView, AppStateProvider.PlayingItemListener {
    /**
     * Injected in onCreateView before first use; attached there and detached in onDestroyView.
     */
    @Inject
    ITabRadioPresenter<ITabRadioView> mPresenter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Built once and kept when the view is recreated, since setupViewPager only creates it when
     * null; it is set on each new ViewPager.
     */
    private TabRadioAdapter pagerAdapter;
    /**
     * Last selected page position; selectTab compares against it to skip a no-op selection.
     */
    private int currentTabIndex = 0;
    /**
     * Full known category set used to resolve ids from the sort string; it may be replaced by the
     * application's own list reference.
     */
    ArrayList<CategoryModel> categoryList = new ArrayList<>();
    /**
     * Kept so advertising and playing updates reach home directly, without going through the
     * adapter.
     */
    HomeRadioFragment homeFragment;

    /**
     * Order matters: inject, bind views, then attach the presenter, and only then run setUp, which
     * uses both the bound views and the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_radio, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    /**
     * Arguments bundle is empty; the fragment reads no arguments.
     */
    public static TabRadioFragment newInstance() {
        Bundle args = new Bundle();
        TabRadioFragment fragment = new TabRadioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setUp(View view) {
        // Registered here and cleared again in onDestroyView.
        AppStateProvider.getInstance().setPlayingChangeListener(this);
        // The pager comes first because setupWithViewPager builds the tabs from the adapter's
        // pages.
        setupViewPager();
        setupTabLayout();
    }

    private void setupTabLayout() {
        // setupWithViewPager builds the tabs from adapter titles, so the home icon must be set
        // afterwards; home's title is empty, so the icon is its only label.
        tabLayout.setupWithViewPager(viewPager);
        ImageView img = (ImageView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
        img.setImageResource(R.drawable.icon_tab_radio);
        tabLayout.getTabAt(0).setCustomView(img);
    }

    private void setupViewPager() {
        // On a second view creation the old adapter and its pages are reused, and no category load
        // is started again.
        if (pagerAdapter == null) {
            pagerAdapter = new TabRadioAdapter(getChildFragmentManager(), viewPager, tabLayout);

            homeFragment = HomeRadioFragment.newInstance();
            pagerAdapter.addFrag(new SettingCategoryModel(homeFragment, "", -1));
            // If the Utilities call throws, the exception is only logged and categoryList keeps
            // the empty cached list, which leads to loadCategory below.
            categoryList = ((MvpApp) getBaseActivity().getApplication()).getRadioCategoryList();

            try {
                if (categoryList.size() == 0) {
                    categoryList = Utilities.getListCategoryRadio(getBaseActivity());
                    ((MvpApp) getBaseActivity().getApplication()).setRadioCategoryList(categoryList);
                }
            } catch (Exception e) {
                AppLogger.e("TAG", e);
            }

            // With known categories the presenter loads the saved order; otherwise a full category
            // load happens only while home is the sole page.
            if (categoryList.size() > 0) {
                mPresenter.loadSettingCategory();
            } else if (pagerAdapter.getCount() <= 1) {
                mPresenter.loadCategory();
            }
        }

        // Set on every view creation because the ViewPager itself is new each time.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // An empty title marks the home page, which gets a fixed label; any other title is
                // appended, so title "X" tracks as "V3_RADIO_X".
                if (TextUtils.isEmpty(pagerAdapter.getPageTitle(position))) {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), "V3_RADIO_HOME", "", "");
                } else {
                    Utilities.trackingEvent(getString(R.string.event_click_tab), "V3_RADIO_" + pagerAdapter.getPageTitle(position), "", "");
                }

                // Asks the page that just became visible to refresh; the instanceof checks skip
                // pages of other types.
                if (position == 0) { // HomeFragment
                    if (pagerAdapter != null && pagerAdapter.getItem(0) instanceof HomeRadioFragment) {
                        ((HomeRadioFragment) pagerAdapter.getItem(0)).onTabRefresh();
                    }
                } else {
                    if (pagerAdapter != null && pagerAdapter.getItem(position) instanceof ChildRadioFragment) {
                        ((ChildRadioFragment) pagerAdapter.getItem(position)).onTabRefresh();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing until setupViewPager has created the home page.
     */
    public void enableLoadHomeAdvertising() {
        if (homeFragment != null) {
            homeFragment.enableLoadAdvertising();
        }
    }

    /**
     * When called from selectTabOrOpenTab, currentTabIndex holds the pre-increment position, so
     * the tab index passed in never matches it and the pager always moves. The index is stored
     * even when viewPager is null.
     */
    public void selectTab(int index) {
        if (index == currentTabIndex) {
            return;
        }
        if (viewPager != null) {
            tabLayout.setScrollPosition(index, 0, true);
            viewPager.setCurrentItem(index);
        }
        currentTabIndex = index;
    }

    /**
     * Ids as written by bindData, each followed by a comma: ids 5 and 9 give "5,9,".
     */
    public String getSortCategory() {
        return AppStateProvider.getInstance().getSortRadioCategory();
    }

    private CategoryModel currentCategory = null;

    /**
     * Counting only sort ids that have a page, sort position j maps to tab j + 1, because tab 0
     * is home. Example: sort "5,9,12," and id 9 gives j = 1, so tab 2. split drops the trailing
     * empty entry. An id not in the list opens the category as its own screen. currentCategory is
     * kept so the delayed retry in bindData or bindSettingData can repeat the lookup.
     */
    public void selectTabOrOpenTab(CategoryModel categoryModel) {
        currentCategory = categoryModel;
        String sort = getSortCategory();
        String[] strings = sort.split(",");
        int categoryIndex = -1;
        if (strings.length > 0) {
            int position = 0;
            for (int j = 0; j < strings.length; j++) {
                if (strings[j].equals("" + categoryModel.getId())) {
                    categoryIndex = position;
                    currentTabIndex = categoryIndex;
                    break;
                }
                if (getCategoryModel(strings[j]) != null) {
                    position++;
                }
            }
        }
        if (categoryIndex != -1) {
            ++categoryIndex;
            selectTab(categoryIndex);
        } else {
            // Not cleared here, so currentCategory stays set until a later bindData or
            // bindSettingData retry runs. If the host is not a MainActivity, nothing opens.
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", categoryModel.getId());
                bundle.putString("CATEGORY_NAME", categoryModel.getName());
                ((MainActivity) getBaseActivity()).showFragment(20, bundle);
            }
        }
    }

    /**
     * Pages are appended after any existing ones, in list order, and the sort string is rebuilt to
     * match. For example, ids 5 and 9 give pages home, 5, 9 and the sort "5,9,".
     */
    @Override
    public void bindData(ArrayList<CategoryModel> listCategory) {

        ((MvpApp) getBaseActivity().getApplication()).setRadioCategoryList(listCategory);
        this.categoryList.clear();
        this.categoryList.addAll(listCategory);
        String sort = "";
        for (int i = 0; i < listCategory.size(); i++) {
            CategoryModel categoryModel = listCategory.get(i);
            sort += categoryModel.getId() + ",";

            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", categoryModel.getId());
            pagerAdapter.addFrag(new SettingCategoryModel(ChildRadioFragment.newInstance(bundle),
                    categoryModel.getName(), categoryModel.getId()));
        }

        // Storing the sort that matches the pages just built keeps the positions in
        // selectTabOrOpenTab in line with the real tabs.
        AppStateProvider.getInstance().setSortRadioCategory(sort);

        // notifyDataSetChanged can make the TabLayout rebuild its tabs and drop tab 0's custom
        // view, so setupIconView restores it afterwards.
        pagerAdapter.notifyDataSetChanged();
        setupIconView();

        // A category requested before the pages existed is retried 1000 ms later on this thread's
        // Handler, then cleared so the retry runs once.
        if (currentCategory != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("Alex", "vao 3");
                }
            }, 1000);
        }
    }

    /**
     * An empty setting builds tabs for every category in list order and writes a fresh sort. A
     * non-empty setting adds tabs only while home is the sole page, and in that case it follows
     * the setting's order. For example, setting "9,5," with categories 5, 9 and 12 gives tabs
     * home, 9, 5. When other pages already exist, no tabs are added.
     */
    @Override
    public void bindSettingData(String settingCategory) {
        AppStateProvider.getInstance().setSortRadioCategory(settingCategory);


        if (TextUtils.isEmpty(settingCategory)) {

            String sort = "";
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryModel categoryModel = categoryList.get(i);
                sort = sort + categoryModel.getId() + ",";

                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", categoryModel.getId());
                pagerAdapter.addFrag(new SettingCategoryModel(ChildRadioFragment.newInstance(bundle),
                        categoryModel.getName(), categoryModel.getId()));
            }

            AppStateProvider.getInstance().setSortRadioCategory(sort);
            pagerAdapter.notifyDataSetChanged();
            setupIconView();
        } else if (pagerAdapter.getCount() == 1) {
            String sort = AppStateProvider.getInstance().getSortRadioCategory();
            String[] strings = sort.split(",");
            if (strings.length > 0) {
                for (int j = 0; j < strings.length; j++) {
                    // Ids with no matching category are skipped, so they get no tab.
                    CategoryModel item = getCategoryModel(strings[j]);
                    if (item != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("CATEGORY_ID", item.getId());
                        SettingCategoryModel requestModel = new SettingCategoryModel(ChildRadioFragment.newInstance(bundle),
                                item.getName(), item.getId());
                        pagerAdapter.addFrag(requestModel);
                    }
                }
            }
            pagerAdapter.notifyDataSetChanged();
            setupIconView();
        }

        // Same one-shot delayed retry as in bindData, for a category requested before these pages
        // existed.
        if (currentCategory != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("Alex", "vao 3");
                }
            }, 1000);
        }
    }

    /**
     * Linear search that compares ids as strings and returns the first match, or null when none
     * matches.
     */
    public CategoryModel getCategoryModel(String id) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (id.equals("" + categoryList.get(i).getId())) {
                return categoryList.get(i);
            }
        }
        return null;
    }

    @Override
    public void loadDataSuccess(boolean isSuccess) {
    }

    /**
     * The listener is cleared and the presenter detached before super, so no playing change or
     * presenter result reaches views that are being torn down; the adapter is kept.
     */
    @Override
    public void onDestroyView() {
        AppStateProvider.getInstance().setPlayingChangeListener(null);
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * The host must be a MainActivity, or the cast throws; 13 is passed as it stands.
     */
    @OnClick(R.id.iv_search)
    public void onSearchClick() {
        ((MainActivity) getBaseActivity()).showFragment(13, null);
        Utilities.trackingEvent("V3_SEARCH", " CLICK FROM TAB RADIO", "", "");


    }

    /**
     * Runs on the main thread. Only type 3 is handled, and the event's id list becomes the stored
     * sort before anything else. A setting entry, mode 2, or a followed model triggers a full
     * rebuild, while mode 1 with an unfollowed model removes just that tab. Any exception is
     * logged and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditCategoryEvent event) {
        try {
            if (event.getType() == 3) {
                AppStateProvider.getInstance().setSortRadioCategory(event.getListSource());
                if (event.isSettingEntry()) {
                    processSettingCategory();
                    return;
                }
                if (event.getMode() == 1) {
                    CategoryModel categoryModel = event.getModel();
                    if (categoryModel != null) {
                        if (event.getModel().isFollow()) {
                            processSettingCategory();
                        } else {
                            // -1 means the category has no tab, so nothing is removed.
                            int index = pagerAdapter.getTabIndex(categoryModel.getId() + "");
                            if (index > -1) {
                                if (tabLayout.getChildCount() > 0) {
                                    tabLayout.removeTabAt(index);
                                }

                                // The tab, the fragment and the adapter entry are each removed at
                                // the same index; then notify and restore the icon as elsewhere.
                                Fragment fragment = pagerAdapter.getItem(index);
                                FragmentManager fm = getChildFragmentManager();
                                FragmentTransaction transaction = fm.beginTransaction();
                                transaction.remove(fragment);
                                transaction.commit();

                                pagerAdapter.removeFrag(index);
                                pagerAdapter.notifyDataSetChanged();

                                setupIconView();
                            }
                        }
                    }
                } else if (event.getMode() == 2) {
                    processSettingCategory();
                }
            }
        } catch (Exception e) {
            AppLogger.e("TAG", e);
        }
    }

    /**
     * Removes every tab and page from the end down to index 1, so lower indices stay valid and
     * home at 0 survives. The page removals go through one child transaction. Pages are then
     * re-added in sort order for ids that resolve. For example, sort "12,5," with pages home, 5, 9
     * gives home, 12, 5. An empty sort still enters: split yields one empty entry that matches
     * nothing, leaving only home.
     */
    private void processSettingCategory() {
        String sort = AppStateProvider.getInstance().getSortRadioCategory();
        String[] strings = sort.split(",");
        if (strings.length > 0) {

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = tabLayout.getTabCount() - 1; i >= 1; i--) {
                if (tabLayout.getChildCount() > 0) {
                    tabLayout.removeTabAt(i);
                }
            }

            for (int i = pagerAdapter.getCount() - 1; i >= 1; i--) {
                Fragment fragment = pagerAdapter.getItem(i);
                transaction.remove(fragment);
                pagerAdapter.removeFrag(i);
            }

            transaction.commit();

            int backCount = fm.getBackStackEntryCount();
            for (int i = 0; i < backCount; i++) {
                Fragment fragment = fm.getFragments().get(i);
                if (fragment instanceof ChildRadioFragment) {
                }
            }

            for (int j = 0; j < strings.length; j++) {
                CategoryModel item = getCategoryModelById(strings[j]);
                if (item != null) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("CATEGORY_ID", item.getId());

                    SettingCategoryModel requestModel = new SettingCategoryModel(ChildRadioFragment.newInstance(bundle),
                            item.getName(), item.getId());
                    pagerAdapter.addFrag(requestModel);
                }
            }
            // As in bindData, notify first and then restore the home icon.
            pagerAdapter.notifyDataSetChanged();
            setupIconView();

        }

    }

    /**
     * Same string-compared lookup as getCategoryModel over categoryList; null when no id matches.
     */
    public CategoryModel getCategoryModelById(String id) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (id.equals("" + categoryList.get(i).getId())) {
                return categoryList.get(i);
            }
        }
        return null;
    }

    /**
     * Adds the icon only when tab 0 exists and has lost its custom view; otherwise it does
     * nothing.
     */
    private void setupIconView() {
        if (tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0).getCustomView() == null) {
            ImageView img = (ImageView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
            img.setImageResource(R.drawable.icon_tab_radio);
            tabLayout.getTabAt(0).setCustomView(img);
        }
    }

    /**
     * Does nothing before the adapter exists. Child pages from index 1 are checked in order, and
     * the scan stops at the first one whose refreshPlayingItem returns true. Home is refreshed in
     * every case, even after a child matched.
     */
    @Override
    public void onUpdatePlayItem(boolean isPlaying) {
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 1; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && (fragment instanceof ChildRadioFragment)) {
                if (((ChildRadioFragment) fragment)
                        .refreshPlayingItem(AppStateProvider.getInstance().getCurrentRadioPlayId(), isPlaying)) {
                    break;
                }
            }
        }
        if (homeFragment != null) {
            homeFragment.refreshPlayingItem(AppStateProvider.getInstance().getCurrentRadioPlayId(), isPlaying);
        }
    }
}
