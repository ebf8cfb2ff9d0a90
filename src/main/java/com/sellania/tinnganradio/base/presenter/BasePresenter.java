package com.sellania.tinnganradio.base.presenter;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.MvpPresenter;
import com.sellania.tinnganradio.base.MvpView;
import com.sellania.tinnganradio.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every presenter: holds the data manager, the schedulers and the subscriptions, and the
 * attached view. Detaching disposes the subscriptions and drops the view, so late results are
 * discarded by the isViewAttached checks of the subclasses.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected final String TAG = getClass().getSimpleName();

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Logs the error; a lost connection is also reported to the attached view.
     */
    public void handleApiError(ANError error) {
        if (error == null) {
            return;
        }
        Log.d(TAG, "handleApiError: " + error.getErrorCode() + " " + error.getErrorDetail());
        if (error.getErrorCode() == 0 && "connectionError".equals(error.getErrorDetail())
                && isViewAttached()) {
            getMvpView().onError(R.string.connection_error);
        }
    }
}
