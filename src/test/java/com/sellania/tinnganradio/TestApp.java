package com.sellania.tinnganradio;

import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The application as Robolectric starts it, plus the part of a device start Robolectric leaves
 * out: creating the content providers the manifest declares (FirebaseInitProvider).
 */
final class TestApp {

    private TestApp() {
    }

    @SuppressWarnings("unchecked")
    static MvpApp start() throws Exception {
        MvpApp app = (MvpApp) RuntimeEnvironment.getApplication();
        ProviderInfo info = app.getPackageManager()
                .resolveContentProvider("com.sellania.tinnganradio.firebaseinitprovider", 0);
        Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
        return app;
    }
}
