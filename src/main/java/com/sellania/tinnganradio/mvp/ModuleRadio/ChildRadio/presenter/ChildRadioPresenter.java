/*
 * Loads one page of radio items for a category and pushes the result to the attached view.
 * Category 444 is fetched through getRadioStory and every other category through
 * getRadioByCategory. Both paths build the same NewsRequest with a fixed page size of 20, run the
 * call on the io scheduler and deliver on the ui scheduler. Each subscription joins the
 * CompositeDisposable held by BasePresenter, so disposing that container cancels requests still in
 * flight. Results that arrive after the view has detached are dropped, and failures report
 * loadDataSuccess(false) to the view.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter;

import com.androidnetworking.error.ANError;
import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.base.presenter.BasePresenter;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ChildRadioPresenter<V extends IChildRadioView> extends BasePresenter<V> implements IChildRadioPresenter<V> {

    /**
     * Dependencies are injected and passed to BasePresenter unchanged, and the presenter keeps no
     * state of its own.
     */
    @Inject
    public ChildRadioPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadData(int CategoryID, int PageIndex, long CurrentNewsID) {
        System.out.println("ChildRadioPresenter-------------------------" + PageIndex + "----" + CategoryID);
        if (CategoryID == 444) {
            // The subscription is registered in the shared composite so that it can be cancelled
            // together with the presenter's other work.
            getCompositeDisposable().add(getDataManager()
                    .getRadioStory(new NewsRequest(CategoryID, PageIndex, 20, CurrentNewsID))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                                   @Override
                                   public void accept(NewsResponse response) throws Exception {

                                       // The request can finish after the view has been detached,
                                       // so the callback exits rather than touching a missing
                                       // view.
                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       // bindData runs before loadDataSuccess(true), so the view
                                       // already holds the new data when it is told the load
                                       // succeeded.
                                       getMvpView().bindData(response);
                                       getMvpView().loadDataSuccess(true);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (!isViewAttached()) {
                                        return;
                                    }


                                    // Every failure turns off the success state, but only ANError
                                    // is also passed to handleApiError. Any other Throwable gets
                                    // no further handling here.
                                    getMvpView().loadDataSuccess(false);

                                    if (throwable instanceof ANError) {
                                        ANError anError = (ANError) throwable;
                                        handleApiError(anError);
                                    }

                                }
                            }));
        } else {
            // This is the same pipeline and error handling as the branch above, only with
            // getRadioByCategory as the source.
            getCompositeDisposable().add(getDataManager()
                    .getRadioByCategory(new NewsRequest(CategoryID, PageIndex, 20, CurrentNewsID))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<NewsResponse>() {
                                   @Override
                                   public void accept(NewsResponse response) throws Exception {

                                       if (!isViewAttached()) {
                                           return;
                                       }
                                       getMvpView().bindData(response);
                                       getMvpView().loadDataSuccess(true);
                                   }
                               },
                            new Consumer<Throwable>() {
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
