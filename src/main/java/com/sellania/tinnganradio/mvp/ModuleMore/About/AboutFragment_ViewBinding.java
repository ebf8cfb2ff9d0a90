/*
 * Looks up the About views in the inflated layout and assigns them to the fragment's fields. It
 * also wires debounced click listeners from the update button to onUpdateClick and from btnBack to
 * onBackClick. unbind reverses all of this and then lets the base binding class undo its own
 * bindings.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class AboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AboutFragment target;

  /**
   * Kept only so unbind can remove the listeners; btnBack has no matching field in the fragment.
   */
  private View updateButtonView;
  private View btnBackView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.about_app_version, "field 'appVersion'", TextView.class);
    target.versionStatus = Utils.findRequiredViewAsType(source, R.id.about_version_status, "field 'versionStatus'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.about_update_button, "field 'updateButton' and method 'onUpdateClick'");
    target.updateButton = view;
    updateButtonView  = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps calls onUpdateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClick();
      }
    });
    target.aboutAppIcon = Utils.findRequiredViewAsType(source,
        R.id.about_app_icon, "field 'aboutAppIcon'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
    target.versionStatus = null;
    target.updateButton = null;
    target.aboutAppIcon = null;

    // The listeners hold target, so they are cleared along with the stored views.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
