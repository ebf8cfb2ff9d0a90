/*
 * Looks up each of the holder's views by id in the given root and assigns it to the matching
 * public field, then sets all those fields back to null on unbind.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;

public class HomeVideoHolder_ViewBinding implements Unbinder {
    private HomeVideoHolder target;

    public HomeVideoHolder_ViewBinding(HomeVideoHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from source or the view is not
        // of the requested type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.imvImage, "field 'ivImage'", ImageView.class);

        target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_item_video = Utils.findRequiredViewAsType(source, R.id.layout_item_video, "field 'layout_item_video'", FrameLayout.class);
        target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'btnPlay'", ImageView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeVideoHolder target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, so a later bind with a non-null model
        // would throw.
        target.tvTitle = null;
        target.tvCategory = null;
        target.tvDate = null;
        target.ivImage = null;

        target.layout_content = null;
        target.layout_item_video = null;
        target.btnPlay = null;
        target.btnMore = null;
    }
}
