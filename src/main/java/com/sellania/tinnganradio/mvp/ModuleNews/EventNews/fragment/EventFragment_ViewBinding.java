/*
 * Connects EventFragment's loadingView, recyclerView and tvTitle fields to views looked up in the
 * source layout. Clicks on btnBack are routed to onBackClick through a debouncing listener. unbind
 * reverses this by clearing the fields and the click listener.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class EventFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EventFragment target;

  private View view2131558564;

  public EventFragment_ViewBinding(final EventFragment target, View source) {
    // The superclass binds its own fields first, before this class touches the target.
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is missing from source, so a layout without these
    // views fails at bind time.
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    // The button is kept so unbind can detach its listener later.
    view2131558564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick( 
         );
      }
    });
  }

  @Override
  public void unbind() {
    EventFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.tvTitle = null;

    view2131558564.setOnClickListener(null);
    view2131558564 = null;

    // The superclass unbinds last, after this class has released its own references.
    super.unbind();
  }
}
