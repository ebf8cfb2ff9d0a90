package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.model.SettingCategoryModel;

import java.util.ArrayList;

/**
 * Pages of the video tab: page 0 is home (title "", id -1), then one page per followed category
 * in the saved order. TabVideoFragment adds and removes pages as that order changes and removes the old
 * fragments from the child FragmentManager itself, so every page added gets an item id of its own
 * (the tag its fragment is kept under: a new page never picks up the fragment of a removed one),
 * and a page no longer in the list reports POSITION_NONE.
 */
public class TabVideoAdapter extends FragmentPagerAdapter {
    private final ArrayList<SettingCategoryModel> mFragmentList = new ArrayList<>();
    private final ArrayList<Long> mItemIds = new ArrayList<>();
    private long mNextItemId = 0;

    /**
     * The pager and tab strip are those the adapter is set on; TabLayout.setupWithViewPager
     * rebuilds the tabs from the titles on each notifyDataSetChanged.
     * super(fm) keeps the setUserVisibleHint calls that HomeVideoFragment moves its player on.
     */
    public TabVideoAdapter(FragmentManager fm, ViewPager viewPager, TabLayout tabLayout) {
        super(fm);
    }

    public void addFrag(SettingCategoryModel model) {
        mFragmentList.add(model);
        mItemIds.add(mNextItemId++);
    }

    public void removeFrag(int position) {
        mFragmentList.remove(position);
        mItemIds.remove(position);
    }

    /**
     * Index of the page showing the category with this id (as a decimal string), -1 if none.
     */
    public int getTabIndex(String categoryId) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (String.valueOf(mFragmentList.get(i).getId()).equals(categoryId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentList.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        return mItemIds.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i).getFragment() == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }
}
