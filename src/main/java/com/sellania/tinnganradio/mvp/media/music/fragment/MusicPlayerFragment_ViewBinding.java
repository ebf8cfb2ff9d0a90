/*
 * Connects MusicPlayerFragment to its layout with ButterKnife. The constructor finds each view in
 * source, stores it in the fragment's fields, and attaches debounced click listeners that call the
 * fragment's handler methods. unbind undoes this by nulling the same fields, removing every
 * listener it attached and then clearing the base binding. A second unbind throws, and a missing
 * or wrongly typed view makes the constructor fail.
 */
package com.sellania.tinnganradio.mvp.media.music.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class MusicPlayerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  private MusicPlayerFragment target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind can detach it; three of
   * them have no matching fragment field, and for those this is the only reference kept.
   */
  private View btnPlayMiniView;
  private View btnNextMiniView;
  private View btnPrevMiniView;
  private View btnReadCarView;
  private View btnQueueListView;
  private View tvReadNewsView;
  private View btnPrevCarModeView;
  private View btnPlayCarModeView;
  private View btnNextCarModeView;
  private View btnNextFastCarModeView;
  private View btnFavoriteCarModeView;
  private View btnShareCarModeView;
  private View btnCloseView;
  private View btnScheduleView;
  private View btnBackCarModeView;

  public MusicPlayerFragment_ViewBinding(final MusicPlayerFragment target, View source) {
    // The base binding is set up first and cleared last in unbind, so the base fields are in place
    // around the fields set here.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, and the
    // quoted field name appears in the error message.
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
    View view;
    // Each clickable view is found once, cast into the fragment field, kept here for unbind, and
    // then given a listener; the description names both the field and the handler so a failure
    // points to either one.
    view = Utils.findRequiredView(source, R.id.btnPlayMini, "field 'btnPlayMini' and method 'onPlayMiniAction'");
    target.btnPlayMini = Utils.castView(view, R.id.btnPlayMini, "field 'btnPlayMini'", ImageView.class);
    btnPlayMiniView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables clicks, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, so the fragment can tell which view fired if it
        // shares a handler.
        target.onPlayMiniAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextMini, "field 'btnNextMini' and method 'onPlayNextAction'");
    target.btnNextMini = Utils.castView(view, R.id.btnNextMini, "field 'btnNextMini'", ImageView.class);
    btnNextMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNextAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrevMini, "field 'btnPrevMini' and method 'onPlayPrevAction'");
    target.btnPrevMini = Utils.castView(view, R.id.btnPrevMini, "field 'btnPrevMini'", ImageView.class);
    btnPrevMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPrevAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReadCar, "field 'btnReadCar' and method 'onReadCarAction'");
    target.btnReadCar = Utils.castView(view, R.id.btnReadCar, "field 'btnReadCar'", ImageView.class);
    btnReadCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadCarAction(p0);
      }
    });
    // The queue-list button calls onListQueueClick, which presumably shows layout_queue_list,
    // bound further down; its RecyclerView is the one that displays the queue rows.
    view = Utils.findRequiredView(source, R.id.btnQueueList, "field 'btnQueueList' and method 'onListQueueClick'");
    target.btnQueueList = Utils.castView(view, R.id.btnQueueList, "field 'btnQueueList'", ImageView.class);
    btnQueueListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListQueueClick(p0);
      }
    });
    // tvReadNews is a TextView and not an ImageView, so the cast type differs from the buttons
    // around it.
    view = Utils.findRequiredView(source, R.id.tvReadNews, "field 'tvReadNews' and method 'onReadNewsAction'");
    target.tvReadNews = Utils.castView(view, R.id.tvReadNews, "field 'tvReadNews'", TextView.class);
    tvReadNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadNewsAction(p0);
      }
    });
    // These views have no listener; they are only assigned and are nulled again in unbind.
    target.layoutTitlePlayer = Utils.findRequiredViewAsType(source, R.id.layout_title_player, "field 'layoutTitlePlayer'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.layout_queue_list = Utils.findRequiredViewAsType(source, R.id.layout_queue_list, "field 'layout_queue_list'", RelativeLayout.class);
    // The field is recyclerViewQueueList, but the id is R.id.recycler_view, so renaming either the
    // field or the layout id has to keep this lookup in step.
    target.recyclerViewQueueList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewQueueList'", RecyclerView.class);
    target.layout_car_mode = Utils.findRequiredViewAsType(source, R.id.layout_car_mode, "field 'layout_car_mode'", RelativeLayout.class);
    target.imvImageCarMode = Utils.findRequiredViewAsType(source, R.id.imvImageCarMode, "field 'imvImageCarMode'", ImageView.class);
    target.tvTitleCarMode = Utils.findRequiredViewAsType(source, R.id.tvTitleCarMode, "field 'tvTitleCarMode'", TextView.class);
    // The car-mode buttons have handlers separate from the mini-player buttons
    // (onPlayPrevCarModeAction and the others), so each control set can act on its own.
    view = Utils.findRequiredView(source, R.id.btnPrevCarMode, "field 'btnPrevCarMode' and method 'onPlayPrevCarModeAction'");
    target.btnPrevCarMode = Utils.castView(view, R.id.btnPrevCarMode, "field 'btnPrevCarMode'", ImageView.class);
    btnPrevCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPrevCarModeAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlayCarMode, "field 'btnPlayCarMode' and method 'onPlayCarModeAction'");
    target.btnPlayCarMode = Utils.castView(view, R.id.btnPlayCarMode, "field 'btnPlayCarMode'", ImageView.class);
    btnPlayCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayCarModeAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextCarMode, "field 'btnNextCarMode' and method 'onPlayNextCarModeAction'");
    target.btnNextCarMode = Utils.castView(view, R.id.btnNextCarMode, "field 'btnNextCarMode'", ImageView.class);
    btnNextCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNextCarModeAction(p0);
      }
    });
    target.tvTimeCarMode = Utils.findRequiredViewAsType(source, R.id.tvTimeCarMode, "field 'tvTimeCarMode'", TextView.class);
    // onNextFastCarModeAction takes no argument, so the clicked view p0 is dropped here; if its
    // signature changes, this call has to change too.
    view = Utils.findRequiredView(source, R.id.btnNextFastCarMode, "field 'btnNextFastCarMode' and method 'onNextFastCarModeAction'");
    target.btnNextFastCarMode = Utils.castView(view, R.id.btnNextFastCarMode, "field 'btnNextFastCarMode'", ImageView.class);
    btnNextFastCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextFastCarModeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavoriteCarMode, "field 'btnFavoriteCarMode' and method 'onFavoriteCarModeAction'");
    target.btnFavoriteCarMode = Utils.castView(view, R.id.btnFavoriteCarMode, "field 'btnFavoriteCarMode'", ImageView.class);
    btnFavoriteCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteCarModeAction(p0);
      }
    });
    // onShareCarModeAction also takes no view, unlike the favorite handler above it.
    view = Utils.findRequiredView(source, R.id.btnShareCarMode, "field 'btnShareCarMode' and method 'onShareCarModeAction'");
    target.btnShareCarMode = Utils.castView(view, R.id.btnShareCarMode, "field 'btnShareCarMode'", ImageView.class);
    btnShareCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareCarModeAction();
      }
    });
    // The sliding pane and seek bar are bound only as fields, and any listeners on them are set
    // elsewhere.
    target.slidingPaneLayout = Utils.findRequiredViewAsType(source, R.id.slidingPaneLayout, "field 'slidingPaneLayout'", SlidingPaneLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // btnClose, btnSchedule and btnBackCarMode are looked up only for their click handlers and are
    // never stored on the fragment, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnCloseClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSchedule, "method 'onScheduleAction'");
    btnScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackCarMode, "method 'onBackCarModeAction'");
    btnBackCarModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackCarModeAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local and the field is set to null before any clearing, so a
    // repeated unbind reaches the null check and throws IllegalStateException instead of clearing
    // twice.
    MusicPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is nulled, so the fragment no longer holds its
    // views after they are destroyed; fragment code that runs after unbind sees null.
    target.topContainer = null;
    target.btnPlayMini = null;
    target.btnNextMini = null;
    target.btnPrevMini = null;
    target.btnReadCar = null;
    target.btnQueueList = null;
    target.tvReadNews = null;
    target.layoutTitlePlayer = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.layout_queue_list = null;
    target.recyclerViewQueueList = null;
    target.layout_car_mode = null;
    target.imvImageCarMode = null;
    target.tvTitleCarMode = null;
    target.btnPrevCarMode = null;
    target.btnPlayCarMode = null;
    target.btnNextCarMode = null;
    target.tvTimeCarMode = null;
    target.btnNextFastCarMode = null;
    target.btnFavoriteCarMode = null;
    target.btnShareCarMode = null;
    target.slidingPaneLayout = null;
    target.seekBar = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the fragment and would otherwise keep it reachable from the views.
    btnPlayMiniView.setOnClickListener(null);
    btnPlayMiniView = null;
    btnNextMiniView.setOnClickListener(null);
    btnNextMiniView = null;
    btnPrevMiniView.setOnClickListener(null);
    btnPrevMiniView = null;
    btnReadCarView.setOnClickListener(null);
    btnReadCarView = null;
    btnQueueListView.setOnClickListener(null);
    btnQueueListView = null;
    tvReadNewsView.setOnClickListener(null);
    tvReadNewsView = null;
    btnPrevCarModeView.setOnClickListener(null);
    btnPrevCarModeView = null;
    btnPlayCarModeView.setOnClickListener(null);
    btnPlayCarModeView = null;
    btnNextCarModeView.setOnClickListener(null);
    btnNextCarModeView = null;
    btnNextFastCarModeView.setOnClickListener(null);
    btnNextFastCarModeView = null;
    btnFavoriteCarModeView.setOnClickListener(null);
    btnFavoriteCarModeView = null;
    btnShareCarModeView.setOnClickListener(null);
    btnShareCarModeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnScheduleView.setOnClickListener(null);
    btnScheduleView = null;
    btnBackCarModeView.setOnClickListener(null);
    btnBackCarModeView = null;

    // The base binding is cleared last, after all fields and listeners from this class are gone.
    super.unbind();
  }
}
