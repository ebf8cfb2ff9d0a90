/*
 * Shows a three-tab pager for editing category order. setupViewPager builds one
 * EditChildCategoriesFragment per tab (news, video, radio), each with a KEY_SORT_CATEGORY_TYPE
 * argument of 1, 2 or 3, and setupTabLayout then links the TabLayout to that pager. A page
 * listener records the selected page in currentTabIndex, and onResume re-selects that page and
 * clears the first-entry radio and video flags in AppStateProvider. onCreateView must inject and
 * bind views before calling setUp, because setUp uses the bound viewPager and tabLayout.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.adapters.ManageCategoriesAdapter;
import com.sellania.tinnganradio.provider.AppStateProvider;

public class ManageCategoriesFragment extends BaseFragment {
    public static final String TAG = "ManageCategoriesFragment";
    @BindView(R.id.tab_view_pager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.tvTitle) TextView tvTitle;
    private ManageCategoriesAdapter pagerAdapter;

    /**
     * Kept on the fragment rather than the view, so the selected tab survives view recreation and
     * is restored by onResume.
     */
    private int currentTabIndex = 0;

    /**
     * Holds the most recently created instance; each newInstance call overwrites it.
     */
    private static ManageCategoriesFragment fragment;
    public static synchronized ManageCategoriesFragment newInstance() {
        fragment = new ManageCategoriesFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        // Runs before super.onResume so the stored tab is applied as soon as the fragment becomes
        // visible again.
        selectTab(currentTabIndex);
        AppStateProvider.getInstance().setFirstEntryRadio(false);
        AppStateProvider.getInstance().setFirstEntryVideo(false);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content_data, container, false);
        getActivityComponent().inject(this);
        // Fills the @BindView fields from root; tvTitle on the next line depends on this having
        // run.
        setUnBinder(ButterKnife.bind(this, root));
        tvTitle.setText(getResources().getString(R.string.setting_category));
        setUp(root);
        return root;
    }

    @Override
    protected void setUp(View view) {
        setupViewPager();
        setupTabLayout();
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        // The adapter and its three child fragments are built once per fragment instance, and a
        // recreated view reattaches the same adapter. Pages are added in order, so position 0 is
        // news, 1 is video and 2 is radio.
        if (pagerAdapter == null) {
            pagerAdapter = new ManageCategoriesAdapter(getChildFragmentManager());

            // Sort category type: 1 = news, 2 = video, 3 = radio
            Bundle b1 = new Bundle();
            b1.putInt("KEY_SORT_CATEGORY_TYPE", 1);
            pagerAdapter.addFragment(EditChildCategoriesFragment.newInstance(), getString(R.string.tab_news), b1);

            Bundle b2 = new Bundle();
            b2.putInt("KEY_SORT_CATEGORY_TYPE", 2);
            pagerAdapter.addFragment(EditChildCategoriesFragment.newInstance(), getString(R.string.tab_video), b2);

            Bundle b3 = new Bundle();
            b3.putInt("KEY_SORT_CATEGORY_TYPE", 3);
            pagerAdapter.addFragment(EditChildCategoriesFragment.newInstance(), getString(R.string.tab_radio), b3);
        }
        viewPager.setAdapter(pagerAdapter);
        // setOnPageChangeListener replaces any earlier listener; only onPageSelected does work,
        // keeping currentTabIndex in step with swipes and tab taps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * If the view does not exist yet, only the index is stored and onResume applies it later. For
     * example, selectTab(2) before onCreateView sets currentTabIndex to 2, and onResume then moves
     * the pager to the radio tab.
     */
    public void selectTab(int i) {
            if (viewPager != null) {
            // setScrollPosition moves the tab indicator, and setCurrentItem switches the page,
            // which also fires onPageSelected with the same index.
            tabLayout.setScrollPosition(i, 0f, true);
            viewPager.setCurrentItem(i);
        }
        currentTabIndex = i;
    }

    @OnClick(R.id.btnBack)
    public void onBackClick() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void paddingView(boolean isChildFragmentDetail) {
        // Adds bottom padding equal to the bottom bar height when true and resets it to 0
        // otherwise; left, top and right padding are kept as they are.
        if (isChildFragmentDetail) {
            viewPager.setPadding(viewPager.getPaddingLeft(),viewPager.getPaddingTop(),viewPager.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));
        } else {
            viewPager.setPadding(viewPager.getPaddingLeft(),viewPager.getPaddingTop(),viewPager.getPaddingRight(), 0);
        }
    }
}
