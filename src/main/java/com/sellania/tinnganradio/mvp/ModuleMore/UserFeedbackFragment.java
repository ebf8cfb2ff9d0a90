/*
 * Shows a feedback form with message, email and phone fields and sends its contents when the send
 * button is tapped. After inflation the views are bound, and setUp adds a watcher that enables the
 * send button only once the message has at least four characters. setUp then picks day or night
 * backgrounds for the three inputs. Sending needs a network connection: it submits the form
 * through CMSLogProvider, shows a confirmation toast, records a tracking event and then navigates
 * back.
 */
package com.sellania.tinnganradio.mvp.ModuleMore;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.provider.CMSLogProvider;
import com.sellania.tinnganradio.utils.Utilities;

public class UserFeedbackFragment extends BaseFragment {

    @BindView(R.id.button_send)
    Button btnSend;

    @BindView(R.id.input_email)
    EditText inputEmail;

    @BindView(R.id.input_feedback)
    EditText inputFeedback;

    @BindView(R.id.input_phone_number)
    EditText inputPhoneNumber;

    /**
     * Takes no arguments; every form value is read from the views at send time.
     */
    public static UserFeedbackFragment newInstance() {
        return new UserFeedbackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_feedback, container, false);
        // Binding must happen before setUp, since setUp uses the bound fields; the returned
        // unbinder is handed to the base class through setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        if (inputFeedback != null) {
            inputFeedback.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The button is enabled at four or more characters. Typing "abc" leaves it
                    // disabled, the fourth character enables it, and deleting back to three
                    // disables it again; before the first edit its state comes from the layout.
                    if(s!=null && s.length() >= 4) {
                        if (btnSend != null) {
                            btnSend.setEnabled(true);
                        }
                    } else {
                        if (btnSend != null) {
                            btnSend.setEnabled(false);
                        }
                    }

                }

                public void afterTextChanged(Editable s) { }
            });
        }
        setupEditTextBackground();
    }

    private void setupEditTextBackground() {
        // Read once per call, and the chosen drawable applies to all three inputs; since only
        // setUp calls this method, a later theme change shows only after setUp runs again.
        boolean isNight = MvpApp.getInstance().isNightMode();
        if(inputFeedback!=null){
            inputFeedback.setBackground(getActivity().getResources().getDrawable(isNight ?R.drawable.rounded_edittext_night:R.drawable.rounded_edittext));
        }
        if(inputPhoneNumber!=null){
            inputPhoneNumber.setBackground(getActivity().getResources().getDrawable(isNight ?R.drawable.rounded_edittext_night:R.drawable.rounded_edittext));
        }
        if(inputEmail!=null){
            inputEmail.setBackground(getActivity().getResources().getDrawable(isNight ?R.drawable.rounded_edittext_night:R.drawable.rounded_edittext));
        }
    }

    @OnClick
    public void onSendButtonClick() {
        // Without a connection nothing is sent and the form stays open.
        if(this.isNetworkConnected()){
            try {
                // If any of the three inputs is not bound, the tap does nothing.
                if(inputFeedback!=null && inputEmail!=null && inputPhoneNumber!=null){
                    String message=inputFeedback.getText()!=null? inputFeedback.getText().toString():"null";
                    String sender=inputEmail.getText()!=null? inputEmail.getText().toString():"null";
                    String phone=inputPhoneNumber.getText()!=null? inputPhoneNumber.getText().toString():"00";
                    // Arguments go in the order message, phone, sender, which differs from the
                    // order the values are read above.
                    CMSLogProvider.sendUserFeedback(message,phone,sender);
                    ToastUtils.makeText(getActivity(), this.getString(R.string.feedback_toast));
                    Utilities.trackingEvent("V3_MORE", "FEEDBACK", "", "");
                    // The screen is left only after every step above completed without throwing;
                    // an exception from any of them is logged and the user stays on the form.
                    this.onBackClick();
                }
            } catch (Exception e) {
                AppLogger.e(TAG, e);
            }
        } else {
            Utilities.showNetworkDisconnect(getActivity());
        }
    }

    @OnClick
    public void onBackClick() {
        // Navigation is delegated to the host activity's back handling; without an attached base
        // activity the tap is ignored.
        if(getBaseActivity()!=null) getBaseActivity().onBackPressed();
    }
}
