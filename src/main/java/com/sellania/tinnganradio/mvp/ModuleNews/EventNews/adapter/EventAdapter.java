/*
 * Binds each EventModel into an item_event row: the event name in upper case, plus previews of the
 * first three entries of getData(). Each of the slots 0, 1 and 2 is shown with its title and image
 * when the list has an entry at that index, and hidden otherwise. Hiding the slot stops a recycled
 * row from showing a preview left over from a longer model. Clicks go to the listener given at
 * construction: the title reports the row position, and a slot reports the entry it shows plus the
 * clicked view.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.EventModel;

import java.util.List;

public class EventAdapter extends BaseQuickAdapter<EventModel, BaseViewHolder> {
    /**
     * Used only to load preview images through ImageLoader.
     */
    private Context context;
    /**
     * Receives both kinds of click: a title click reports the row position, and a content-slot
     * click reports the entry and its view.
     */
    private AbsInterface.OnEventListener onItemListener;

    public EventAdapter(Context context, List<EventModel> data, AbsInterface.OnEventListener listener) {
        super(R.layout.item_event, data);
        this.context = context;
        this.onItemListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final EventModel model) {
        // A null model returns before anything is set, so the row keeps whatever a previous bind
        // left in it.
        if (model == null) return;

        // When the name is null the title text is not touched and keeps its recycled value.
        if (holder.getView(R.id.tvTitle) != null && model.getEventName()!=null)
            holder.setText(R.id.tvTitle, model.getEventName().toUpperCase());
        holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row is bound, so it
                // reflects any later inserts or moves.
                onItemListener.onItemEventClick(holder.getAdapterPosition());
            }
        });


        // Each slot tests size against its own index. For example, a list of 2 entries shows slots
        // 0 and 1 and hides slot 2.
        if(model.getData().size()>0) {

            if (holder.getView(R.id.tvSapo) != null && model.getData().get(0).getTitle()!=null)
                holder.setText(R.id.tvSapo, model.getData().get(0).getTitle());

            if (holder.getView(R.id.imvImage) != null && model.getData().get(0).getImage169()!=null )
                ImageLoader.setImage(context, model.getData().get(0).getImage169(), (ImageView) holder.getView(R.id.imvImage));

            if (holder.getView(R.id.layout_content) != null)
                holder.getView(R.id.layout_content).setVisibility(View.VISIBLE);

            holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the entry shown in this slot together with the clicked view.
                    onItemListener.onItemClick(model.getData().get(0),v);
                }
            });

        } else {
            // Hidden rather than cleared, so the stale text and image stay in the layout but
            // cannot be seen.
            if (holder.getView(R.id.layout_content) != null)
                holder.getView(R.id.layout_content).setVisibility(View.GONE);
        }


        if(model.getData().size()>1) {

            if (holder.getView(R.id.tvSapo1) != null && model.getData().get(1).getTitle()!=null)
                holder.setText(R.id.tvSapo1, model.getData().get(1).getTitle());

            if (holder.getView(R.id.imvImage1) != null && model.getData().get(1).getImage169()!=null )
                ImageLoader.setImage(context, model.getData().get(1).getImage169(), (ImageView) holder.getView(R.id.imvImage1));

            if (holder.getView(R.id.layout_content1) != null)
                holder.getView(R.id.layout_content1).setVisibility(View.VISIBLE);

            holder.getView(R.id.layout_content1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick(model.getData().get(1),v);
                }
            });

        } else {
            if (holder.getView(R.id.layout_content1) != null)
                holder.getView(R.id.layout_content1).setVisibility(View.GONE);
        }


        // The third slot is the last one, so entries from index 3 onward are never previewed.
        if(model.getData().size()>2) {

            if (holder.getView(R.id.tvSapo2) != null && model.getData().get(2).getTitle()!=null)
                holder.setText(R.id.tvSapo2, model.getData().get(2).getTitle());

            if (holder.getView(R.id.imvImage2) != null && model.getData().get(2).getImage169()!=null )
                ImageLoader.setImage(context, model.getData().get(2).getImage169(), (ImageView) holder.getView(R.id.imvImage2));

            if (holder.getView(R.id.layout_content2) != null)
                holder.getView(R.id.layout_content2).setVisibility(View.VISIBLE);

            holder.getView(R.id.layout_content2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick(model.getData().get(2),v);
                }
            });

        } else {
            if (holder.getView(R.id.layout_content2) != null)
                holder.getView(R.id.layout_content2).setVisibility(View.GONE);
        }


    }
}
