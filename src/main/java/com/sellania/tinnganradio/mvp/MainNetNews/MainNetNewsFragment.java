/*
 * Hosts a swipeable pager of tab fragments inside the main screen and remembers which tab is
 * showing. The view is inflated, injected and bound in onCreateView, then the pager gets its
 * adapter, a stack transition and a page listener. currentTabIndex is written both by that
 * listener and by selectTab, and onResume calls selectTab with it so the same page returns when
 * the fragment comes back. Selecting page 1 or page 0 tells the hosting MainActivity to switch its
 * media margin on or off.
 */
package com.sellania.tinnganradio.mvp.MainNetNews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellania.kelib.component.CustomViewPager;
import com.sellania.kelib.component.StackTransformer;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.Utilities;

/**
 * main fragment, inherits from {@link BaseFragment}, hosts the tab view pager
 */

public class MainNetNewsFragment extends BaseFragment {

    public static final String TAG = MainNetNewsFragment.class.getSimpleName();

    private MainNetNewsAdapter pagerAdapter;
    /**
     * Last selected page index; it starts at 0, so the first resume shows the first page.
     */
    private int currentTabIndex = 0;


    @BindView(R.id.tab_view_pager)
    CustomViewPager viewPager;

    @Override
    public void onResume() {
        // Runs before super.onResume so the pager is moved back to the stored page each time the
        // fragment resumes.
        selectTab(currentTabIndex);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_netnews, container, false);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        setupViewPager();
    }

    private void setupViewPager() {
        // The adapter is built only once per fragment instance and reused when the view is
        // recreated, so the "Main" page is not added twice.
        if (null == pagerAdapter) {
            pagerAdapter = new MainNetNewsAdapter(getChildFragmentManager());
            pagerAdapter.addFragment(MainFragment.newInstance(), "Main");
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new StackTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // Page 1 turns the media margin on and logs a tab-click event, page 0 turns it
                // off, and any other index changes nothing but the stored index.
                switch (position) {
                    case 1:
                        if (getBaseActivity() != null && (getBaseActivity() instanceof MainActivity)) {
                            ((MainActivity) getBaseActivity()).setMarginMedia(true);
                        }
                        Utilities.trackingEvent(getString(R.string.event_click_tab), getString(R.string.ga_discover),
                                "", "");
                        break;
                    default:
                        if (position == 0 && getBaseActivity() != null && (getBaseActivity() instanceof MainActivity)) {
                            ((MainActivity) getBaseActivity()).setMarginMedia(false);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void selectTab(int tab) {
        // The null check lets selectTab run before the view is bound or after unbinding; the index
        // is stored either way and applied on the next resume.
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        currentTabIndex = tab;
    }

    /**
     * Unlike selectTab, this needs the pager bound, and called with no view it throws
     * NullPointerException.
     */
    public void disableSwipe() {
        viewPager.setSwipe(false);
    }

    public void enableSwipe() {
        viewPager.setSwipe(true);
    }
}
