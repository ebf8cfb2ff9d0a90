/*
 * Each request subscribes a DataManager observable on the io scheduler, observes it on the ui
 * scheduler and adds it to the shared CompositeDisposable; results reach the view only while it is
 * attached. Saved items are turned into table entities by toEntity and inserted through save,
 * which maps the insert result to the view's status code. addOffline first fetches the article
 * paragraphs when the item lacks them. Failures of the networking library go to handleApiError
 * through handleError.
 */
package com.sellania.tinnganradio.mvp.root;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.request.PointRequest;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.response.NewsContentResponse;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.data.api.response.UserIdentifyResponse;
import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.NewsContent;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Main screen presenter: saved items (bookmark, favourite, offline, history) in the local store,
 * and the requests of the main screen (video and radio detail, points, device renewal, user
 * identify, video view log).
 */
public class MainPresenter<V extends IMainView> extends BasePresenter<V> implements IMainPresenter<V> {

    /**
     * A single Gson is reused for every conversion; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Result of an insert: 0 means the id was stored already (-1 to the view), a row id means saved
     * (1); errors give 0.
     */
    private interface SaveResult {
        /**
         * Routes a status to one of the four save callbacks, so save can serve every table.
         */
        void deliver(IMainView view, int status);
    }

    @Inject
    public MainPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void registerPoint(String phone, String deviceId, String uuid, int isMocha) {
        // The result is bound only while the view is attached; errors go to handleError without a
        // view callback.
        getCompositeDisposable().add(getDataManager().registerPoint(new PointRequest(phone, deviceId, uuid, isMocha))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NormalResponse>() {
                    @Override
                    public void accept(NormalResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindRegisterPoint(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void showLogVideo(String key, String source, String videoId) {
        // The response is ignored; only errors are handled.
        getCompositeDisposable().add(getDataManager().showLogVideo(key, source, videoId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public boolean checkFavoriteById(int id, int type) {
        // Runs on the caller's thread and returns the stored answer directly, unlike the
        // asynchronous methods here.
        return getDataManager().checkFavoriteById(id, type);
    }

    @Override
    public void addBookmark(NewsModel model) {
        // A null item is ignored, and no callback follows.
        if (model == null) {
            return;
        }
        save(getDataManager().insertBookmark(toEntity(model, Bookmark.class)), new SaveResult() {
            @Override
            public void deliver(IMainView view, int status) {
                view.saveBookmarkSuccess(status);
            }
        });
    }

    @Override
    public void addFavorite(NewsModel model) {
        if (model == null) {
            return;
        }
        save(getDataManager().insertFavorite(toEntity(model, Favorite.class)), new SaveResult() {
            @Override
            public void deliver(IMainView view, int status) {
                view.saveFavoriteSuccess(status);
            }
        });
    }

    /**
     * Stores the article with its paragraphs for reading offline; an item of a list carries no
     * paragraphs, so the article is fetched first.
     */
    @Override
    public void addOffline(final NewsModel model) {
        if (model == null) {
            return;
        }
        // With paragraphs present the item is saved at once; otherwise it is fetched by its pid,
        // cid and id first.
        if (model.getBody() != null && !model.getBody().isEmpty()) {
            saveOffline(model);
            return;
        }
        getCompositeDisposable().add(getDataManager().getNewsContent(new NewsContentRequest(model.getPid(), model.getCid(), model.getID()), 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsContentResponse>() {
                    @Override
                    public void accept(NewsContentResponse response) throws Exception {
                        // A response without a body still saves the item, with whatever body it
                        // had.
                        if (response != null && response.getData() != null && response.getData().getBody() != null) {
                            model.setBody(response.getData().getBody());
                        }
                        saveOffline(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed fetch reports 0 and saves nothing.
                        if (isViewAttached()) {
                            getMvpView().saveOfflineSuccess(0);
                        }
                        handleError(throwable);
                    }
                }));
    }

    private void saveOffline(NewsModel model) {
        Offline offline = toEntity(model, Offline.class);
        List<NewsContent> body = new ArrayList<>();
        if (model.getBody() != null) {
            for (NewsDetailModel detail : model.getBody()) {
                // Width, height and type are widened to long; the first two constructor arguments
                // are passed as null.
                body.add(new NewsContent(null, null, (long) detail.getWidth(), (long) detail.getHeight(),
                        detail.getContent(), detail.getMedia(), detail.getPoster(), (long) detail.getType()));
            }
        }
        offline.setBody(body);
        save(getDataManager().insertOffline(offline), new SaveResult() {
            @Override
            public void deliver(IMainView view, int status) {
                view.saveOfflineSuccess(status);
            }
        });
    }

    @Override
    public void addHistory(NewsModel model) {
        if (model == null) {
            return;
        }
        save(getDataManager().insertHistory(toEntity(model, History.class)), new SaveResult() {
            @Override
            public void deliver(IMainView view, int status) {
                view.saveHistorySuccess(status);
            }
        });
    }

    private void save(Observable<Long> insert, final SaveResult result) {
        getCompositeDisposable().add(insert
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long rowId) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A null row id is treated like 0. Example: row id 42 gives 1.
                        result.deliver(getMvpView(), rowId == null || rowId == 0L ? -1 : 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A view detached before the insert finished gets no result; otherwise the
                        // error reports 0.
                        if (!isViewAttached()) {
                            return;
                        }
                        result.deliver(getMvpView(), 0);
                    }
                }));
    }

    /**
     * The item as a row of a saved-items table: the same column names that
     * Utilities.parseNewsModelFromDB reads back (id and category in lower case there).
     */
    private static <T> T toEntity(NewsModel model, Class<T> entityClass) {
        // Example: {"ID":5,"Category":"x","body":[...]} becomes {"id":5,"category":"x"}. Gson
        // skips JSON keys with no matching field in the entity class and leaves unmatched fields
        // at their defaults.
        JsonObject json = GSON.toJsonTree(model).getAsJsonObject();
        json.remove("body");
        JsonElement id = json.remove("ID");
        if (id != null) {
            json.add("id", id);
        }
        JsonElement category = json.remove("Category");
        if (category != null) {
            json.add("category", category);
        }
        return GSON.fromJson(json, entityClass);
    }

    @Override
    public void reNewRegDevice(String pushId, String msisdn) {
        // Device id and UUID come from the app context; the push id and phone number are the
        // arguments.
        RegisterDeviceRequest request = new RegisterDeviceRequest(Utilities.getDeviceID(MvpApp.getInstance(), true),
                Utilities.getUIID(MvpApp.getInstance()), pushId, 0, msisdn, "5245");
        getCompositeDisposable().add(getDataManager().reNewRegisterDevice(request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NormalResponse>() {
                    @Override
                    public void accept(NormalResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindRegDevice(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Failure is passed to the view as null, so bindRegDevice must handle
                        // null.
                        getMvpView().bindRegDevice(null);
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void getVideoDetail(int id) {
        getCompositeDisposable().add(getDataManager().getVideoDetail(String.valueOf(id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindVideoDetail(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // bindVideoDetail gets null on failure.
                        getMvpView().bindVideoDetail(null);
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void getRadioDetail(int pid, int cid, int id) {
        getCompositeDisposable().add(getDataManager().getRadioDetail(new NewsContentRequest(pid, cid, id))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NewsContentResponse>() {
                    @Override
                    public void accept(NewsContentResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindRadioDetail(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // bindRadioDetail gets null on failure.
                        getMvpView().bindRadioDetail(null);
                        handleError(throwable);
                    }
                }));
    }

    @Override
    public void checkUserIdentify() {
        getCompositeDisposable().add(getDataManager().getUserIdentify()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<UserIdentifyResponse>() {
                    @Override
                    public void accept(UserIdentifyResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().bindUserIdentify(response);
                        // On success the response is bound before completion is reported; on
                        // failure only completion is reported, as false.
                        getMvpView().loadUserIdentifyComplete(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().loadUserIdentifyComplete(false);
                        handleError(throwable);
                    }
                }));
    }

    private void handleError(Throwable throwable) {
        // Only the networking library's ANError is passed on; other throwable types are dropped
        // here.
        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }
}
