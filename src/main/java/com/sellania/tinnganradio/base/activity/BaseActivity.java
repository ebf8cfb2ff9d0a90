package com.sellania.tinnganradio.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellania.kelib.utils.NetworkUtils;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.di.component.ActivityComponent;
import com.sellania.tinnganradio.di.component.DaggerActivityComponent;
import com.sellania.tinnganradio.di.module.ActivityModule;
import com.sellania.tinnganradio.utils.SharedPref;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of every screen: builds the activity component, opens the shared preferences, binds the
 * views of the content set before super.onCreate (ButterKnife) and applies the day/night theme.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView, BaseFragment.Callback {

    public String TAG = getClass().getSimpleName();

    protected SharedPref pref;

    private ActivityComponent mActivityComponent;

    private Unbinder mUnBinder;

    /**
     * The fragment shown last over the main container; screens without fragments leave it null.
     */
    public BaseFragment currentFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new SharedPref(this);
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build();
        mUnBinder = ButterKnife.bind(this);
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * Applies the night mode saved in the settings (KEY_NIGHT_MODE): sets the app-wide flag and the
     * theme, which views inflated afterwards use.
     */
    public void changeNightMode() {
        boolean nightMode = new SharedPref(this).getBoolean("KEY_NIGHT_MODE", false);
        MvpApp.getInstance().setNightMode(nightMode);
        setTheme(nightMode ? R.style.AppTheme_Night : R.style.AppTheme);
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected(getApplicationContext());
    }

    @Override
    public void onError(@StringRes int resId) {
        ToastUtils.makeText(this, getString(resId));
    }

    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroy();
    }

    protected abstract void setUp();
}
