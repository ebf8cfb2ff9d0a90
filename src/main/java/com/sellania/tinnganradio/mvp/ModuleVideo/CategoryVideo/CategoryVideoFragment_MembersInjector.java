/*
 * Fills the fragment's presenter field from a provider, asking the provider for a value on each
 * injectMembers call.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryVideoFragment_MembersInjector
    implements MembersInjector<CategoryVideoFragment> {
  private final Provider<ICategoryVideoPresenter<ICategoryVideoView>> mPresenterProvider;

  public CategoryVideoFragment_MembersInjector(
      Provider<ICategoryVideoPresenter<ICategoryVideoView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryVideoFragment> create(
      Provider<ICategoryVideoPresenter<ICategoryVideoView>> mPresenterProvider) {
    return new CategoryVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryVideoFragment instance) {
    // A null target is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs, mPresenter is null, so onCreateView must inject before calling onAttach.
    instance.mPresenter = mPresenterProvider.get();
  }
}
