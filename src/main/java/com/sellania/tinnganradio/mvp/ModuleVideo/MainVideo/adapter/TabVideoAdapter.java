package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.adapter.TabNewsAdapter;

/**
 * Pages of the video tab: page 0 is home (title "", id -1), then one page per followed category
 * in the saved order; the pages are kept as TabNewsAdapter keeps the news tabs.
 */
public class TabVideoAdapter extends TabNewsAdapter {

    public TabVideoAdapter(FragmentManager fm, ViewPager viewPager, TabLayout tabLayout) {
        super(fm, viewPager, tabLayout);
    }
}
