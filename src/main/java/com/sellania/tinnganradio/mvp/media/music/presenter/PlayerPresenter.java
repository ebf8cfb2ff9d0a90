/*
 * Connects a player view to the playback service and to the data layer. subscribe binds the
 * service through the application context and pushes the stored play mode to the view. Once the
 * binding callback arrives, the service and its current song are handed to the view, and
 * unSubscribe releases the binding. setContext has to run before subscribe, because binding reads
 * the context. loadRadioRelate fetches related radio items on the IO scheduler and delivers them
 * to the view on the UI scheduler.
 */
package com.sellania.tinnganradio.mvp.media.music.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.core.music.core.PlayMode;
import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PlayerPresenter<V extends IPlayerView>
        extends BasePresenter<V> implements IPlayerPresenter<V> {

    /**
     * Supplied by setContext; bindPlaybackService and unbindPlaybackService dereference it, so it
     * must be set before subscribe or unSubscribe.
     */
    private Context mContext;
    /**
     * Records that bindService was requested, so unbindPlaybackService unbinds only once per bind;
     * Android throws when unbinding a connection that is not registered.
     */
    private boolean mIsServiceBound;
    /**
     * Set when the connection callback fires and cleared on disconnect; null until the first
     * connection arrives.
     */
    private PlaybackService mPlaybackService;

    @Inject
    public PlayerPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The cast in onServiceConnected requires the binder to be a PlaybackService.LocalBinder; the
     * view first gets the service, then its playing song.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mPlaybackService = ((PlaybackService.LocalBinder) iBinder).getService();
            getMvpView().onPlaybackServiceBound(mPlaybackService);
            getMvpView().onSongUpdated(mPlaybackService.getPlayingSong());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mPlaybackService = null;
            getMvpView().onPlaybackServiceUnbound();
        }
    };

    @Override
    public void subscribe() {
        bindPlaybackService();
        retrieveLastPlayMode();
        // bindService reports its connection asynchronously, so this check sees a service only if
        // one was already connected; otherwise onServiceConnected sends the song.
        if (mPlaybackService != null && mPlaybackService.isPlaying()) {
            getMvpView().onSongUpdated(mPlaybackService.getPlayingSong());
        }
    }

    @Override
    public void unSubscribe() {
        unbindPlaybackService();
    }

    @Override
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Pushes the stored play mode to the view on each subscribe.
     */
    public void retrieveLastPlayMode() {
        PlayMode playMode = getDataManager().getPlayMode();
        getMvpView().updatePlayMode(playMode);
    }

    public void bindPlaybackService() {
        Intent intent = new Intent(mContext.getApplicationContext(), PlaybackService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; using the application context
        // keeps the binding apart from the calling component's context.
        mContext.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        mIsServiceBound = true;
    }

    public void unbindPlaybackService() {
        if (mIsServiceBound) {
            mContext.getApplicationContext().unbindService(mConnection);
            mIsServiceBound = false;
        }
    }

    @Override
    public PlayMode getPlayMode() {
        // Reads from the data manager on every call; nothing is cached here.
        return getDataManager().getPlayMode();
    }

    @Override
    public void loadRadioRelate(int categoryId, int radioId, int id, long type) {
        // Category 444 loads the story detail of the radio instead of the category list
        if (categoryId == 444) {
            // Story-detail request built from radioId and id, with 100 as the third NewsRequest
            // argument; success gives the view the response and then loadDataSuccess(true).
            getCompositeDisposable().add(getDataManager()
                    .getRadioStoryDetail(new NewsRequest(radioId, id, 100, type))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                        @Override
                        public void accept(NewsResponse newsResponse) throws Exception {
                            // Results can arrive after the view detaches; returning early avoids
                            // calling a view that is gone.
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().bindRadioRelate(newsResponse);
                            getMvpView().loadDataSuccess(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().loadDataSuccess(false);
                            // Only networking-library ANError failures reach handleApiError; any
                            // other throwable only produces loadDataSuccess(false).
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }));
        } else {
            // Category request built from categoryId and id, with 20 as the third argument; unlike
            // the story branch, success only binds the response and never calls loadDataSuccess.
            getCompositeDisposable().add(getDataManager()
                    .getRadioByCategory(new NewsRequest(categoryId, id, 20, type))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                        @Override
                        public void accept(NewsResponse newsResponse) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().bindRadioRelate(newsResponse);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().loadDataSuccess(false);
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }));
        }
    }
}
