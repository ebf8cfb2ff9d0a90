/*
 * Lets the user choose a sleep-timer length from 0 to 120 minutes with a SeekBar, scaling progress
 * out of 100 linearly onto minutes. Subclasses supply the current setting through getSetValue and
 * the action for each button. init reads that setting, moves the bar to match and writes the
 * label. As the bar moves, onProgressChanged recomputes value and the label, and getTimer turns
 * value into milliseconds for the caller.
 */
package com.sellania.tinnganradio.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellania.tinnganradio.R;

/**
 * sleep timer dialog.
 */

public abstract class DialogSleepTimer extends Dialog implements OnClickListener, SeekBar.OnSeekBarChangeListener {

    TextView tvHeader;
    TextView tvContent;
    SeekBar sleepTimer;

    /**
     * Holds the selected minutes; onProgressChanged keeps it in step with the bar, and getValue
     * and getTimer read it.
     */
    int value = 0; //Num of minute

    Button btnCancel;
    Button btnMid;
    Button btnOk;


    public DialogSleepTimer(Context context) {
        super(context, R.style.style_dialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_sleep_timer);

        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTwoButton() {
        btnMid.setVisibility(View.GONE);
    }

    /**
     * method set event button on click.
     */
    private void init() {
        //assign component
        tvHeader = (TextView) findViewById(R.id.lbl_dialog_header);
        tvHeader.setText(getContext().getResources().getString(R.string.setting_schedule).toUpperCase());
        tvContent = (TextView) findViewById(R.id.lbl_sleep_time);
        sleepTimer = (SeekBar) findViewById(R.id.progress_sleep_time);
        sleepTimer.setOnSeekBarChangeListener(this);

        btnCancel = (Button) findViewById(R.id.btn_dismiss);
        btnMid = (Button) findViewById(R.id.btn_clear);
        btnOk = (Button) findViewById(R.id.btn_set_update);

        //set on click
        btnCancel.setOnClickListener(this);
        btnMid.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        //add animation
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


        //set init
        value = getSetValue();

        // setProgress may fire onProgressChanged, which recomputes value from the truncated
        // progress, so the stored minutes are saved and restored. For 50 minutes the progress is
        // 41, the listener gives (int)(120 × 0.41) = 49, and value is reset to 50.
        if (value != 0) {
            int minutes = value;
            // getSeekBar reads the value field, which is why value is assigned from getSetValue
            // first.
            sleepTimer.setProgress(getSeekBar());
            value = minutes;
            // The label capitalises only the first character of phut_truoc and lowercases the
            // rest.
            tvContent.setText(value + " " + getContext().getString(R.string.phut_truoc).substring(0,
                    1).toUpperCase() + getContext().getString(R.string.phut_truoc).substring(1).toLowerCase());
        } else {
            // With no saved setting, the minutes come from the bar's initial progress in the
            // layout.
            value = (int) (120.0 * (sleepTimer.getProgress() / 100.0));
            tvContent.setText(value + " " + getContext().getString(R.string.phut_truoc).substring(0,
                    1).toUpperCase() + getContext().getString(R.string.phut_truoc).substring(1).toLowerCase());
        }

        setCanceledOnTouchOutside(true);

    }

    public abstract int getSetValue();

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

    /**
     * Inverse of the minute scaling, truncated: 120 minutes gives 100, 30 gives 25 and 1 gives 0.
     */
    public int getSeekBar() {
        return (int) (100.0 * (value / 120.0));
    }

    public abstract void setActionMid();

    public abstract void setActionYes();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Truncates, so progress 1 gives 1 minute (1.2) and progress 99 gives 118 (118.8).
        value = (int) (120.0 * (progress / 100.0));
        tvContent.setText(value + " " + getContext().getString(R.string.phut_truoc).substring(0,
                1).toUpperCase() + getContext().getString(R.string.phut_truoc).substring(1).toLowerCase());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public int getValue() {
        return value;
    }

    /**
     * Converts minutes to milliseconds, so 30 gives 1,800,000; the 120-minute maximum is
     * 7,200,000, well within int range.
     */
    public int getTimer() {
        return (value * 60 * 1000);
    }

}
