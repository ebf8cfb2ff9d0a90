/*
 * Shows a two-button dialog built from the dialog_install_app layout, with its message taken from
 * the subclass's getContent. Each button click closes the dialog and then runs the matching
 * abstract callback. The constructor inflates the layout and wires the views at once, so a
 * subclass supplies only the text and the reactions.
 */
package com.sellania.tinnganradio.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.sellania.tinnganradio.R;

public abstract class DialogInviteInstallApp extends Dialog implements View.OnClickListener {

    private TextView btnCancel, btnSubmit;
    private TextView tvContent;
    private Context context;

    public abstract String getContent();

    public abstract void onSubmit();

    public abstract void onCancel();

    public DialogInviteInstallApp(Context context) {
        super(context, R.style.style_dialog);
        setContentView(R.layout.dialog_install_app);
        this.context = context;
        init();
    }

    /**
     * This runs from the constructor, so getContent is called before any subclass constructor body
     * or field initializer runs, and it must not depend on subclass fields. A null or empty result
     * leaves the layout's own text in place.
     */
    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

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
                onSubmit();
                break;
            case R.id.btnCancel:
                dismiss();
                onCancel();
                break;
        }
    }
}
