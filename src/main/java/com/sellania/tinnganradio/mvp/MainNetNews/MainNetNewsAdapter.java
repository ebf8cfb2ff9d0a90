package com.sellania.tinnganradio.mvp.MainNetNews;

import androidx.fragment.app.FragmentManager;

import com.sellania.tinnganradio.mvp.main.MainAdapter;

/**
 * Pager adapter of the pages of MainNetNewsFragment: the pages are the fragments
 * added, in order, and getItem returns the same instance every time.
 */
public class MainNetNewsAdapter extends MainAdapter {

    public MainNetNewsAdapter(FragmentManager manager) {
        super(manager);
    }
}
