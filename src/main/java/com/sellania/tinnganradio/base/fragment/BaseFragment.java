package com.sellania.tinnganradio.base.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.base.activity.BaseActivity;
import com.sellania.tinnganradio.di.component.ActivityComponent;
import com.sellania.tinnganradio.event.PlaySongEvent;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.utils.SharedPref;
import com.sellania.tinnganradio.utils.Utilities;
import com.sellania.tinnganradio.utils.ViewUtilities;
import com.thefinestartist.finestwebview.FinestWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Observable;
import java.util.Observer;

/**
 * Base of every screen fragment: reaches its activity and the activity component, holds the view
 * binding, the shared preferences and the pull-to-refresh layout (BaseFragment_ViewBinding), and
 * registers with EventBus while started when the subclass has @Subscribe methods. As an Observer
 * it can be handed to AppObservable (reconnect reloads).
 */
public abstract class BaseFragment extends Fragment implements MvpView, Observer {

    /**
     * Tag under which MainActivity adds this fragment; unique per instance, so stacked screens of
     * one class are told apart when one is removed.
     */
    public String TAG = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));

    public SwipeRefreshLayout layout_refresh;

    protected SharedPref pref;

    private BaseActivity mActivity;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pref = new SharedPref(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
            mActivity.onFragmentAttached();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * EventBus refuses subscribers without @Subscribe methods, so only those that have one
     * register.
     */
    private boolean hasSubscriberMethods() {
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * The host as MainActivity, or null under any other activity.
     */
    public MainActivity getMainActivity() {
        if (mActivity instanceof MainActivity) {
            return (MainActivity) mActivity;
        }
        return null;
    }

    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    public void showRefresh() {
        if (layout_refresh != null) {
            layout_refresh.setRefreshing(true);
        }
    }

    public void hideRefresh() {
        if (layout_refresh != null) {
            layout_refresh.setRefreshing(false);
        }
    }

    public void showMoveTop(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideMoveTop(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the article in MainActivity's reader, or a radio story (cid 444) in its episode list
     * as MainActivity.processItemClick does; the tapped view is held off a second tap.
     */
    public void readNews(NewsModel model, View view) {
        ViewUtilities.delayClickView(view);
        if (model != null && getMainActivity() != null) {
            if (model.getCid() == 444) {
                getMainActivity().showRadioStoryDetail(model);
                return;
            }
            getMainActivity().readNews(model);
        }
    }

    /**
     * A link inside the app's content: an article of the app opens in the reader, any other page
     * in the web view.
     */
    public void readNewsNative(String url) {
        if (mActivity == null || url == null) {
            return;
        }
        NewsModel model = Utilities.getModelByRegexV2(url, mActivity);
        if (model.getType() == 1 && getMainActivity() != null) {
            getMainActivity().processItemClick(model, "READ NATIVE");
        } else {
            new FinestWebView.Builder(mActivity).titleDefault("NetNews").showSwipeRefreshLayout(false)
                    .webViewJavaScriptEnabled(true).show(Utilities.formatLink(url));
        }
    }

    /**
     * Plays a radio item in the music player.
     */
    public void listenNews(NewsModel model) {
        if (model != null) {
            EventBus.getDefault().post(new PlaySongEvent(model));
        }
    }

    /**
     * Called by the parent screen when shared state changed (badges, settings); nothing by default.
     */
    public void onUpdate() {
    }

    /**
     * Adjusts the bottom padding when a bottom panel shows or hides; nothing by default.
     */
    public void paddingView(boolean isPadding) {
    }

    /**
     * AppObservable notification (1 = network back); nothing by default.
     */
    @Override
    public void update(Observable observable, Object arg) {
    }

    protected abstract void setUp(View view);

    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }
}
