package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellania.kelib.core.music.core.PlaybackService;
import com.sellania.kelib.core.music.core.Player;
import com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments.ManageCategoriesFragment;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.MainContent.ContentDataFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;
import com.sellania.tinnganradio.provider.AppStateProvider;
import com.sellania.tinnganradio.provider.LocationProvider;

import contentserver.ContentServer;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application as Robolectric starts it, plus the part of a device start Robolectric leaves
 * out: creating the content providers the manifest declares (FirebaseInitProvider) and handing
 * the music service's binder to bindService. Shared by the tests that launch the app.
 */
final class TestApp {

    private static final long TIMEOUT_MS = 20000;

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

    /** bindService(PlaybackService) gets the real service's binder, as a device would give. */
    static void bindPlaybackService(MvpApp app) {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.onBind(new Intent(app, PlaybackService.class)));
    }

    /**
     * The app started from its launcher after a first run (news categories 2, 3, 4 chosen), with
     * the content server running: SplashActivity opens MainActivity, which is returned once its
     * first page is loaded. (Don't destroy it: its onDestroy ends the process.)
     */
    static MainActivity launchMain() throws Exception {
        newProcess();
        ContentServer.startForApp();
        MvpApp app = start();
        app.getComponent().getDataManager().setNewsCategorySortCache("2,3,4");
        bindPlaybackService(app);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(activity.getWindow().getDecorView(), true).size() > 8;
            }
        });
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (answers from the server arrive there) until the condition holds. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
            idle();
        }
        return true;
    }

    /** Texts of the shown TextViews; with withinWindow, only those not scrolled out of it. */
    static List<String> shownTexts(View view, boolean withinWindow) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, withinWindow);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean withinWindow) {
        if (!view.isShown() || withinWindow && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, withinWindow);
            }
        }
    }

    /** Runs the action with System.exit stopped; true when the action called it. */
    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        final boolean[] exited = {false};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("System.exit(" + status + ") stopped by the test");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            if (!exited[0]) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    /**
     * A new process starts with empty statics; a Robolectric environment does not: what the app
     * keeps in static fields (the fragments of HomeNewsFragment, ManageCategoriesFragment and
     * ContentDataFragment newInstance, the music Player with its MediaPlayer and callbacks,
     * AppStateProvider, LocationProvider, AppObservable's observers) and EventBus's subscribers
     * and sticky events stay from an earlier test in the same JVM: a second launch got the earlier
     * activity's news home and its state. Clears them; launchMain calls it first.
     */
    @SuppressWarnings("unchecked")
    static void newProcess() throws Exception {
        Object[][] statics = {{HomeNewsFragment.class, "fragment"}, {ManageCategoriesFragment.class, "fragment"},
                {ContentDataFragment.class, "fragment"}, {Player.class, "sInstance"},
                {AppStateProvider.class, "mInstance"}, {LocationProvider.class, "mInstance"},
                {AppObservable.class, "mObserable"}};
        for (Object[] kept : statics) {
            Field field = ((Class<?>) kept[0]).getDeclaredField((String) kept[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        EventBus bus = EventBus.getDefault();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
        bus.removeAllStickyEvents();
    }

    /**
     * Requests the app has sent whose answers it has not yet been handed: the work on Rx's io
     * scheduler (every request of the app's presenters runs there), counted while it is queued or
     * running. Its answer is posted to the main looper before the work ends.
     */
    private static final AtomicInteger AWAITED = new AtomicInteger();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = io.createWorker();
                final CompositeDisposable queued = new CompositeDisposable();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AWAITED.incrementAndGet();
                        final Disposable done = Disposables.fromRunnable(AWAITED::decrementAndGet);
                        queued.add(done);
                        final Disposable task = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                done.dispose();
                                queued.delete(done);
                            }
                        }, delay, unit);
                        return Disposables.fromRunnable(() -> {
                            task.dispose();
                            done.dispose();
                        });
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        queued.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * Lets device time pass in steps of 100 ms until the condition holds (false after 20 s of real
     * time), the screen drawn each step as a device draws its frames (a ViewPager or a sliding pane
     * moves only when drawn). Time moves on only once the answers the app awaits from the server
     * have come in, as on a device, whose clock does not run ahead of a near server: else a post
     * delayed meanwhile (a list's load-more a second later) came due before a refresh's answer and
     * turned the refresh into an append.
     */
    static boolean until(Activity activity, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        Frame frame = new Frame(activity);
        while (true) {
            frame.step(end);
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
    }

    /** Lets ms of device time pass as until does (answers from the server arriving meanwhile). */
    static void pass(Activity activity, long ms) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        Frame frame = new Frame(activity);
        for (long t = 0; t < ms; t += 100) {
            frame.step(end);
        }
    }

    /** The activity's window, drawn after each step of device time. */
    private static final class Frame {
        private final View root;
        private final Canvas canvas;

        Frame(Activity activity) {
            root = activity.getWindow().getDecorView();
            canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888));
        }

        /** Awaits the answers on their way (at most until end), then 100 ms pass and the window is drawn. */
        void step(long end) throws InterruptedException {
            while (AWAITED.get() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(canvas);
            Thread.sleep(20);
        }
    }
}
