package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellania.tinnganradio.mvp.main.MainAdapter;

/**
 * Pages of ManageCategoriesFragment: one EditChildCategoriesFragment per category kind. Each page
 * gets its arguments here (KEY_SORT_CATEGORY_TYPE), since its newInstance() sets none.
 */
public class ManageCategoriesAdapter extends MainAdapter {

    public ManageCategoriesAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title, Bundle args) {
        fragment.setArguments(args);
        addFragment(fragment, title);
    }
}
