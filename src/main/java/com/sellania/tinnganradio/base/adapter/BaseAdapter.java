/*
 * Base RecyclerView adapter that keeps the context and the loading and load-more flags for
 * subclasses to drive paging.
 */
package com.sellania.tinnganradio.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    protected boolean isLoading = false;
    protected boolean isLoadMore = false;
    protected Context context;
    private int visibleThreshold = 5;
    public BaseAdapter(Context context)
    {
        this.context = context;
    }
}
