/*
 * Connects a ProfileFragment to the views of its inflated layout. The constructor looks up each
 * required view in the source tree and stores seven of them into fields of the fragment. It also
 * attaches a debouncing click listener to fifteen views, and each listener forwards a tap to a
 * matching handler on the fragment. Every view that got a listener is also kept in a private field
 * here, because unbind needs it later to detach that listener. The parent binding runs first in
 * the constructor and last in unbind, and unbind may run only once per instance.
 */
package com.sellania.tinnganradio.mvp.ModuleMore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ProfileFragment target;

  /**
   * Each view field below holds one clicked view so unbind can remove its listener; the views for
   * layout_point and layout_province_new are also handed to the fragment.
   */
  private View view7f08062e;

  private View view7f0801ac;

  private View view7f080627;

  private View view7f0801b0;

  private View view7f0801ae;

  private View view7f0801bd;

  private View view7f0801ab;

  private View view7f0801b7;

  private View view7f08062d;

  private View view7f0801a8;

  private View view7f0801a9;

  private View view7f0801a5;

  private View view7f0801ba;

  private View view7f0801bb;

  private View view7f0801b8;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // The parent binding is set up before anything here; unbind reverses this by calling
    // super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from source or
    // the view is not a SwitchCompat, so a layout change that drops or retypes this view breaks
    // binding at once rather than leaving a null field.
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.swOnOff, "field 'swOnOff'", SwitchCompat.class);
    target.swBrightness = Utils.findRequiredViewAsType(source, R.id.swBrightness, "field 'swBrightness'", SwitchCompat.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; layout_point is stored as a plain View, so no type check is made.
    view = Utils.findRequiredView(source, R.id.layout_point, "field 'layout_point' and method 'onPointClick'");
    target.layout_point = view;
    view7f08062e = view;
    // The debouncing listener ignores taps that arrive before the current click has finished being
    // handled, so a quick double tap calls onPointClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointClick();
      }
    });
    target.imgAboutApp = Utils.findRequiredViewAsType(source, R.id.ic_about_app, "field 'imgAboutApp'", ImageView.class);
    target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.badge_icon, "field 'badgeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_province_new, "field 'layoutProvinceNew' and method 'onProvinceNewsClick'");
    // castView checks that the already-found view is a RelativeLayout before assigning it; the
    // listener below is set on the same view object.
    target.layoutProvinceNew = Utils.castView(view, R.id.layout_province_new, "field 'layoutProvinceNew'", RelativeLayout.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler receives the tapped view, as do onFavoriteClick and
        // onManageCategoriesClick; the other handlers take no argument.
        target.onProvinceNewsClick(p0);
      }
    });
    target.badgeNotiIcon = Utils.findRequiredViewAsType(source, R.id.badgeNotiIcon, "field 'badgeNotiIcon'", TextView.class);
    // From here on the views are used only for clicks, so the fragment gets no field for them,
    // only the handler call.
    view = Utils.findRequiredView(source, R.id.layout_favorite, "method 'onFavoriteClick'");
    view7f080627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onNotiDataClick'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotiDataClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_manage_category, "method 'onManageCategoriesClick'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageCategoriesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bookmark, "method 'onBookmarkClick'");
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history, "method 'onHistoryClick'");
    view7f0801ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download_offline, "method 'onOfflineClick'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rate, "method 'onRateClick'");
    view7f08062d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_other_app, "method 'onOtherAppClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_app, "method 'onAboutAppClick'");
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onFeedbackClick'");
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "method 'onPolicyClick'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyClick();
      }
    });
    // layout_schedule_on and layout_schedule route to two different handlers, onScheduleOn and
    // onScheduleOff; keep that pairing when changing either id.
    view = Utils.findRequiredView(source, R.id.layout_schedule_on, "method 'onScheduleOn'");
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_schedule, "method 'onScheduleOff'");
    view7f0801b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleOff();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields still be cleared after this.target is nulled.
    ProfileFragment target = this.target;
    // A second unbind on the same instance fails here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view tree; fragment code
    // that runs after unbind sees null for them.
    target.swOnOff = null;
    target.swBrightness = null;
    target.layout_point = null;
    target.imgAboutApp = null;
    target.badgeIcon = null;
    target.layoutProvinceNew = null;
    target.badgeNotiIcon = null;

    // Each listener reaches the fragment through the captured target, so the listener is removed
    // before the field is nulled; otherwise the view would keep calling into the fragment.
    view7f08062e.setOnClickListener(null);
    view7f08062e = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080627.setOnClickListener(null);
    view7f080627 = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f08062d.setOnClickListener(null);
    view7f08062d = null;
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;

    // Parent bindings are released last, mirroring the constructor order.
    super.unbind();
  }
}
