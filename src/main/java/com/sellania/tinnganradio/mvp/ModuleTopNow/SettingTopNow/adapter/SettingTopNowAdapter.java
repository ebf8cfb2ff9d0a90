/*
 * Binds each CategoryModel to a row with a title, a tinted image and a follow button. The follow
 * button flips the model's follow flag in place. Unfollowing is refused, with a toast, when it
 * would leave no row followed in the adapter's data. An accepted toggle is passed to the
 * listener's onItemFollowClick, and tapping the title calls onItemClick. The drag and empty-view
 * behavior comes from the base adapter.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.customRecyclerView.BaseItemDraggableAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.List;

public class SettingTopNowAdapter extends BaseItemDraggableAdapter<CategoryModel, BaseViewHolder> {
    /**
     * Used to load images and show the toast.
     */
    private Context context;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    private AbsInterface.OnSettingTopNowListener listener;

    public SettingTopNowAdapter(Context context, int layoutResId, List<CategoryModel> data, AbsInterface.OnSettingTopNowListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CategoryModel model) {
        // A null model leaves the row's views unchanged.
        if (model == null) {
            return;
        }
        try {
            // Each view is checked first, so layouts without a title or image still bind the rest
            // of the row.
            if (holder.getView(R.id.tvTitle) != null) {
                holder.setText(R.id.tvTitle, model.getName());
            }
            if (holder.getView(R.id.imvImage) != null) {
                ImageLoader.setImage(context, model.getImage(), (ImageView) holder.getView(R.id.imvImage));
                // getColorName must be a hex color without the '#', for example "FF0000". A
                // malformed value clears the background and the rest of the row still binds.
                try {
                    holder.getView(R.id.imvImage).setBackgroundColor(Color.parseColor("#" + model.getColorName()));
                } catch (Exception e) {
                    holder.getView(R.id.imvImage).setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // The icon is set on every bind because rows are recycled and could still show another
            // model's state.
            if (model.isFollow()) {
                holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_follow);
            } else {
                holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_add);
            }
            // The listener is replaced on each bind so it always acts on the model bound to this
            // row.
            holder.getView(R.id.btnFollow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped first, so when unfollowing, the scan below already
                    // treats this model as unfollowed.
                    model.setFollow(!model.isFollow());
                    if (model.isFollow()) {
                        holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_follow);
                    } else {
                        // Builds a comma-separated list of followed ids; only whether it is empty
                        // is used here. If this row was the only one followed, the list stays ""
                        // and the unfollow is rejected.
                        String sourceList = "";
                        for (int i = 0; i < mData.size(); i++) {
                            CategoryModel sourceModel = mData.get(i);
                            if (sourceModel.isFollow()) {
                                sourceList = sourceList + sourceModel.getId() + ",";
                            }
                        }
                        if (TextUtils.isEmpty(sourceList)) {
                            // At least one source must stay followed
                            ToastUtils.makeText(context, mContext.getResources().getString(R.string.error_top_now));
                            // Restores the flag. The icon was never changed, and the listener is
                            // not notified.
                            model.setFollow(true);
                            return;
                        } else {
                            holder.setImageResource(R.id.btnFollow, R.drawable.ic_source_add);
                        }
                    }
                    if (listener != null) {
                        listener.onItemFollowClick(model);
                    }
                }
            });

            // A title tap only forwards the model; the fragment decides what to open.
            holder.getView(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(model);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
