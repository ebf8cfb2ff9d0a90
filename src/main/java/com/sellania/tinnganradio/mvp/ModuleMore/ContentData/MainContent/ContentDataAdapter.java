package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent;

import androidx.fragment.app.FragmentManager;

import com.sellania.tinnganradio.mvp.main.MainAdapter;

/**
 * Pages of ContentDataFragment: one child list per tab, in the order they are added, each with
 * its tab title.
 */
public class ContentDataAdapter extends MainAdapter {

    public ContentDataAdapter(FragmentManager fm) {
        super(fm);
    }
}
