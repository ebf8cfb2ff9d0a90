/*
 * Builds the app-wide object graph from an ApplicationModule. The initialize method wires factory
 * providers in dependency order: first the context and name strings, then the database,
 * preferences, API headers and API helper, and last the DataManager. Most providers are wrapped in
 * DoubleCheck, which creates an instance on the first get and returns that same instance
 * afterwards, for the life of this component. Callers reach the graph through getDataManager, or
 * through inject, which sets the DataManager and Calligraphy config on an MvpApp. A Builder must
 * be given the module before build.
 */
package com.sellania.tinnganradio.di.component;

import android.app.Application;
import android.content.Context;

import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.MvpApp_MembersInjector;
import com.sellania.tinnganradio.data.AppDataManager;
import com.sellania.tinnganradio.data.AppDataManager_Factory;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.ApiHeader;
import com.sellania.tinnganradio.data.api.ApiHeader_Factory;
import com.sellania.tinnganradio.data.api.ApiHeader_PublicApiHeader_Factory;
import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.api.AppApiHelper;
import com.sellania.tinnganradio.data.api.AppApiHelper_Factory;
import com.sellania.tinnganradio.data.db.AppDbHelper;
import com.sellania.tinnganradio.data.db.AppDbHelper_Factory;
import com.sellania.tinnganradio.data.db.DbHelper;
import com.sellania.tinnganradio.data.db.DbOpenHelper;
import com.sellania.tinnganradio.data.db.DbOpenHelper_Factory;
import com.sellania.tinnganradio.data.prefs.AppPreferencesHelper;
import com.sellania.tinnganradio.data.prefs.AppPreferencesHelper_Factory;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;
import com.sellania.tinnganradio.di.module.ApplicationModule;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideApiKeyFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideApplicationFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideCalligraphyDefaultConfigFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideContextFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideDatabaseNameFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideDbHelperFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.sellania.tinnganradio.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import com.sellania.tinnganradio.service.SyncService;
import com.sellania.tinnganradio.service.SyncService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider is assigned once in initialize. Each factory captures the provider objects it is
   * handed at create time, so a provider must be assigned before any factory that takes it. A
   * field still null at that point would be captured as null.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;
  private MembersInjector<MvpApp> mvpAppMembersInjector;
  private MembersInjector<SyncService> syncServiceMembersInjector;
  private Provider<DataManager> provideDataManagerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<AppDataManager> appDataManagerProvider;
  private Provider<DbHelper> provideDbHelperProvider;
  private Provider<AppDbHelper> appDbHelperProvider;
  private Provider<String> provideDatabaseNameProvider;
  private Provider<DbOpenHelper> dbOpenHelperProvider;
  private Provider<PreferencesHelper> providePreferencesHelperProvider;
  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;
  private Provider<String> providePreferenceNameProvider;
  private Provider<ApiHelper> provideApiHelperProvider;
  private Provider<AppApiHelper> appApiHelperProvider;
  private Provider<ApiHeader> apiHeaderProvider;
  private Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;
  private Provider<String> provideApiKeyProvider;
  private Provider<ApiHeader.ProtectedApiHeader> provideProtectedApiHeaderProvider;

  /**
   * The constructor is private, so the only way to get an instance is
   * builder().applicationModule(...).build().
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The context and name-string providers are plain module factories without DoubleCheck, so
    // each get calls the module method again.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideDatabaseNameProvider =
        ApplicationModule_ProvideDatabaseNameFactory.create(builder.applicationModule);
    // DbOpenHelper gets a no-op members injector, so only its constructor arguments, the context
    // and the database name, are supplied.
    this.dbOpenHelperProvider =
        DoubleCheck.provider(
            DbOpenHelper_Factory.create(
                MembersInjectors.<DbOpenHelper>noOp(),
                provideContextProvider,
                provideDatabaseNameProvider));
    this.appDbHelperProvider =
        DoubleCheck.provider(AppDbHelper_Factory.create(dbOpenHelperProvider));
    // The DbHelper binding passes the cached AppDbHelper through the module's provide method.
    // DoubleCheck caches that method's result, so the method runs at most once.
    this.provideDbHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDbHelperFactory.create(
                builder.applicationModule, appDbHelperProvider));
    this.providePreferenceNameProvider =
        ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
    // The two providers are handed over in the order of the AppPreferencesHelper(Context, String)
    // constructor, so the preference file name comes from the module.
    this.appPreferencesHelperProvider =
        DoubleCheck.provider(
            AppPreferencesHelper_Factory.create(
                provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferencesHelperFactory.create(
                builder.applicationModule, appPreferencesHelperProvider));
    this.provideApiKeyProvider =
        ApplicationModule_ProvideApiKeyFactory.create(builder.applicationModule);
    // The public header provider is not memoized, so a new PublicApiHeader is built on each get
    // from a freshly provided API key.
    this.publicApiHeaderProvider =
        ApiHeader_PublicApiHeader_Factory.create(provideApiKeyProvider);
    // The protected header needs the preferences helper. The preferences providers must therefore
    // be assigned above this line, or null would be captured here.
    this.provideProtectedApiHeaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideProtectedApiHeaderFactory.create(
                builder.applicationModule, provideApiKeyProvider, providePreferencesHelperProvider));
    // The cached ApiHeader keeps whichever public header it received on its first creation. Later
    // new public headers do not reach it.
    this.apiHeaderProvider =
        DoubleCheck.provider(
            ApiHeader_Factory.create(publicApiHeaderProvider, provideProtectedApiHeaderProvider));
    this.appApiHelperProvider =
        DoubleCheck.provider(AppApiHelper_Factory.create(apiHeaderProvider));
    this.provideApiHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, appApiHelperProvider));
    // AppDataManager needs the context, DbHelper, PreferencesHelper and ApiHelper, so it can only
    // be wired after all four providers exist.
    this.appDataManagerProvider =
        DoubleCheck.provider(
            AppDataManager_Factory.create(
                provideContextProvider,
                provideDbHelperProvider,
                providePreferencesHelperProvider,
                provideApiHelperProvider));
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, appDataManagerProvider));
    // One cached Calligraphy config is shared by every get from this component.
    this.provideCalligraphyDefaultConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCalligraphyDefaultConfigFactory.create(
                builder.applicationModule));
    // The MvpApp injector receives both cached providers, so each injected MvpApp gets the same
    // DataManager and config as getDataManager returns.
    this.mvpAppMembersInjector =
        MvpApp_MembersInjector.create(
            provideDataManagerProvider, provideCalligraphyDefaultConfigProvider);
    this.syncServiceMembersInjector =
        SyncService_MembersInjector.create(provideDataManagerProvider);
    this.provideApplicationProvider =
        ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
  }

  @Override
  public void inject(MvpApp app) {
    // Sets the MvpApp's injected members from the providers wired in initialize. Calling it twice
    // sets the same instances again.
    mvpAppMembersInjector.injectMembers(app);
  }

  @Override
  public DataManager getDataManager() {
    // Returns the same DataManager on every call to this component. A second component built from
    // a new Builder would create its own.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build throws IllegalStateException, naming the module class, if applicationModule was
      // never called.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here by checkNotNull with a NullPointerException, before build
      // is reached.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
