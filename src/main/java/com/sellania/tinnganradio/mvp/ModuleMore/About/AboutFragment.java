/*
 * Shows the About screen: a version label, whether a newer version is available, an update button,
 * and a hidden debug entry on the app icon. onCreateView injects the presenter, binds the views,
 * attaches the presenter and then calls setUp, so the bound fields exist before setUp reads them.
 * Six taps on the icon open a code dialog, as long as each tap comes within 500 ms of the last.
 * The entered code either shows the device ID or the stored registration ID in a copyable dialog,
 * or sends a RegisterDeviceRequest through the presenter. onDestroyView cancels the pending tap
 * reset and detaches the presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellania.kelib.component.DialogEditText;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.model.ErrorModel;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.utils.Utilities;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment implements IAboutView {
  @BindView(R.id.about_app_version) TextView appVersion;
  @BindView(R.id.about_version_status) TextView versionStatus;
  @BindView(R.id.about_update_button) View updateButton;
  @BindView(R.id.about_app_icon) ImageView aboutAppIcon;
  /**
   * Set by the injection in onCreateView. It is used from onAttach there until onDetach in
   * onDestroyView.
   */
  @Inject IAboutPresenter<IAboutView> mPresenter;

  public static AboutFragment newInstance() {
    return new AboutFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_about, container, false);
    // Injection must come before mPresenter.onAttach below; otherwise mPresenter is still null at
    // that call.
    getActivityComponent().inject(this);
    setUnBinder(ButterKnife.bind(this, view));
    mPresenter.onAttach(this);
    setUp(view);
    return view;
  }

  /**
   * Counts icon taps since the last pause. It goes back to zero when mHandler fires or when the
   * count reaches six.
   */
  private int countClick = 0;

  // Resets the icon tap counter once taps stop
  private Handler mHandler = new Handler() {
    // Any message clears the count; setIconListener only posts what 1, 500 ms after each tap.
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      countClick = 0;
    }
  };

  /**
   * Each view is null-checked, so a view that is not bound is simply skipped. hasNewVersion is
   * read twice: once for the status text and once for the button, which uses INVISIBLE so it keeps
   * its space in the layout.
   */
  @Override protected void setUp(View view) {
    if (appVersion != null) {
      appVersion.setText(getString(R.string.setting_version) + " 5.2.45");
    }
    if (versionStatus != null) {
      boolean hasNewVersion = AppStateProvider.getInstance().hasNewVersion();
      String status = hasNewVersion ? (getString(R.string.about_new_version))
          : getString(R.string.about_already_latest_version);

      versionStatus.setText(status);
    }
    if (updateButton != null) {
      updateButton.setVisibility(
          AppStateProvider.getInstance().hasNewVersion() ? View.VISIBLE : View.INVISIBLE);
    }
    // The icon gets a plain click listener here instead of an @OnClick binding.
    setIconListener();
  }

  /**
   * Wired to the update button by AboutFragment_ViewBinding. It hands off to
   * Utilities.callGooglePlayApp and then logs a V3_MORE / UPDATE APP tracking event.
   */
  @OnClick public void onUpdateClick() {
    Utilities.callGooglePlayApp(getBaseActivity());
    Utilities.trackingEvent("V3_MORE", "UPDATE APP", "", "");
  }

  @OnClick
  public void onBackClick(){
    getBaseActivity().onBackPressed();
  }

  // Six quick taps on the icon open a hidden code dialog
  private void setIconListener(){
    if(aboutAppIcon!=null){
      aboutAppIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Each tap replaces any pending reset with a new one 500 ms later, so the count survives
          // only while taps keep coming within that gap. Example: taps at 0, 300 and 900 ms leave
          // the count at 1 after the third tap, because the reset fired at 800 ms.
          countClick++;
          if(mHandler!=null){
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 500);
          }
          // The count is cleared before the dialog opens, so further taps start a fresh run of
          // six.
          if(countClick==6){
            countClick =0;
            DialogEditText dialogEditText = new DialogEditText(getBaseActivity(),false);
            dialogEditText.setLabel("Enter code");
            dialogEditText.setNegativeLabel("Exit");
            dialogEditText.setPositiveLabel("OK");
            dialogEditText.setPositiveListener(new DialogEditText.PositiveListener<String>() {
              @Override
              public void onPositive(String s) {
                // Codes are checked in this order. Exactly #112# shows the device ID and exactly
                // #111# shows the registration ID. Text containing #113# and ending in * sends a
                // request. Anything else shows a toast.
                if("#112#".equals(s)){
                  String m_deviceId = Utilities.getDeviceID(MvpApp.getContext(),true);
                  showClickResultDialog(m_deviceId,1);
                }else if("#111#".equals(s)){
                  // Shows an empty string when no registration_id_new value is stored.
                  String push_id = pref.getString("registration_id_new","");
                  showClickResultDialog(push_id,2);
                }else if(s.contains("#113#") && s.charAt(s.length()-1) =='*'){
                  String push_id = pref.getString("registration_id_new","");
                  // Example: #113#abc* gives newCode abc. Every * is removed, not only the last
                  // one.
                  String newCode = s.replace("#113#","").replace("*","");
                  // The reply arrives later, through showMessageDebug.
                  mPresenter.showLogDebug(new RegisterDeviceRequest(Utilities.getUIID(MvpApp.getInstance()),
                      push_id, 0,"5245",newCode));
                }else {
                  Toast.makeText(getContext(),"Invalidate code",Toast.LENGTH_LONG).show();
                }
              }
            });
            dialogEditText.show();
          }
        }
      });
    }
  }

  @Override
  public void onDestroyView() {
    // Removing the pending reset stops it from touching countClick after the view is gone.
    // onDetach pairs with onAttach in onCreateView.
    if(mHandler!=null){
      mHandler.removeMessages(1);
    }
    mPresenter.onDetach();
    super.onDestroyView();
  }

  /**
   * type 1 titles the dialog IMEI, type 2 titles it Registration id, and any other value falls
   * back to Result. Copy puts result on the clipboard and dismisses the dialog.
   */
  private void showClickResultDialog(final String result, int type) {
    AlertDialog.Builder builder;
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(getContext());
    } else {
      builder = new AlertDialog.Builder(getContext());
    }
    String title = "Result";
    if(type==1){
      title ="IMEI";
    }else if(type==2){
      title ="Registration id";
    }
    builder.setTitle(title)
            .setMessage(result)
            .setPositiveButton("Copy", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // copy
                copyToClipboard(getContext(),result);
                if(dialog!=null){
                  dialog.dismiss();
                }
              }
            })
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                if(dialog!=null){
                  dialog.dismiss();
                }
              }
            })
            .show();
  }
  /**
   * Replaces the primary clip with plain text labelled Copy. The context comes from getContext()
   * at the moment of the click.
   */
  private void copyToClipboard(Context context, String text) {
    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText("Copy", text);
    clipboardManager.setPrimaryClip(clipData);
  }

  /**
   * Replies from the presenter's showLogDebug arrive here and are not used.
   */
  @Override
  public void showMessageDebug(ErrorModel errorModel) {
  }
}
