/*
 * Asks for a phone number in edContent, shows the subclass's getSapo text above the field, and
 * checks the entry before letting onSubmit run. Cancel always closes the dialog and calls
 * onCancel. Submit closes the dialog only when the text passes every check; otherwise tvError
 * shows the first failed rule and the dialog stays open. setContent can prefill the field and lock
 * it.
 */
package com.sellania.tinnganradio.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.utils.Utilities;

public abstract class DialogPoint extends Dialog implements View.OnClickListener {

    private TextView btnCancel, btnSubmit;
    public EditText edContent;
    private TextView tvContent, tvError;
    private Context context;

    public abstract String getSapo();

    public abstract void onSubmit();

    public abstract void onCancel();

    public DialogPoint(Context context) {
        super(context, R.style.style_dialog);
        setContentView(R.layout.dialog_point);
        this.context = context;
        init();
    }

    /**
     * As in the other dialogs, getSapo is called here during construction, before subclass fields
     * are initialized. A null or empty result keeps the layout's default text.
     */
    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        edContent = (EditText) findViewById(R.id.edText);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvError = (TextView) findViewById(R.id.tvError);
        if (!TextUtils.isEmpty(getSapo())) {
            tvContent.setText(getSapo());
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is hidden only once the field is cleared. Editing a wrong number
                // without emptying it leaves the old message visible until the next submit.
                if (TextUtils.isEmpty(s.toString())) {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The checks run in order and stop at the first failure: empty, fewer than 10
                // characters, more than 11 characters, then Utilities.isPhoneNumber. Only 10- or
                // 11-character input reaches the pattern check; for example, a 9-character entry
                // gets the under-10 message and returns without dismissing.
                String content = edContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Số điện thoại không được để trống");
                    return;
                } else if (content.length() < 10) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Số điện thoại không được dưới 10 ký tự");
                    return;
                } else if (content.length() > 11) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Số điện thoại không được trên 11 kí tự");
                    return;
                } else if (!Utilities.isPhoneNumber(content)) {
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setText("Số điện thoại không hợp lệ");
                    return;
                }
                tvError.setVisibility(View.GONE);
                dismiss();
                // onSubmit takes no argument, and the accepted text stays readable through the
                // public edContent field.
                onSubmit();
                break;
            case R.id.btnCancel:
                dismiss();
                onCancel();
                break;
        }
    }

    /**
     * A non-empty value fills the field and disables it, so the user cannot edit it. A null or
     * empty value clears the field and re-enables input.
     */
    public void setContent(String content) {
        edContent.setText(content);
        if (TextUtils.isEmpty(content)) {
            edContent.setEnabled(true);
        } else {
            edContent.setEnabled(false);
        }
    }
}
