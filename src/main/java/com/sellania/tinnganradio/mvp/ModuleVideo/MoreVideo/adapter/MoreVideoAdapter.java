/*
 * RecyclerView adapter that shows MoreVideoModel items in MoreVideoHolder rows and forwards
 * play-button clicks and row detachments to one Callback. The constructor stores the list
 * reference it is given, so rows the owner adds appear after a notify call. Stable ids are
 * switched on, and each id is the item's position.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.MoreVideoModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.holder.MoreVideoHolder;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.util.ArrayList;

public class MoreVideoAdapter extends RecyclerView.Adapter<MoreVideoHolder> {
    private ArrayList<MoreVideoModel> datas;
    private MainActivity mainActivity;
    Callback callback;

    public MoreVideoAdapter(MainActivity mainActivity, ArrayList<MoreVideoModel> datas) {
        this.mainActivity = mainActivity;
        this.datas = datas;
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public MoreVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more_video, viewGroup, false);
        MoreVideoHolder viewHolder = new MoreVideoHolder(mainActivity, view);
        view.setTag(viewHolder);
        viewHolder.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a holder is reused for different
                // rows; -1 is RecyclerView.NO_POSITION, meaning the holder has no current adapter
                // position.
                int position = viewHolder.getAdapterPosition();
                if (callback != null && position != -1) {
                    callback.onItemClick(viewHolder, view, getItem(position) , position);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreVideoHolder viewHolder, int i) {
        MoreVideoModel m = getItem(i);
        viewHolder.bind(m);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public MoreVideoModel getItem(int position){
        if(datas == null){
            return null;
        }
        return datas.get(position);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MoreVideoHolder holder) {
        // The owner is told before the default detach handling runs.
        if (callback != null) {
            callback.onViewDetachFromWindow(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }
    @Override
    public long getItemId(int position) {
        // Because the position is the id, an item keeps its id only while nothing is inserted
        // before it.
        return position;
    }
    /**
     * Implemented by the screen that owns the list to react to play clicks and to rows leaving the
     * window.
     */
    public interface Callback {
        void onItemClick(MoreVideoHolder holder, View view, MoreVideoModel news , int position);
        void onViewDetachFromWindow(MoreVideoHolder holder);
    }
}
