/*
 * Binds a list of NewsModel items into item_queue_list rows, showing each title and image and
 * colouring the row whose adapter position equals playingIndex. Clicks on a row and on its btnMore
 * button go to the supplied OnItemListener with the holder's position at click time.
 * setPlayingIndex only stores the index, so the new colour appears only when rows are bound again
 * through convert.
 */
package com.sellania.tinnganradio.mvp.media.music.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.List;

public class QueueListAdapter extends BaseItemDraggableAdapter<NewsModel, BaseViewHolder> {
    private Context context;

    /**
     * Starts at 0, so the first row is coloured as playing before setPlayingIndex is called; a
     * value that no row has, such as -1, colours none.
     */
    private int playingIndex = 0;
    private AbsInterface.OnItemListener onItemListener;

    public QueueListAdapter(Context context, List<NewsModel> datas, AbsInterface.OnItemListener onItemListener) {
        super(R.layout.item_queue_list, datas);
        this.context = context;
        this.onItemListener = onItemListener;
    }

    /**
     * 设置哪个item是正在播放的
     */
    public void setPlayingIndex(int index) {
        this.playingIndex = index;
    }

    @Override
    protected void convert(final BaseViewHolder holder, NewsModel item) {
        if (item != null) {
            if (holder.getView(R.id.tvTitle) != null) {
                holder.setText(R.id.tvTitle, item.getTitle());

                // Both branches set a colour because holders are reused: a holder that showed the
                // playing row must be reset when bound to another item. Example: with playingIndex
                // 2, only position 2 gets textColorHeader, and every other row gets the night or
                // day primary colour.
                if (playingIndex == holder.getAdapterPosition()) {
                    ((TextView) holder.getView(R.id.tvTitle)).setTextColor(context.getResources().getColor(R.color.textColorHeader));
                } else {
                    TextView tvTitle = holder.getView(R.id.tvTitle);
                    if (MvpApp.getInstance().isNightMode()) {
                        tvTitle.setTextColor(context.getResources().getColor(R.color.textColorPrimaryDark));
                    } else {
                        tvTitle.setTextColor(context.getResources().getColor(R.color.textColorPrimary));
                    }

                }
            }
            if (holder.getView(R.id.imvImage) != null) {
                ImageLoader.setImage(context, item.getImage(), (ImageView) holder.getView(R.id.imvImage));
            }

            // The listeners are reinstalled on each bind and read getAdapterPosition when clicked
            // rather than at bind time, so the index stays current after rows are dragged or
            // moved.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
            // Unlike tvTitle and imvImage, btnMore gets no null check, so the row layout must
            // contain this id.
            holder.getView(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemMoreClick(holder.getAdapterPosition());
                }
            });
        }
    }
}
