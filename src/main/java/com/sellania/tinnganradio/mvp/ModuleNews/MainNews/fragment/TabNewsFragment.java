/*
 * Hosts the news tab strip: a ViewPager whose first two pages are fixed (a home page and a
 * latest-news page with category id 0), followed by one ChildNewsFragment page per news category.
 * onCreateView injects the presenter and binds views before setUp builds the adapter; category
 * tabs are added by the view callbacks bindData and bindSettingData, and rebuilt on
 * EditCategoryEvent messages. The category order is a comma-joined id string kept in
 * AppStateProvider, and the static DEFAULT_TAB_COUNT marks where category tabs start. A category
 * requested before its tab exists waits in currentCategory and is retried after the next bind.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.EditCategoryEvent;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.SettingCategoryModel;
import com.sellania.tinnganradio.model.SysProvinceModel;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment.ChildNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.adapter.TabNewsAdapter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.ITabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabNewsFragment extends BaseFragment implements ITabNewsView {

    /**
     * Number of fixed tabs ahead of the category tabs, normally 2. It is static, so all instances
     * share it; newInstance and onCreateView reset it to 0 before setUp sets it again.
     */
    public static int DEFAULT_TAB_COUNT = 0;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;
    @Inject
    ITabNewsPresenter<ITabNewsView> mPresenter;

    /**
     * Pager index last selected, kept by onPageSelected and selectTab so selectTab can skip a
     * request for the tab already shown.
     */
    private int currentTabIndex = 0;
    private TabNewsAdapter pagerAdapter;

    ArrayList<CategoryModel> categoryList = new ArrayList<>();
    SysProvinceModel provinceInfo = null;
    SettingCategoryModel homeNewsFragment, latestNewsFragment;
    /**
     * Category waiting to be shown; set by selectTabOrOpenTab and cleared one second after a bind
     * callback retries it.
     */
    private CategoryModel currentCategory = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        DEFAULT_TAB_COUNT = 0;
        // Injection must run before onAttach, and ButterKnife binding before setUp, which reads
        // tabLayout and viewPager.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        setUp(view);
        return view;
    }

    public static TabNewsFragment newInstance() {
        TabNewsFragment fragment = new TabNewsFragment();
        DEFAULT_TAB_COUNT = 0;
        return fragment;
    }

    @Override
    protected void setUp(View view) {
        // Count the fixed tabs an existing adapter already holds; setupViewPager counts new ones.
        DEFAULT_TAB_COUNT = (homeNewsFragment != null ? 1 : 0) + (latestNewsFragment != null ? 1 : 0);
        setupViewPager();
        setupTabLayout();
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);

        // Custom Tab home
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
        ((ImageView) view).setImageResource(R.drawable.icon_tab_news);
        // Tab 0 is the home page and gets an icon view; setupIconView restores it after the tab
        // list changes.
        tabLayout.getTabAt(0).setCustomView(view);
    }

    private void setupViewPager() {

        // The adapter is a fragment field and outlives the view, so only the first setUp builds
        // the fixed tabs and requests categories; a recreated view just reattaches the existing
        // adapter below.
        if (pagerAdapter == null) {

            pagerAdapter = new TabNewsAdapter(getChildFragmentManager(), viewPager, tabLayout);
            // The home page carries id -1 and the latest-news page id 0; each is counted into
            // DEFAULT_TAB_COUNT as it is added.
            homeNewsFragment = new SettingCategoryModel(HomeNewsFragment.newInstance(), "Home", -1);
            pagerAdapter.addFrag(homeNewsFragment);
            DEFAULT_TAB_COUNT++;
            //Bản tin mới nhất
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", 0);
            latestNewsFragment = new SettingCategoryModel(ChildNewsFragment.newInstance(bundle), getString(R.string.latest_news), 0);
            pagerAdapter.addFrag(latestNewsFragment);
            DEFAULT_TAB_COUNT++;
            //lay danh sach chuyen muc tu ung dung
            categoryList = ((MvpApp) getBaseActivity().getApplication()).getNewsCategoryList();
            // The list from the application is used first; only when it is empty is it loaded
            // through Utilities and stored back. Any exception there is swallowed, leaving the
            // list as it was.
            try {
                if (categoryList.size() == 0) {
                    categoryList = Utilities.getListCategoryNews(getBaseActivity());
                    ((MvpApp) getBaseActivity().getApplication()).setNewsCategoryList(categoryList);
                }
            } catch (Exception e) {
            }
            // With categories known, only the saved order is requested; with none, the categories
            // themselves are requested, and only while the adapter holds nothing beyond the fixed
            // tabs, so category tabs are not built twice.
            if (categoryList.size() > 0) {
                mPresenter.loadSettingCategory();
            } else {
                if (pagerAdapter.getCount() <= DEFAULT_TAB_COUNT) {
                    mPresenter.loadCategory();
                }
            }
        }

        // Set up pagerAdapter
        viewPager.setAdapter(pagerAdapter);
        // Records the index, sends a tracking event and refreshes the page being shown; any
        // exception inside is swallowed, so a failing page does not stop paging.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                currentTabIndex = position;
                try {
                    // An empty title is tracked as V3_NEWS_HOME, any other as V3_NEWS_ plus the
                    // title, e.g. V3_NEWS_Sport.
                    if (TextUtils.isEmpty(pagerAdapter.getPageTitle(position))) {
                        Utilities.trackingEvent(getString(R.string.event_click_tab), "V3_NEWS_HOME", "", "");
                    } else {
                        Utilities.trackingEvent(getString(R.string.event_click_tab), "V3_NEWS_" + pagerAdapter.getPageTitle(position), "", "");
                    }

                    // Opening the latest-news page sets the app-wide news count to 0, calls
                    // hideNewsCount on the home page and lets the latest-news page update.
                    if (position == 1) {
                        if (getPagerAdapter() != null && getPagerAdapter().getItem(0) instanceof HomeNewsFragment) {
                            HomeNewsFragment fm = (HomeNewsFragment) getPagerAdapter().getItem(0);
                            ((MvpApp) getBaseActivity().getApplication()).setNewsCount(0);
                            fm.hideNewsCount();
                        }
                        if (getPagerAdapter() != null && getPagerAdapter().getItem(1) instanceof ChildNewsFragment) {
                            ChildNewsFragment fm = (ChildNewsFragment) getPagerAdapter().getItem(1);
                            fm.updateLastNews();
                        }
                    }
                    // The home page gets onRefresh; any other page that is a ChildNewsFragment
                    // gets onTabRefresh, the latest-news page included.
                    if (position == 0) {
                        if (getPagerAdapter() != null && getPagerAdapter().getItem(0) instanceof HomeNewsFragment) {
                            HomeNewsFragment fm = (HomeNewsFragment) getPagerAdapter().getItem(0);
                            fm.onRefresh();
                        }
                    } else {
                        if (getPagerAdapter() != null && getPagerAdapter().getItem(position) instanceof ChildNewsFragment) {
                            ChildNewsFragment fm = (ChildNewsFragment) getPagerAdapter().getItem(position);
                            fm.onTabRefresh();
                        }
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void selectTab(int position) {
        // Selecting the current index does nothing; when viewPager is null, only the stored index
        // changes.
        if (position == this.currentTabIndex)
            return;

        if (viewPager != null) {
            tabLayout.setScrollPosition(position, 0f, true);
            viewPager.setCurrentItem(position);
        }

        currentTabIndex = position;
    }

    @Override
    public void bindData(ArrayList<CategoryModel> list) {
        ((MvpApp) getBaseActivity().getApplication()).setNewsCategoryList(list);
        categoryList.clear();
        categoryList.addAll(list);
        String str = "";
        // Builds the comma-joined order while appending one tab per category in list order: ids 4,
        // 9, 2 give "4,9,2" and three tabs after the fixed ones.
        for (int i = 0; i < list.size(); i++) {
            CategoryModel cateModel = list.get(i);
            str += cateModel.getId();
            if (i != list.size() - 1) {
                str += ",";
            }
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORY_ID", cateModel.getId());
            SettingCategoryModel social = new SettingCategoryModel(ChildNewsFragment.newInstance(bundle), cateModel.getName(), cateModel.getId());
            pagerAdapter.addFrag(social);
        }

        AppStateProvider.getInstance().setSortNewsCategory(str);
        pagerAdapter.notifyDataSetChanged();
        setupIconView();

        // A category requested before its tab existed is retried after one second on a Handler of
        // the current thread, then cleared.
        if (currentCategory != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("Alder", "vao 3");
                }
            }, 1000);
        }
    }

    @Override
    public void bindSettingData(String str) {
        // The given order is stored first, so an empty one replaces the saved value until the
        // branch below rebuilds it from categoryList.
        AppStateProvider.getInstance().setSortNewsCategory(str);
        System.out.println("--str------------------------" + str);
        if (TextUtils.isEmpty(str)) {
            str = "";
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryModel cateModel = categoryList.get(i);
                str += cateModel.getId();
                if (i != categoryList.size() - 1) {
                    str += ",";
                }
                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", cateModel.getId());
                SettingCategoryModel social = new SettingCategoryModel(ChildNewsFragment.newInstance(bundle), cateModel.getName(), cateModel.getId());
                pagerAdapter.addFrag(social);
            }

            AppStateProvider.getInstance().setSortNewsCategory(str);
            pagerAdapter.notifyDataSetChanged();
            setupIconView();
        } else {

            // Tabs are added only while nothing beyond the fixed tabs exists, so a repeated call
            // does not duplicate them. Ids without a matching category are skipped: order "9,7"
            // with no category 7 gives one tab, for 9.
            if (pagerAdapter.getCount() == DEFAULT_TAB_COUNT) {
                String[] arrSocial = AppStateProvider.getInstance().getSortNewsCategory().split(",");
                if (arrSocial.length > 0) {
                    for (int i = 0; i < arrSocial.length; i++) {
                        CategoryModel category = getCategoryModel(arrSocial[i]);
                        if (category != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("CATEGORY_ID", category.getId());
                            SettingCategoryModel social = new SettingCategoryModel(ChildNewsFragment.newInstance(bundle), category.getName(), category.getId());
                            pagerAdapter.addFrag(social);
                        }
                    }
                }
                pagerAdapter.notifyDataSetChanged();
                setupIconView();
            }
        }
        if (currentCategory != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("Alder", "vao 3");
                }
            }, 1000);
        }
    }

    @Override
    public void loadDataSuccess(boolean isRefresh) {

    }

    /**
     * Linear search with the id compared as a string; returns the first match, or null when the id
     * is not in categoryList. getCategoryModelById does the same.
     */
    public CategoryModel getCategoryModel(String socialId) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (socialId.equals("" + categoryList.get(i).getId())) {
                return categoryList.get(i);
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view hierarchy is torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @OnClick
    public void onSearchClick() {
        ((MainActivity) getBaseActivity()).showFragment(13, null);
        Utilities.trackingEvent("V3_SEARCH", " CLICK" + " FROM TAB NEWS", "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditCategoryEvent event) {
        try {
            if (event != null) {
                // Only type 1 events are handled, and their id order is saved first so the rebuild
                // reads it. Mode 1 with a followed category and mode 2 rebuild all category tabs;
                // mode 1 with an unfollowed one removes just its tab. Exceptions are swallowed.
                if (event.getType() == 1) {
                    AppStateProvider.getInstance().setSortNewsCategory(event.getListSource());

                    if (event.getMode() == 1) {
                        CategoryModel model = event.getModel();
                        if (model != null) {

                            if (event.getModel().isFollow()) {
                                //add
                                processSettingCategory();
                            } else {
                                // Removal changes three places together: the TabLayout tab, the
                                // fragment in the child FragmentManager and the adapter entry. An
                                // index of -1 means no such tab, and nothing is removed.
                                int indexTab = pagerAdapter.getTabIndex(model.getId() + "");
                                if (indexTab > -1) {

                                    if (tabLayout.getChildCount() > 0) {
                                        tabLayout.removeTabAt(indexTab);
                                    }
                                    Fragment oldFragment = pagerAdapter.getItem(indexTab);
                                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                    transaction.remove(oldFragment);
                                    transaction.commit();
                                    pagerAdapter.removeFrag(indexTab);
                                    pagerAdapter.notifyDataSetChanged();
                                    setupIconView();
                                }
                            }
                        }
                    } else if (event.getMode() == 2) {
                        processSettingCategory();
                    }

                }
            }
        } catch (Exception ex) {
        }
    }


    private void processSettingCategory() {
        String[] arrSocial = AppStateProvider.getInstance().getSortNewsCategory().split(",");
        if (arrSocial.length > 0) {

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Tabs are removed from the end down to DEFAULT_TAB_COUNT so lower indexes stay valid:
            // with 2 fixed tabs and 5 in all, indexes 4, 3 and 2 go and tabs 0 and 1 stay.
            for (int k = tabLayout.getTabCount() - 1; k >= DEFAULT_TAB_COUNT; k--) {
                if (tabLayout.getChildCount() > 0)
                    tabLayout.removeTabAt(k);
            }
            // All old category fragments are removed in one transaction, committed before the new
            // tabs are added.
            for (int i = pagerAdapter.getCount() - 1; i >= DEFAULT_TAB_COUNT; i--) {
                Fragment oldFragment = pagerAdapter.getItem(i);
                transaction.remove(oldFragment);
                pagerAdapter.removeFrag(i);
            }
            transaction.commit();
            // Tabs are re-added in the saved order, skipping ids with no category, and the pager
            // then returns to the home tab.
            for (int i = 0; i < arrSocial.length; i++) {
                CategoryModel category = getCategoryModelById(arrSocial[i]);

                if (category != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("CATEGORY_ID", category.getId());
                    SettingCategoryModel social = new SettingCategoryModel(ChildNewsFragment.newInstance(bundle), category.getName(), category.getId());
                    pagerAdapter.addFrag(social);
                }
            }

            pagerAdapter.notifyDataSetChanged();
            setupIconView();
            viewPager.setCurrentItem(0);
        }
    }

    public CategoryModel getCategoryModelById(String socialId) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (socialId.equals("" + categoryList.get(i).getId())) {
                return categoryList.get(i);
            }
        }
        return null;
    }

    /**
     * Tab 0 can lose its icon when the TabLayout rebuilds its tabs from the adapter, so after each
     * adapter change the icon view is re-inflated if missing and given spacing_normal padding on
     * both sides, keeping its top and bottom padding.
     */
    private void setupIconView() {
        if (tabLayout.getTabCount() > 0) {
            if (tabLayout.getTabAt(0).getCustomView() == null) {
                // Custom Tab home
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
                ((ImageView) view).setImageResource(R.drawable.icon_tab_news);
                tabLayout.getTabAt(0).setCustomView(view);
                tabLayout.getTabAt(0).getCustomView().setPadding(getResources().getDimensionPixelOffset(R.dimen.spacing_normal), tabLayout.getTabAt(0).getCustomView().getPaddingTop(), getResources().getDimensionPixelOffset(R.dimen.spacing_normal), tabLayout.getTabAt(0).getCustomView().getPaddingBottom());

            }
        }
    }

    public String getSortCategory() {
        String strSource = AppStateProvider.getInstance().getSortNewsCategory();

        return strSource;
    }


    public TabNewsAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * The category stays in currentCategory so the next bindData or bindSettingData retries it. If
     * its id is at index i in the saved order, counting only ids that have a tab, tab
     * i + DEFAULT_TAB_COUNT is selected: order "4,9,2", id 9 and two fixed tabs give tab 3.
     * Otherwise MainActivity opens the category with its id and name.
     */
    public void selectTabOrOpenTab(CategoryModel category) {
        currentCategory = category;
        String strSource = getSortCategory();
        int position = -1;
        int builtTabs = 0;
        String[] arrSocial = strSource.split(",");
        if (arrSocial.length > 0) {

            for (int i = 0; i < arrSocial.length; i++) {

                // The match is checked before counting, so position counts only ids ahead of the
                // requested one.
                if (arrSocial[i].equals(category.getId() + "")) {
                    position = builtTabs;
                    break;
                }
                if (getCategoryModel(arrSocial[i]) != null)
                    builtTabs++;
            }
        }
        // An id not found in the saved order is opened through MainActivity instead, and only when
        // the host is a MainActivity.
        if (position != -1) {
            selectTab(position + DEFAULT_TAB_COUNT);
        } else {
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putInt("CATEGORY_ID", category.getId());
                bundle.putString("CATEGORY_NAME", category.getName());
                ((MainActivity) getBaseActivity()).showFragment(11, bundle);
            }
        }
        Log.e("Alder", "vao 2");
    }

}
