/*
 * Connects a UserFeedbackFragment to its layout. The constructor finds the three input fields and
 * the send button and stores them on the fragment. It then attaches debouncing click listeners
 * that call onSendButtonClick for the send button and onBackClick for the back button. The two
 * clicked views are also kept here so unbind can remove their listeners; unbind then releases the
 * parent binding and throws if it runs a second time.
 */
package com.sellania.tinnganradio.mvp.ModuleMore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment_ViewBinding;

public class UserFeedbackFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UserFeedbackFragment target;

  private View view7f08005b;

  private View view7f0800e7;

  public UserFeedbackFragment_ViewBinding(final UserFeedbackFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.inputFeedback = Utils.findRequiredViewAsType(source, R.id.input_feedback, "field 'inputFeedback'", EditText.class);
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    // The send button is looked up once and used both for the btnSend field, after a Button type
    // check, and for its click listener.
    view = Utils.findRequiredView(source, R.id.button_send, "field 'btnSend' and method 'onSendButtonClick'");
    target.btnSend = Utils.castView(view, R.id.button_send, "field 'btnSend'", Button.class);
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    // The back button gets no field on the fragment; it is kept only in view7f0800e7 so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedbackFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFeedback = null;
    target.inputPhoneNumber = null;
    target.inputEmail = null;
    target.btnSend = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;

    super.unbind();
  }
}
