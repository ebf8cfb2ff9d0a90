/*
 * Drives a settings screen. setUp reads the notification and night-mode switches from SharedPref
 * and writes each change back. Most click handlers ask MainActivity to show another screen by
 * numeric id and then log a tracking event. A sleep timer is also kept here: one CountDownTimer,
 * shared through countdownSetting and timeDelayOffApp, counts down and then stops playback and
 * exits the app, while the schedule-off dialog reads and cancels it. Badges show a stored
 * notification count and a new-version flag, refreshed in setUp and onUpdate. setUp needs
 * ButterKnife to have bound the views first.
 */
package com.sellania.tinnganradio.mvp.ModuleMore;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.thefinestartist.finestwebview.FinestWebView;
import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.event.PointEvent;
import com.sellania.tinnganradio.event.ThemeEvent;
import com.sellania.tinnganradio.mvp.dialog.DialogAlarm;
import com.sellania.tinnganradio.mvp.dialog.DialogSleepTimer;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends BaseFragment {
    @BindView(R.id.layout_point)
    View layout_point;
    @BindView(R.id.badge_icon)
    TextView badgeIcon;
    @BindView(R.id.badgeNotiIcon)
    TextView badgeNotiIcon;
    @BindView(R.id.layout_province_new)
    RelativeLayout layoutProvinceNew;
    @BindView(R.id.swOnOff)
    SwitchCompat swOnOff;
    @BindView(R.id.swBrightness)
    SwitchCompat swBrightness;
    @BindView(R.id.ic_about_app)
    ImageView imgAboutApp;
    /**
     * Created in setUp, so handlers that read it, such as onScheduleOn, rely on setUp having
     * already run.
     */
    SharedPref config;
    /**
     * Non-null only while a sleep countdown is running; isSetOffApp tests exactly this.
     */
    private CountDownTimer countdownSetting;
    /**
     * Milliseconds left on the sleep countdown as of its last tick, and 0 once it finishes or is
     * cancelled.
     */
    private long timeDelayOffApp = 0;
    /**
     * Turns a queued message whose what is 1 into a ThemeEvent on the default EventBus; any other
     * message is ignored.
     */
    private final Handler mChangeModeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 1) {
                EventBus.getDefault().post(new ThemeEvent());
            }
        }
    };

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setUp, which reads the bound switches and layouts directly; the
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        config = new SharedPref(getBaseActivity());

        // Notifications default to on and night mode to off when nothing has been stored yet.
        boolean isNotify = config.getBoolean("KEY_ON_OFF_NOTIFY", true);
        swOnOff.setChecked(isNotify);
        if (swOnOff != null) {
            // setChecked runs before this listener is attached, so restoring the saved state
            // neither writes nor logs; only user changes do.
            swOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        config.putBoolean("KEY_ON_OFF_NOTIFY", true);
                        Utilities.trackingEvent("V3_MORE", "NOTIFY", "ON", "");
                    } else {
                        config.putBoolean("KEY_ON_OFF_NOTIFY", false);
                        Utilities.trackingEvent("V3_MORE", "NOTIFY", "OFF", "");
                    }
                }
            });
        }

        boolean isNightMode = config.getBoolean("KEY_NIGHT_MODE", false);
        swBrightness.setChecked(isNightMode);
        if (swBrightness != null) {
            swBrightness.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Utilities.trackingEvent("V3_MORE", "NIGHT_MODE", isChecked ? "ON" : "OFF", "");
                    config.putBoolean("KEY_NIGHT_MODE", isChecked);
                    // The choice is saved, then pushed to the app object, then applied by the
                    // activity, before the theme event is scheduled.
                    MvpApp.getInstance().setNightMode(isChecked);
                    getBaseActivity().changeNightMode();
                    // Removing any pending message first means rapid toggles produce a single
                    // ThemeEvent, posted 500 ms after the last toggle.
                    mChangeModeHandler.removeMessages(1);
                    mChangeModeHandler.sendEmptyMessageDelayed(1, 500);
                }
            });
        }
        layout_point.setVisibility(View.GONE);

        if (layoutProvinceNew != null) {
            layoutProvinceNew.setVisibility(View.GONE);
        }
        setBadgeNotiVisibility();
    }

    /**
     * Needs the host activity to be a MainActivity, since the cast here is not checked.
     */
    @OnClick
    public void onPointClick() {
        ((MainActivity) getBaseActivity()).registerPoint();
    }

    @OnClick
    public void onProvinceNewsClick(View view) {
    }

    /**
     * Favorites, history and bookmarks all open screen 7 and differ only in KEY_CONTENT_TYPE: 1
     * here, 2 for history and 3 for bookmarks.
     */
    @OnClick
    public void onFavoriteClick(View view) {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CONTENT_TYPE", 1);
            ((MainActivity) getBaseActivity()).showFragment(7, bundle);
            Utilities.trackingEvent("V3_MORE", "FAVORITE", "", "");
        }
    }

    @OnClick
    public void onNotiDataClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(18, null);
            // Opening the list resets the stored unread count to 0 and hides the badge at once.
            // setBadgeNotiVisibility then keeps it hidden until a positive count is stored again.
            if (pref != null) {
                pref.putInt("NEW_NOTI_COUNT", 0);
            }
            if (badgeNotiIcon != null) {
                badgeNotiIcon.setVisibility(View.GONE);
            }
            Utilities.trackingEvent("V3_MORE", "NOTIFICATION", "", "");
        }
    }

    @OnClick
    public void onManageCategoriesClick(View view) {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(6, null);
            Utilities.trackingEvent("V3_MORE", "MANAGE_CATEGORY", "", "");
        }
    }

    @OnClick
    public void onBookmarkClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CONTENT_TYPE", 3);
            ((MainActivity) getBaseActivity()).showFragment(7, bundle);
            Utilities.trackingEvent("V3_MORE", "BOOKMARK", "", "");
        }
    }

    @OnClick
    public void onHistoryClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CONTENT_TYPE", 2);
            ((MainActivity) getBaseActivity()).showFragment(7, bundle);
            Utilities.trackingEvent("V3_MORE", "HISTORY", "", "");
        }
    }

    @OnClick
    public void onOfflineClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(8, null);
            Utilities.trackingEvent("V3_MORE", "OFFLINE", "", "");
        }
    }

    @OnClick
    public void onRateClick() {
        Utilities.callGooglePlayApp(getBaseActivity());
        Utilities.trackingEvent("V3_MORE", "RATE", "", "");
    }

    @OnClick
    public void onOtherAppClick() {
        Utilities.callDeveloperGooglePlay(getBaseActivity());
        Utilities.trackingEvent("V3_MORE", "MORE APP", "", "");
    }

    @OnClick
    public void onAboutAppClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(16, null);
            // Uses INVISIBLE, which keeps the badge's layout space; onUpdate can show it again
            // while a new version is reported.
            if (badgeIcon != null)
                badgeIcon.setVisibility(View.INVISIBLE);
            Utilities.trackingEvent("V3_MORE", "ABOUT APP", "", "");
        }
    }

    @OnClick
    public void onFeedbackClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showFragment(17, null);
            Utilities.trackingEvent("V3_MORE", "FEEDBACK", "", "");
        }
    }

    @OnClick
    public void onPolicyClick() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            // Tracking runs only if building and showing the web view did not throw.
            try {
                new FinestWebView.Builder(getBaseActivity()).titleDefault("NewsReader").showSwipeRefreshLayout(false).
                        webViewJavaScriptEnabled(true).show("http://vip.newsreader.example/quy-dinh-su-dung-dich-vu.html");
                Utilities.trackingEvent("V3_MORE", "POLICY", "", "");
            } catch (Exception e) {
            }
        }
    }

    @OnClick
    public void onScheduleOn() {
        // The middle and yes buttons keep the dialog's own behaviour and then call checkAlarmTime;
        // the no button only dismisses.
        DialogAlarm alarmDialog = new DialogAlarm(getBaseActivity()) {
            @Override
            public void setActionNo() {
                dismiss();
            }

            @Override
            public void setActionMid() {
                super.setActionMid();
                ProfileFragment.this.checkAlarmTime();
            }

            @Override
            public void setActionYes() {
                super.setActionYes();
                ProfileFragment.this.checkAlarmTime();
            }
        };
        // With no alarm stored under KEY_ALARM, the dialog is limited to two buttons.
        if (!config.getBoolean("KEY_ALARM", false))
            alarmDialog.setTwoButton();
        if (alarmDialog.isShowing()) {
            alarmDialog.dismiss();
        }
        alarmDialog.show();
        Utilities.trackingEvent("V3_MORE", "SCHEDULE ON", "", "");
    }

    @OnClick
    public void onScheduleOff() {
        // The overrides tie the dialog to this fragment's countdown. Yes starts a new one, the
        // middle button cancels the running one, and getSetValue reports the whole minutes left,
        // or 0 when none is running.
        DialogSleepTimer timer = new DialogSleepTimer(getBaseActivity()) {
            @Override
            public void setActionYes() {
                // The value from getTimer() becomes the CountDownTimer length, which that class
                // reads as milliseconds.
                long minutes = getTimer();
                ProfileFragment.this.setTimeOffFromSetting(minutes);
                ProfileFragment.this.checkOffTime();
                // The toast text is the off_time string with its ? replaced by the dialog's
                // getValue().
                String message = ProfileFragment.this.getString(R.string.off_time).replace("?", "" + getValue());
                ToastUtils.makeText(ProfileFragment.this.getBaseActivity(), message);
                dismiss();
            }

            @Override
            public void setActionMid() {
                ProfileFragment.this.setTimeOffFromSettingCancel(true);
                ProfileFragment.this.checkOffTime();
                dismiss();
            }

            @Override
            public void setActionNo() {
                dismiss();
            }

            @Override
            public int getSetValue() {
                if (ProfileFragment.this.isSetOffApp()) {
                    return ProfileFragment.this.timeRemain();
                } else {
                    return 0;
                }
            }
        };
        // With no countdown running there is nothing to cancel, so the dialog shows two buttons.
        if (!isSetOffApp())
            timer.setTwoButton();
        if (timer.isShowing()) {
            timer.dismiss();
        }
        timer.show();
        Utilities.trackingEvent("V3_MORE", "SCHEDULE OFF", "", "");
    }

    public int timeRemain() {
        // Integer division truncates: 150000 ms left gives 2 minutes, and anything under 60000 ms
        // gives 0.
        long minutes = getTimeRemain() / 60000;
        return (int) minutes;
    }

    private void checkOffTime() {
        if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
            isSetOffApp();
        }
    }

    private void checkAlarmTime() {
        config.getBoolean("KEY_ALARM", false);
    }

    public void sendBroadCastTurnOffApp() {
        try {
            // Acts only when MainActivity has a player fragment with a player. It then stops
            // playback, stops the service and its foreground state, finishes the activity and ends
            // the process with System.exit(0).
            if (getBaseActivity() != null && getBaseActivity() instanceof MainActivity) {
                MainActivity mActivity = (MainActivity) getBaseActivity();
                if (mActivity.getPlayerFragment() != null
                        && mActivity.getPlayerFragment().getPlayer() != null) {
                    mActivity.getPlayerFragment().stop();
                    // The cast requires the player object to be a PlaybackService.
                    PlaybackService service = (PlaybackService) mActivity.getPlayerFragment().getPlayer();
                    service.stopSelf();
                    service.stopForeground(true);
                    mActivity.finish();
                    System.exit(0);
                }
            }

        } catch (Exception e) {
        }
    }

    public void setTimeOffFromSetting(long currentDelaySleep) {
        // Cancelling any running countdown first keeps at most one timer alive; a new setting
        // replaces the old time rather than adding to it.
        if (countdownSetting != null) {
            countdownSetting.cancel();
        }
        // Ticks every 1000 ms, so timeDelayOffApp is at most about a second stale.
        countdownSetting = new CountDownTimer(currentDelaySleep, 1000) {
            @Override
            public void onTick(long l) {
                timeDelayOffApp = l;
            }

            @Override
            public void onFinish() {
                // countdownSetting is cleared here, so isSetOffApp() turns false once the
                // countdown ends.
                countdownSetting = null;
                timeDelayOffApp = 0;
                sendBroadCastTurnOffApp();
            }
        };
        countdownSetting.start();
    }

    public long getTimeRemain() {
        return timeDelayOffApp;
    }

    /**
     * True from setTimeOffFromSetting until the countdown finishes or setTimeOffFromSettingCancel(true).
     */
    public boolean isSetOffApp() {
        return countdownSetting != null;
    }

    public void setTimeOffFromSettingCancel(boolean isCancel) {
        // Does nothing unless isCancel is true and a countdown exists; otherwise it stops the
        // timer and clears both fields, which turns isSetOffApp false.
        if (isCancel && countdownSetting != null) {
            countdownSetting.cancel();
            countdownSetting = null;
            timeDelayOffApp = 0;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping a pending theme message keeps a ThemeEvent from being posted after the view is
        // gone.
        mChangeModeHandler.removeMessages(1);
        super.onDestroyView();
    }

    /**
     * Sticky delivery can hand over a PointEvent posted earlier. The done flag marks it as
     * handled, so each event hides the row only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PointEvent pointEvent) {
        if (pointEvent.isPointSuccess() && !pointEvent.isDone()) {
            pointEvent.setDone(true);
            layout_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (badgeIcon != null)
            badgeIcon.setVisibility(AppStateProvider.getInstance().hasNewVersion() ? View.VISIBLE : View.INVISIBLE);
        setBadgeNotiVisibility();
    }

    private void setBadgeNotiVisibility() {
        // Nothing changes when either the badge view or pref is null.
        if (badgeNotiIcon != null && pref != null) {
            int noti_count = pref.getInt("NEW_NOTI_COUNT", 0);
            // Worked values: a stored count of 0 or less hides the badge, 3 shows "3", and 7 is
            // capped to "5+".
            if (noti_count <= 0)
                badgeNotiIcon.setVisibility(View.GONE);
            else {
                badgeNotiIcon.setVisibility(View.VISIBLE);
                if (noti_count > 5)
                    badgeNotiIcon.setText("5+");
                else
                    badgeNotiIcon.setText("" + noti_count);
            }

        }
    }
}
