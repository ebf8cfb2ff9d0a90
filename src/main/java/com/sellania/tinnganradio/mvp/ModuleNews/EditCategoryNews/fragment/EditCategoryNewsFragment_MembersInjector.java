/*
 * Puts a presenter into the fragment's mPresenter field. The presenter comes from a provider that
 * is passed in once through the constructor or create and kept for every later injectMembers call.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCategoryNewsFragment_MembersInjector
    implements MembersInjector<EditCategoryNewsFragment> {
  private final Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider;

  public EditCategoryNewsFragment_MembersInjector(
      Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditCategoryNewsFragment> create(
      Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider) {
    return new EditCategoryNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditCategoryNewsFragment instance) {
    // Fails at once on a null fragment instead of when the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection. Whether the same presenter comes back each time depends on
    // how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
