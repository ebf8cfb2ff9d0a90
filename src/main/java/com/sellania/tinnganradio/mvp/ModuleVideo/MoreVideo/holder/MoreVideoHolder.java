/*
 * Binds one related-video row. The constructor sizes the content area to a 16:9 box from the
 * screen width. bind copies a MoreVideoModel's news fields into the bound views, and
 * active/deactive fade an overlay view out and back in. The views must already be filled in by the
 * matching view binding before the constructor reads layout_content. The activity is kept in a
 * field so the source-icon listener can open its dialog later.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.utils.ViewUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.holder.BaseHolder;
import com.sellania.tinnganradio.model.MoreVideoModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.DialogUtil;

public class MoreVideoHolder extends BaseHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvShapo)
    TextView tvShapo;
    @BindView(R.id.imvImage)
    ImageView ivImage;
    @BindView(R.id.layout_content)
    public View layout_content;

    @BindView(R.id.layout_video)
    public FrameLayout layout_video;

    @BindView(R.id.btnPlay)
    public ImageView btnPlay;
    @BindView(R.id.over_lay)
    View overLay;

    @BindView(R.id.iv_source)
    ImageView ivSource;


    /**
     * Kept so a new fade of the same kind can cancel the one still running; each fade lasts
     * animatorDuration milliseconds.
     */
    ViewPropertyAnimator onPlayAnimator;
    ViewPropertyAnimator onPauseAnimator;
    int animatorDuration = 1000;



    /**
     * Item from the last bind that reached its news item; a null item leaves the previous one in
     * place.
     */
    NewsModel newsModel;

    MainActivity mainActivity;



    public MoreVideoHolder(MainActivity mainActivity, View itemView) {
        super(itemView);
        this.mainActivity = mainActivity;
        // The cast needs layout_content's parent to be a RelativeLayout, or it throws
        // ClassCastException; layout_content must already be bound when super returns.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
        // 16:9 content area spanning the screen width minus horizontal spacing
        layoutParams.height =
                (ViewUtils.getScreenWidth(mainActivity) -
                        mainActivity.getResources().getDimensionPixelSize(R.dimen.spacing_normal) * 2) * 9 / 16;

        // Example: a 1080 px width with 16 px spacing gives (1080 - 32) * 9 / 16 = 589 px after
        // integer division; multiplying before dividing keeps precision until the last step.
        layout_content.setLayoutParams(layoutParams);



    }

    /**
     * A null model or news item leaves every view as it was. Empty title, category or date also
     * leave the previous content in place; the image, tvShapo and ivSource are always reset.
     */
    public void bind(MoreVideoModel object) {
        if (object != null) {
            newsModel = object.getNewsModel();
            if (newsModel == null) {
                return;
            }

            if (!TextUtils.isEmpty(newsModel.getTitle())) {
                tvTitle.setText(newsModel.getTitle());
            }


            // Source name wins over category; if both are empty the old text stays. toUpperCase
            // uses the default locale.
            if (!TextUtils.isEmpty(newsModel.getSourceName())) {
                tvCategory.setText(newsModel.getSourceName().toUpperCase());
            } else if (!TextUtils.isEmpty(newsModel.getCategory())) {
                tvCategory.setText(newsModel.getCategory().toUpperCase());
            }
            if (!TextUtils.isEmpty(newsModel.getDatePub())) {
                // The date is parsed as HTML, so tags and entities in it are rendered rather than
                // shown as raw text.
                tvDate.setText(Html.fromHtml(newsModel.getDatePub()));
            }

            // Visibility is set on both branches so a recycled row never keeps a stale summary.
            if (!TextUtils.isEmpty(newsModel.getShapo())) {
                tvShapo.setText(newsModel.getShapo());
                tvShapo.setVisibility(View.VISIBLE);
            } else {
                tvShapo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(newsModel.getImage())) {
                ImageLoader.setImage(mainActivity,newsModel.getImage(),ivImage);

            } else {
                // Glide shows the default picture for no image, in place of the recycled row's.
                ImageLoader.setImage(mainActivity, null, ivImage);
            }
        // When hidden, the old click listener stays attached, but a GONE view receives no clicks.
        if (!TextUtils.isEmpty(newsModel.getUrlOrigin())){
            ivSource.setVisibility(View.VISIBLE);
            final String urlOrigin = newsModel.getUrlOrigin();
            ivSource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the source URL of the item bound when it was set.
                    DialogUtil.DialogSource(mainActivity,urlOrigin);

                }
            });
        }else {
            ivSource.setVisibility(View.GONE);
        }

        }
    }

    public void showShadow() {
        if (onPlayAnimator != null) {
            onPlayAnimator.cancel();
        }

        // Alpha 0 makes the overlay transparent over animatorDuration ms. A cancelled run is
        // ended, so the overlay jumps to the target alpha instead of stopping midway.
        onPlayAnimator = overLay.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animation.end();
            }
        }).setDuration(animatorDuration);

        onPlayAnimator.start();
    }

    public void hideShadow() {
        if (onPauseAnimator != null) {
            onPauseAnimator.cancel();
        }

        // Fades the overlay back to fully opaque, with the same cancel handling as showShadow.
        onPauseAnimator = overLay.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animation.end();
            }
        }).setDuration(animatorDuration);

        onPauseAnimator.start();
    }

    /**
     * Marks the row active; it only starts the overlay fade-out.
     */
    public void active(int index) {

        showShadow();
    }

    /**
     * Reverse of active: starts the overlay fade back in.
     */
    public void deactive(int index) {
        hideShadow();
    }
}
