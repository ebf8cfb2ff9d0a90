/*
 * Builds a text-input dialog from layout dialog_edit_text. The setters only store labels, and
 * onCreate applies them when it inflates the views, so labels must be set before the dialog is
 * first shown. The listener is read only when the button is clicked, so it can be set at any time.
 */
package com.sellania.kelib.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellania.kelib.R;

/**
 * A small dialog asking for one line of text: a label, an input, and two buttons; the positive one
 * hands the text to the PositiveListener and closes the dialog, the negative one just closes it.
 */
public class DialogEditText extends Dialog {

    /**
     * The callback is generic, but this dialog only uses it with String.
     */
    public interface PositiveListener<T> {
        void onPositive(T t);
    }

    private String label;
    private String negativeLabel;
    private String positiveLabel;
    private PositiveListener<String> positiveListener;

    /** cancelable: whether back and a touch outside close it too. */
    public DialogEditText(Context context, boolean cancelable) {
        super(context);
        // Both settings take the same flag, so a non-cancelable dialog closes only through its
        // buttons or a dismiss call.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android refuses the feature once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_text);
        TextView tvLabel = findViewById(R.id.tvDialogLabel);
        final EditText edtInput = findViewById(R.id.edtDialogInput);
        Button btnNegative = findViewById(R.id.btnDialogNegative);
        Button btnPositive = findViewById(R.id.btnDialogPositive);
        // Null labels keep the texts set in the layout.
        if (label != null) tvLabel.setText(label);
        if (negativeLabel != null) btnNegative.setText(negativeLabel);
        if (positiveLabel != null) btnPositive.setText(positiveLabel);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the text is read afterwards. The listener gets
                // an empty string when nothing was typed.
                dismiss();
                if (positiveListener != null) positiveListener.onPositive(edtInput.getText().toString());
            }
        });
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
    }

    public void setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
    }

    public void setPositiveListener(PositiveListener<String> positiveListener) {
        this.positiveListener = positiveListener;
    }
}
