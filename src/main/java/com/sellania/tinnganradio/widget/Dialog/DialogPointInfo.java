/*
 * Shows a one-button informational dialog built from the dialog_point_info layout, with its
 * message taken from the subclass's getContent. The button only dismisses the dialog, and there is
 * no callback.
 */
package com.sellania.tinnganradio.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.sellania.tinnganradio.R;

public abstract class DialogPointInfo extends Dialog implements View.OnClickListener {

    private TextView btnSubmit;
    private TextView tvContent;
    private Context context;

    public abstract String getContent();

    public DialogPointInfo(Context context) {
        super(context, R.style.style_dialog);
        setContentView(R.layout.dialog_point_info);
        this.context = context;
        init();
    }

    /**
     * getContent is called twice from the constructor, before subclass fields are set, so it must
     * not rely on them. A null or empty result keeps the layout's default text.
     */
    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        tvContent = (TextView) findViewById(R.id.tvContent);
        if (!TextUtils.isEmpty(getContent())) {
            tvContent.setText(getContent());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                dismiss();
                break;
        }
    }
}
