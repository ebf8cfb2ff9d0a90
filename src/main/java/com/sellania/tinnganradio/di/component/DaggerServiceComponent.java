/*
 * Builds a component that fills a SyncService's injected members with a DataManager taken from an
 * ApplicationComponent. The Builder holds that application component, and build() checks that it
 * was set. The constructor then wires a provider that reads DataManager from the application
 * component and passes that provider to the generated members injector. inject() runs the injector
 * on the service it is given.
 */
package com.sellania.tinnganradio.di.component;

import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.service.SyncService;
import com.sellania.tinnganradio.service.SyncService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects services with what the application component provides. Create it with builder(), and
 * call applicationComponent() before build().
 */
@SuppressWarnings("unchecked")
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Reads DataManager from the application component on each get(), so the members injector never
   * holds its own copy.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Built once per component in initialize() and reused by every inject() call on this component.
   */
  private MembersInjector<SyncService> syncServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The provider must exist before the injector is created on the next line, because create()
    // receives it as its only dependency.
    this.getDataManagerProvider = new DataManagerProvider(builder.applicationComponent);
    this.syncServiceMembersInjector = SyncService_MembersInjector.create(getDataManagerProvider);
  }

  @Override
  public void inject(SyncService service) {
    // The service's injected members are set on the object passed in; nothing is returned, so the
    // service must be created before this is called.
    syncServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ServiceComponent build() {
      // Calling build() without applicationComponent(...) fails here with an IllegalStateException
      // naming the missing type, before any wiring happens.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws NullPointerException here, at the setter, rather than surfacing
      // later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges DataManager from the application component; the application component's scoping
   * decides the instance.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // If the application component returns null, this throws NullPointerException with the
      // message below instead of injecting null into SyncService.
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
