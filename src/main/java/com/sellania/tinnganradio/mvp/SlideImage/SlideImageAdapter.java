/*
 * Supplies one ViewPager page per image path by inflating item_slide_image for each position. GIF
 * paths go to a plain ImageView and all others to a zoomable TouchZoomImageView. instantiateItem
 * adds the inflated root to the container and returns it as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes it. Both cast the key to RelativeLayout, so the
 * layout's root must be one.
 */
package com.sellania.tinnganradio.mvp.SlideImage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.TouchZoomImageView;
import com.sellania.tinnganradio.R;

import java.util.List;

public class SlideImageAdapter extends PagerAdapter {

    private Activity _activity;
    /**
     * The list is held by reference and getCount reads its size on every call, so it must not
     * change without the pager being told.
     */
    private List<String> _imagePaths;
    private LayoutInflater inflater;

    public SlideImageAdapter(Activity activity, List<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchZoomImageView imgDisplay;
        ImageView ivDisplayGif;

        // The inflater is fetched again for every page and kept in the field, which nothing else
        // reads.
        inflater = (LayoutInflater) _activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.item_slide_image, container,
                false);
        imgDisplay = (TouchZoomImageView) viewLayout.findViewById(R.id.imgDisplay);
        ivDisplayGif = (ImageView) viewLayout.findViewById(R.id.ivDisplayGif);
        // The GIF test is a substring match anywhere in the path, so "a.gif?x=1" and
        // "x.gifs/y.png" both take the GIF branch.
        if (_imagePaths.get(position).contains(".gif")) {
            imgDisplay.setVisibility(View.GONE);
            ivDisplayGif.setVisibility(View.VISIBLE);
            ImageLoader.setImageGif(_activity, _imagePaths.get(position), ivDisplayGif);
        } else {
            imgDisplay.setVisibility(View.VISIBLE);
            ivDisplayGif.setVisibility(View.GONE);
            ImageLoader.setImage(_activity, _imagePaths.get(position), imgDisplay);
        }
        ((ViewPager) container).addView(viewLayout);

        // The returned root view is the key object that the pager later hands to isViewFromObject
        // and destroyItem.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }
}
