/*
 * Lets the user pick a time of day for a daily alarm, then schedule it or clear it. The
 * constructor builds the layout and calls init. init binds the buttons, creates a
 * SetOnMusicReceiver and, when "KEY_ALARM" is true in SharedPref, restores the saved hour and
 * minute into the TimePicker. onClick dispatches to setActionNo, which subclasses supply, to
 * setActionMid, which cancels the alarm and clears the flag, or to setActionYes, which schedules a
 * daily repeat and stores the time. SetOnMusicReceiver also writes the same "KEY_ALARM" flag.
 */
package com.sellania.tinnganradio.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TimePicker;

import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.utils.SharedPref;

import java.util.Date;

/**
 * alarm time dialog.
 */

public abstract class DialogAlarm extends Dialog implements OnClickListener {

    private Button btnCancel;
    private Button btnMid;
    private Button btnOk;
    private SetOnMusicReceiver alarm;
    private TimePicker timer;

    private SharedPref pref;

    public DialogAlarm(Context context) {
        super(context, R.style.style_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alarm);

        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only hides the clear button; its click listener stays attached.
     */
    public void setTwoButton() {
        btnMid.setVisibility(View.GONE);
    }

    /**
     * method set event button on click.
     */
    private void init() {

        btnCancel = (Button) findViewById(R.id.btn_dismiss);
        btnMid = (Button) findViewById(R.id.btn_clear);
        btnOk = (Button) findViewById(R.id.btn_set_update);
        timer = (TimePicker) findViewById(R.id.timePicker1);

        btnCancel.setOnClickListener(this);
        btnMid.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setCanceledOnTouchOutside(true);
        alarm = new SetOnMusicReceiver();

        pref = new SharedPref(getContext());
        // Saved values override the picker only while the flag is true, and each falls back to the
        // picker's current value if missing.
        if (pref.getBoolean("KEY_ALARM", false)) {
            int hour = pref.getInt("KEY_ALARMh", timer.getCurrentHour());
            int minute = pref.getInt("KEY_ALARMm", timer.getCurrentMinute());
            timer.setCurrentHour(hour);
            timer.setCurrentMinute(minute);
        }

    }

    public abstract void setActionNo();

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_dismiss:
                setActionNo();
                break;
            case R.id.btn_clear:
                setActionMid();
                break;
            case R.id.btn_set_update:
                setActionYes();
                break;
            default:
                break;
        }
    }

    public void setActionYes() {
        Date date = new Date();
        // Picks the next occurrence of the chosen time, moving to tomorrow when it is at or before
        // now. At 14:30, choosing 14:30 or 09:00 gives tomorrow, while 14:31 gives today.
        if (date.getHours() > timer.getCurrentHour()) {
            // Date.setDate rolls past month ends, so day 31 plus one becomes the first of the next
            // month.
            date.setDate(date.getDate() + 1);
        } else {
            if (date.getHours() == timer.getCurrentHour() && date.getMinutes() >= timer.getCurrentMinute()) {
                date.setDate(date.getDate() + 1);
            }
        }
        date.setHours(timer.getCurrentHour());
        date.setMinutes(timer.getCurrentMinute());
        // Seconds are zeroed so the trigger lands at the start of the chosen minute.
        date.setSeconds(0);

        // The first trigger is this date, and it then repeats every INTERVAL_DAY.
        alarm.setAlarmRepeat(getContext(), date.getTime());
        pref.putBoolean("KEY_ALARM", true);
        pref.putInt("KEY_ALARMh", date.getHours());
        pref.putInt("KEY_ALARMm", date.getMinutes());

        // Replaces the "?g" and "?p" placeholders in on_time with the hour and minute as bare
        // numbers, so 9:05 reads as "9" and "5".
        String ex = getContext().getString(R.string.on_time).replace("?g", timer.getCurrentHour() + "")
                .replace("?p", timer.getCurrentMinute() + "");
        ToastUtils.makeText(getContext(), ex);
        dismiss();

    }

    public void setActionMid() {
        // Cancels through a PendingIntent built the same way as in setAlarmRepeat. The stored hour
        // and minute stay in prefs but are ignored once the flag is false.
        alarm.cancelAlarm(getContext());
        pref.putBoolean("KEY_ALARM", false);
        dismiss();
    }

}
