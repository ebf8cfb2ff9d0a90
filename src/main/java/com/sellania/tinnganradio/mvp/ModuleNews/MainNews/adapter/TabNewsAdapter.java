package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.model.SettingCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the news tabs: Home, latest news, then one page per followed category. getItem returns
 * the fragment stored with each tab, so callers can reach the page instances.
 */
public class TabNewsAdapter extends FragmentPagerAdapter {

    private final List<SettingCategoryModel> tabs = new ArrayList<>();
    /** Item ids given in addFrag; a tab added again gets a new id, so its new page is used. */
    private final List<Long> itemIds = new ArrayList<>();
    private long nextItemId = 0;

    /**
     * The view pager and tab layout are the ones these pages fill; TabNewsFragment sets this
     * adapter on the pager and ties the tab layout to it.
     */
    public TabNewsAdapter(FragmentManager fm, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
    }

    public void addFrag(SettingCategoryModel model) {
        tabs.add(model);
        itemIds.add(nextItemId++);
    }

    public void removeFrag(int position) {
        if (position < 0 || position >= tabs.size()) return;
        tabs.remove(position);
        itemIds.remove(position);
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * A page still present moves to its new index; a removed page is dropped from the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getFragment() == object) return i;
        }
        return POSITION_NONE;
    }

    /**
     * Home (id -1) shows an icon instead of a title, so its title is empty.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        SettingCategoryModel model = tabs.get(position);
        return model.getId() == -1 ? "" : model.getTitle();
    }

    /**
     * Index of the tab showing this category id, or -1 if no tab shows it.
     */
    public int getTabIndex(String categoryId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (String.valueOf(tabs.get(i).getId()).equals(categoryId)) return i;
        }
        return -1;
    }
}
