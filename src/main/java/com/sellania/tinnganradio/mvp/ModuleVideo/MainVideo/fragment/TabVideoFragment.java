/*
 * Shows a video section as a ViewPager of tabs. Position 0 is a fixed home tab, and each later tab
 * is one category, ordered by a comma-separated id list kept in AppStateProvider. On setup the
 * fragment takes categories from the application cache, or from a Utilities lookup when the cache
 * is empty, and asks the presenter for either sort settings or the category list. The view
 * callbacks bindData and bindSettingData then append the category tabs. EditCategoryEvent messages
 * rewrite the sort list and then rebuild tabs or remove one, and a category held in
 * currentCategory is selected one second after tabs are bound.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment;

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
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment.HomeVideoFragment;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.adapter.TabVideoAdapter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.ITabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabVideoFragment extends BaseFragment implements ITabVideoView
{
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;
    private TabVideoAdapter pagerAdapter;
    @Inject
    ITabVideoPresenter<ITabVideoView> mPresenter;
    /**
     * Pager entry for the home tab: a blank title and id -1.
     */
    SettingCategoryModel homeFragment;
    /**
     * Pager position the fragment believes is showing; selectTab compares against it to skip
     * redundant moves.
     */
    private int currentTabIndex = 0;
    /**
     * Categories that tabs can be built from; every id-to-category lookup searches this list, so a
     * sort id missing here gets no tab.
     */
    ArrayList<CategoryModel> categoryList;
    /**
     * Category waiting to be selected once tabs are bound; null means nothing is pending.
     */
    private CategoryModel currentCategory;

    // ================ LifeCycle ================
    public TabVideoFragment()
    {
        // Starts with an empty list so lookups made before any data arrives find nothing instead
        // of failing.
        categoryList = new ArrayList<CategoryModel>();
        currentCategory = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        // Injection must come before onAttach below, because mPresenter stays unset until then.
        getActivityComponent().inject(this);
        // Binding must come before setUp, which reads tabLayout and viewPager.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(TabVideoFragment.this);

        setUp(view);

        return view;
    }

    public static TabVideoFragment newInstance()
    {
        return new TabVideoFragment();
    }

    @Override
    protected void setUp(View view)
    {
        // Set up the ViewPager with the sections adapter.
        setupViewPager();

        // Runs after the adapter is attached, because setupWithViewPager builds its tabs from that
        // adapter.
        setupTabLayout();
    }

    // ================ Setup UI ================

    private void setupTabLayout()
    {
        // Set the custom icon view on the home tab
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 shows an icon view instead of text, since the home entry's title is blank.
        ImageView iconTab0 = (ImageView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
        iconTab0.setImageResource(R.drawable.icon_tab_tv);
        tabLayout.getTabAt(0).setCustomView(iconTab0);
    }

    @OnClick(R.id.btnSearch)
    public void onSearchClick()
    {
        ((MainActivity) getBaseActivity()).showFragment(13, null);
        // The host is cast to MainActivity, so showing this fragment in another activity would
        // throw ClassCastException here.
        Utilities.trackingEvent("V3_SEARCH", " CLICK FROM TAB VIDEO","","");
    }

    private void setupViewPager()
    {
        // The adapter is built once, so a re-created view re-attaches the same adapter with its
        // existing tabs instead of adding the home tab again.
        if (pagerAdapter == null)
        {
            pagerAdapter = new TabVideoAdapter(getChildFragmentManager(), viewPager, tabLayout);
            //Tab Home
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CID", 0);
            bundle.putInt("KEY_PID", 135); // set id Home Video
            homeFragment = new SettingCategoryModel(HomeVideoFragment.newInstance(bundle), "", -1);
            pagerAdapter.addFrag(homeFragment);
            // Uses the category list cached on the application object, so the list is shared with
            // other screens.
            categoryList = ((MvpApp) getBaseActivity().getApplication()).getVideoCategoryList();
            try {
                // When the cache is empty, loads the list through Utilities and stores it back.
                // Any exception is swallowed, and the fragment carries on with whatever
                // categoryList holds.
                if (categoryList.size() == 0)
                {
                    categoryList = Utilities.getListCategoryVideo(getBaseActivity());
                    ((MvpApp) getBaseActivity().getApplication()).setVideoCategoryList(categoryList);
                }
            } catch (Exception e) {}


            // With categories available, only the sort settings are requested; otherwise the
            // category list itself is requested, as long as just the home tab exists.
            if (categoryList.size() > 0) {
                mPresenter.loadSettingCategory();
            } else {
                if (pagerAdapter.getCount() <= 1) {
                    // Load Category
                    mPresenter.loadCategory();
                }
            }

        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                currentTabIndex = position;
                // The home tab's title is blank, so it reports V3_VIDEO_HOME; a category titled
                // "News" reports V3_VIDEO_News.
                if(TextUtils.isEmpty(pagerAdapter.getPageTitle(position))){
                    Utilities.trackingEvent(getString(R.string.event_click_tab),"V3_VIDEO_HOME","","");
                }else {
                    Utilities.trackingEvent(getString(R.string.event_click_tab),"V3_VIDEO_" + pagerAdapter.getPageTitle(position),"","");
                }
                // Every tab built here holds a HomeVideoFragment, so selecting any tab asks its
                // page to refresh.
                if (pagerAdapter != null &&
                        pagerAdapter.getItem(position) instanceof HomeVideoFragment)
                {
                    ((HomeVideoFragment) pagerAdapter.getItem(position)).onTabRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });

    }

    @Override
    public void loadDataSuccess(boolean isSettingEntry) {

    }

    @Override
    public void bindData(ArrayList<CategoryModel> categoryModelList)
    {
        // Update data
        ((MvpApp) getBaseActivity().getApplication()).setVideoCategoryList(categoryModelList);
        // Clears and refills the existing list object instead of replacing it, keeping the same
        // reference that lookups use.
        categoryList.clear();
        categoryList.addAll(categoryModelList);
        String listIdCateSort = "";
        // Appends one tab per category in the order received and collects the ids with a trailing
        // comma, e.g. ids 3 and 8 give "3,8,".
        for (int i = 0; i < categoryModelList.size(); i++)
        {
            CategoryModel catetory = categoryModelList.get(i);
            listIdCateSort += catetory.getId() + ",";

            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CID", catetory.getId());
            bundle.putInt("KEY_PID", catetory.getPid());
            SettingCategoryModel settingCategoryModelItem = new SettingCategoryModel(HomeVideoFragment.newInstance(bundle),
                catetory.getName(), catetory.getId());
            pagerAdapter.addFrag(settingCategoryModelItem);
        }
        // The derived id string becomes the stored sort order, replacing whatever was saved
        // before.
        AppStateProvider.getInstance().setSortVideosCategory(listIdCateSort);
        pagerAdapter.notifyDataSetChanged();
        // Tab 0 can come back without its icon view after the adapter change, because the linked
        // TabLayout repopulates its tabs.
        setupIconView();
        if (currentCategory != null)
        {
            // Waits one second so the new tabs exist before a pending category is looked up; the
            // pending value is cleared only after selecting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("DevLog","vao 3");
                }
            } , 1000);
        }
    }

    @Override
    public void bindSettingData(String settingData)
    {
            // Category Sort
            AppStateProvider.getInstance().setSortVideosCategory(settingData);

            // With no saved order, tabs follow categoryList order and that order is then saved as
            // the sort string.
            if (TextUtils.isEmpty(settingData))
            {
                String listIdCateSort = "";
                for (int i = 0; i < categoryList.size(); i++)
                {
                    CategoryModel catetory = categoryList.get(i);
                    listIdCateSort += catetory.getId() + ",";

                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_CID", catetory.getId());
                    bundle.putInt("KEY_PID", catetory.getPid());
                    SettingCategoryModel settingCategoryModelItem = new SettingCategoryModel(HomeVideoFragment.newInstance(bundle),
                            catetory.getName(), catetory.getId());
                    pagerAdapter.addFrag(settingCategoryModelItem);
                }
                AppStateProvider.getInstance().setSortVideosCategory(listIdCateSort);
                pagerAdapter.notifyDataSetChanged();
                setupIconView();
            }
            else
            {
                // Builds tabs only while the adapter holds just the home tab, so repeated calls
                // with a saved order add no duplicates.
                if (pagerAdapter.getCount() == 1)
                {
                    // Neu chua created
                    String[] mListCateIdFollowSort = AppStateProvider.getInstance().getSortVideosCategory().split(",");
                    if (mListCateIdFollowSort.length > 0)
                    {
                        for (int i = 0; i < mListCateIdFollowSort.length; i++)
                        {
                            // Ids with no matching category are skipped. For "5,7," with only
                            // category 5 known, just one tab is added.
                            CategoryModel catetory = getCategoryModel(mListCateIdFollowSort[i]);

                            if (catetory != null)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putInt("KEY_CID", catetory.getId());
                                bundle.putInt("KEY_PID", catetory.getPid());
                                SettingCategoryModel settingCategoryModelItem = new SettingCategoryModel(HomeVideoFragment.newInstance(bundle),
                                        catetory.getName(), catetory.getId());
                                pagerAdapter.addFrag(settingCategoryModelItem);
                            }
                        }
                    }
                    pagerAdapter.notifyDataSetChanged();
                    setupIconView();
                }
            }
        if (currentCategory != null)
        {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTabOrOpenTab(currentCategory);
                    currentCategory = null;
                    Log.e("DevLog", "vao 3");
                }
            }, 1000);
        }
    }

    public CategoryModel getCategoryModel(String id)
    {
        for (int i = 0; i < categoryList.size(); i++)
        {
            // Matches on the decimal text of the id, so "12" matches id 12 but " 12" does not.
            if (id.equals(categoryList.get(i).getId() + ""))
                return categoryList.get(i);
        }

        return null;

    }

    public String getSortCategory()
    {
        return AppStateProvider.getInstance().getSortVideosCategory();
    }

    /**
     * Opens the category's tab when its id is in the sort list, otherwise asks MainActivity to
     * show it as a separate screen. Counting only sort-list ids that have a tab, index i maps to
     * pager position i + 1, because home occupies 0.
     */
    public void selectTabOrOpenTab(CategoryModel categoryModel)
    {
        // Recorded as pending so that a later bindData or bindSettingData call can select it again
        // after its delay.
        currentCategory = categoryModel;
        //check co tab nay khong
        int tabCount = -1;
        int builtTabs = 0;
        // String.split drops trailing empty strings, so the trailing comma in a stored order adds
        // no element.
        String[] mListCateIdFollowSort = getSortCategory().split(",");
        if (mListCateIdFollowSort.length > 0)
        {
            for (int i = 0; i < mListCateIdFollowSort.length; i++)
            {
                if (mListCateIdFollowSort[i].equals(categoryModel.getId() + ""))
                {
                    // Example: order "5,7,9" with only 5 and 9 known, selecting 9. Id 5 counts one
                    // built tab and 7 counts none, so tabCount is 1 and pager position 2 is
                    // selected.
                    tabCount = builtTabs;
                    // Because currentTabIndex now equals tabCount, the call below with tabCount +
                    // 1 never takes selectTab's early return.
                    currentTabIndex = tabCount;
                    break;
                }
                if (getCategoryModel(mListCateIdFollowSort[i]) != null)
                    builtTabs++;
            }
        }
        if (tabCount != -1)
        {
            selectTab(tabCount + 1); //index in viewPager, after the home tab
        } else
        {
            // A category that is not in the sort order is passed to MainActivity with its ids and
            // name, rather than getting a tab.
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CID", categoryModel.getId());
                bundle.putInt("KEY_PID", categoryModel.getPid());
                bundle.putString("CATEGORY_NAME", categoryModel.getName());
                ((MainActivity) getBaseActivity()).showFragment(19, bundle);
            }

        }
    }

    public void selectTab(int currentInd)
    {
        // Skips moving when the requested position already matches the recorded one.
        if (currentInd == currentTabIndex)
            return;
        // The indicator position is set first, then the pager page. The recorded index is updated
        // even when the pager is null.
        if (viewPager != null)
        {
            tabLayout.setScrollPosition(currentInd, 0, true);
            viewPager.setCurrentItem(currentInd);
        }
        currentTabIndex = currentInd;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter while the view is still bound, before the base class tears the
        // view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread, so the tab and fragment changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditCategoryEvent event)
    {
        try
        {
            // Only type 2 events are handled, and each of them first overwrites the stored sort
            // order with the event's list.
            if (event.getType() == 2)
            {
                //set new sorted category list
                AppStateProvider.getInstance().setSortVideosCategory(event.getListSource());

                if (event.isSettingEntry())
                {
                    processSettingCategory();
                    return;
                }
                else if (event.getMode() == 1)
                {
                    // Mode 1 carries one category: a followed one triggers a full rebuild, and an
                    // unfollowed one has only its own tab removed.
                    CategoryModel unfollow = event.getModel();
                    if (unfollow != null)
                    {
                        if (event.getModel().isFollow()) // kiem tra follow chua
                        {
                            processSettingCategory();
                        } else
                        {
                            int position = pagerAdapter.getTabIndex(unfollow.getId() + "");

                            if (position > -1)
                            {
                                // The tab and its fragment are removed before the adapter entry,
                                // while the position still points at that category.
                                if (tabLayout.getChildCount() > 0)
                                    tabLayout.removeTabAt(position);
                                Fragment fragmentToBeRemoved = pagerAdapter.getItem(position);
                                FragmentTransaction trans = getChildFragmentManager().beginTransaction();
                                trans.remove(fragmentToBeRemoved);
                                trans.commit();

                                pagerAdapter.removeFrag(position);
                                pagerAdapter.notifyDataSetChanged();
                                setupIconView();
                            }
                        }

                    }
                }
                else if (event.getMode() == 2)
                {
                    processSettingCategory();
                }
            }
        }catch (Exception ex)
        {
            // Any failure while handling the event is logged and printed, so the subscriber never
            // throws to the event bus.
            Log.e(TAG, "onMessageEvent exception: " + ex.toString());
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds every category tab from the stored sort order, keeping the home tab at position 0,
     * and then returns to the home page.
     */
    private void processSettingCategory()
    {
        // remove old tab
        String[] mListCateIdFollowSort = AppStateProvider.getInstance().getSortVideosCategory().split(",");
        if (mListCateIdFollowSort.length > 0)
        {
            FragmentTransaction trans = getChildFragmentManager().beginTransaction();
            // Removes tabs from the last one down to index 1, so earlier indices stay valid during
            // removal and tab 0 survives.
            for (int i = tabLayout.getTabCount() - 1; i >= 1; i--)
            {
                if (tabLayout.getChildCount() > 0)
                    tabLayout.removeTabAt(i);
            }
            // Pager entries are removed in the same reverse order, and their fragments are queued
            // in one transaction committed below.
            for (int i = pagerAdapter.getCount() - 1; i >= 1; i--)
            {
                Fragment fragmentToBeRemoved = pagerAdapter.getItem(i);
                trans.remove(fragmentToBeRemoved);
                pagerAdapter.removeFrag(i);
            }
            trans.commit();
            // add all item in list mode new
            for (int i = 0; i < mListCateIdFollowSort.length; i++)
            {
                // Only ids found in categoryList get a tab, in stored-order sequence.
                CategoryModel catetory = getCategoryModelById(mListCateIdFollowSort[i]);

                if (catetory != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_CID", catetory.getId());
                    bundle.putInt("KEY_PID", catetory.getPid());
                    SettingCategoryModel settingCategoryModelItem = new SettingCategoryModel(HomeVideoFragment.newInstance(bundle),
                            catetory.getName(), catetory.getId());
                    pagerAdapter.addFrag(settingCategoryModelItem);
                }
            }
            pagerAdapter.notifyDataSetChanged();
            setupIconView();
            viewPager.setCurrentItem(0);
        }
    }

    /*
     * Get Category Setting New
     * */
    public CategoryModel getCategoryModelById(String id)
    {
        for (int i = 0; i < categoryList.size(); i++)
        {
            if (id.equals(categoryList.get(i).getId() + ""))
                return categoryList.get(i);
        }

        return null;
    }

    private void setupIconView() {
        // Attaches the home icon only when tab 0 exists and has lost its custom view, so repeated
        // calls do not replace it.
        if (tabLayout.getTabCount() > 0 &&
                tabLayout.getTabAt(0).getCustomView() == null) {
            ImageView iconTab0 = (ImageView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.custom_tab, null);
            iconTab0.setImageResource(R.drawable.icon_tab_tv);
            tabLayout.getTabAt(0).setCustomView(iconTab0);
        }
    }
}
