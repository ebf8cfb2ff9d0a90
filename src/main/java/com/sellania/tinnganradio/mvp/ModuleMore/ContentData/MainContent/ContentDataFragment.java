/*
 * Shows one saved-content collection, chosen by the KEY_CONTENT_TYPE argument, as three tabbed
 * pages: news, video and radio. onCreateView reads the argument and sets the title. setUp then
 * builds the pager adapter before linking the TabLayout to the ViewPager. Each page is a
 * ChildContentDataFragment that gets the same content type and its own item type, 1, 2 or 3. The
 * selected page index is kept in currentTabIndex and restored on every onResume.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent;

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
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment.ChildContentDataFragment;

public class ContentDataFragment extends BaseFragment {
    public static final String TAG = "ContentDataFragment";

    /**
     * Each newInstance call overwrites this, so it holds only the most recently created fragment.
     */
    private static ContentDataFragment fragment;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager viewPager;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int contentType;
    /**
     * Updated on every page change and by selectTab. onResume moves the pager back to this index,
     * so returning to the screen keeps the last tab.
     */
    private int currentTabIndex = 0;

    private ContentDataAdapter pagerAdapter;

    public ContentDataFragment() {
        // Required empty public constructor
    }

    public synchronized static ContentDataFragment newInstance() {
        fragment = new ContentDataFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. On the first resume the index is 0, which selects the news
        // tab.
        selectTab(currentTabIndex);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_content_data, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));

        // 1 favorite, 2 history, 3 bookmark, 4 offline
        contentType = getArguments().getInt("KEY_CONTENT_TYPE", 1);
        if (contentType == 1){
            tvTitle.setText(getResources().getString(R.string.setting_favorite));
        } else if (contentType == 2){
            tvTitle.setText(getResources().getString(R.string.setting_history));
        } else if (contentType == 3){
            tvTitle.setText(getResources().getString(R.string.setting_bookmark));
        } else if (contentType == 4){
            tvTitle.setText(getResources().getString(R.string.setting_download_offline));
        }

        setUp(view);

        return view;
    }

    @Override
    protected void setUp(View view) {
        setupViewPager();
        setupTabLayout();

    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Setup viewPager data
     */
    private void setupViewPager() {
        // The adapter is built once per fragment instance and reused when the view is recreated.
        // This keeps the three pages from being added twice, and the pages keep the content type
        // read the first time.
        if (pagerAdapter == null){
            pagerAdapter = new ContentDataAdapter(getChildFragmentManager());
            Bundle newsBundle = new Bundle();
            newsBundle.putInt("KEY_CONTENT_TYPE", contentType);
            // The order of adding fixes the tab indexes: 0 is news with item type 1, 1 is video
            // with 2, and 2 is radio with 3. These are the indexes currentTabIndex refers to.
            newsBundle.putInt("KEY_ITEM_TYPE", 1);
            pagerAdapter.addFragment(ChildContentDataFragment.newInstance(newsBundle), getString(R.string.tab_news));

            Bundle videoBundle = new Bundle();
            videoBundle.putInt("KEY_CONTENT_TYPE", contentType);
            videoBundle.putInt("KEY_ITEM_TYPE", 2);
            pagerAdapter.addFragment(ChildContentDataFragment.newInstance(videoBundle), getString(R.string.tab_video));

            Bundle radioBundle = new Bundle();
            radioBundle.putInt("KEY_CONTENT_TYPE", contentType);
            radioBundle.putInt("KEY_ITEM_TYPE", 3);
            pagerAdapter.addFragment(ChildContentDataFragment.newInstance(radioBundle), getString(R.string.tab_radio));
        }
        // The adapter is set here, before setupTabLayout runs, so the TabLayout is linked to a
        // pager that already has its pages.
        viewPager.setAdapter(pagerAdapter);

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

    public void selectTab(int tabIndex) {
        // selectTab may be called before the view exists; the index is still stored and is applied
        // by the next onResume.
        if (viewPager != null) {
            // Moves the tab indicator to the tab, then switches the page; onPageSelected records
            // the same index again.
            tabLayout.setScrollPosition(tabIndex, 0f, true);
            viewPager.setCurrentItem(tabIndex);
        }
        currentTabIndex = tabIndex;
    }

    @OnClick(R.id.btnBack)
    public void onBackClick(){
        getBaseActivity().onBackPressed();
    }


    @Override
    public void paddingView(boolean isShow) {
        if (isShow){
            // When the bar is shown, the bottom padding equals the bottom_bar_height dimension and
            // the other sides keep their current padding. Hiding resets only the bottom padding to
            // 0.
            this.viewPager.setPadding(this.viewPager.getPaddingLeft(), this.viewPager.getPaddingTop(), this.viewPager.getPaddingRight(), getResources().getDimensionPixelOffset(R.dimen.bottom_bar_height));

        } else {
            this.viewPager.setPadding(this.viewPager.getPaddingLeft(), this.viewPager.getPaddingTop(), this.viewPager.getPaddingRight(), 0);
        }
    }
}
