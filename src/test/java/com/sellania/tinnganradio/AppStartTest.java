/*
 * Checks that starting the app through TestApp sets the static instance, that the component's
 * DataManager is the one injected into the app, and that the calligraphy config and the default
 * FirebaseApp exist.
 */
package com.sellania.tinnganradio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithItsGraph() throws Exception {
        MvpApp app = TestApp.start();
        assertSame(app, MvpApp.getInstance());
        assertSame(app.getComponent().getDataManager(), app.mDataManager);
        assertNotNull(app.mCalligraphyConfig);
        assertNotNull(FirebaseApp.getInstance());
    }
}
