/*
 * Binds the article-detail fragment's views to its fields when constructed and clears them on
 * unbind, passing both steps on to the base binding first and last. Each id is looked up in the
 * source view, and a missing or wrongly typed view fails binding at once rather than leaving a
 * null field.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class NewsDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleNews = Utils.findRequiredViewAsType(source, R.id.tvTitleNews, "field 'tvTitleNews'", TextView.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imvImage, "field 'imvImage'", ImageView.class);
    target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.btnFacebook, "field 'btnFacebook'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
    // loadingView is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // Unbind may run only once: target is cleared before the fields, so a second call throws here
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNews = null;
    target.imvImage = null;
    target.btnFacebook = null;
    target.recyclerView = null;
    target.layout_bottom = null;
    target.loadingView = null;

    // The base class's bindings are released after this subclass's fields.
    super.unbind();
  }
}
