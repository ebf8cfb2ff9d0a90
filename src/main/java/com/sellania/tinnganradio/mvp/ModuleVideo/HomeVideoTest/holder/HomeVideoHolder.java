/*
 * Holds the views of one video news list item, sizes its content area once to a 16:9 box as wide
 * as the screen minus padding on both sides, and fills the title, image, source name and date from
 * a NewsModel on each bind call.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.holder.BaseHolder;
import com.sellania.tinnganradio.model.NewsModel;

public class HomeVideoHolder extends BaseHolder {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCategory)
    public TextView tvCategory;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.imvImage)
    public ImageView ivImage;

    @BindView(R.id.layout_content)
    public View layout_content;
    @BindView(R.id.layout_item_video)
    public FrameLayout layout_item_video;
    @BindView(R.id.btnPlay)
    public ImageView btnPlay;
    @BindView(R.id.btnMore)
    public ImageView btnMore;

    Context context;

    public HomeVideoHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        try {
            // Runs after super(itemView), so the view fields must already be bound here; any
            // exception, including a null view or a layout_item_video whose params are not
            // RelativeLayout params, is swallowed and the item keeps whatever sizes were set
            // before it.
            ViewGroup.LayoutParams params = layout_content.getLayoutParams();
            params.width = ViewUtils.getScreenWidth(context) - 2 * context.getResources().getDimensionPixelSize(R.dimen.padding_news);
            // Integer math: a 1080 px screen with 32 px padding gives width 1016 and height 1016 *
            // 9 / 16 = 571.
            params.height = params.width * 9 / 16;
            layout_content.setLayoutParams(params);

            RelativeLayout.LayoutParams paramsVideo = (RelativeLayout.LayoutParams) layout_item_video.getLayoutParams();
            paramsVideo.width = params.width;
            paramsVideo.height = params.height;
            layout_item_video.setLayoutParams(paramsVideo);
        } catch (Exception e) {
        }

    }

    public void bind(NewsModel data) {
        // A null model changes nothing, so the views keep the previous item's text and image.
        if (data != null) {
            tvTitle.setText(data.getTitle());
            ImageLoader.setImage(context, data.getImage(), ivImage);
            tvCategory.setText(data.getSourceName().toUpperCase());
            tvDate.setText(Html.fromHtml(data.getDatePub()));
        }
    }
}
