package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.adapter.TabNewsAdapter;

/**
 * Pages of the radio tab: page 0 is home (title "", id -1), then one page per followed category
 * in the saved order; the pages are kept as TabNewsAdapter keeps the news tabs.
 */
public class TabRadioAdapter extends TabNewsAdapter {

    public TabRadioAdapter(FragmentManager fm, ViewPager viewPager, TabLayout tabLayout) {
        super(fm, viewPager, tabLayout);
    }
}
