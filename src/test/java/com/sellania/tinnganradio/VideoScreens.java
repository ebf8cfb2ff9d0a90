package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.core.video.ExoPlayerView;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment.TabVideoFragment;
import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the video tests do on the app's screens and read from them. */
final class VideoScreens {

    private VideoScreens() {
    }

    /** The bottom bar's video tab, once its pages have slid into place. */
    static TabVideoFragment openVideoTab(MainActivity activity) {
        MainFragment main = (MainFragment) activity.currentFragment;
        main.selectTab(1);
        settle(activity);
        return child(main, TabVideoFragment.class);
    }

    /** Lets the pages' sliding finish, as the frames drawn on a device would. */
    static void settle(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        idleFor(1000);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        TestApp.idle();
    }

    /** Time passes on the main looper (and on the player's clock). */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void tap(View view) {
        view.performClick();
        TestApp.idle();
    }

    /** A finger's tap on a view that reads touches itself (the video player). */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        TestApp.idle();
    }

    static RecyclerView rows(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    static BaseQuickAdapter list(Fragment fragment) {
        return (BaseQuickAdapter) rows(fragment).getAdapter();
    }

    /** The page fragment of the video tab at that position (0 = home). */
    static Fragment page(TabVideoFragment tabs, int position) {
        ViewPager pager = tabs.getView().findViewById(R.id.tab_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Scrolls the list to its end, lets the fragment's delayed load-more run (after the answers
     * the list awaits, e.g. a tab refresh's, have come in) and waits until the list's footer no
     * longer shows it loading.
     */
    static void loadMore(Fragment fragment, BaseQuickAdapter adapter, int expected) throws Exception {
        final RecyclerView recycler = rows(fragment);
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        TestApp.pass(fragment.getActivity(), 1000);
        TestApp.waitFor(() -> {
            View loading = recycler.findViewById(com.sellania.kelib.R.id.load_more_loading_view);
            return loading == null || !loading.isShown();
        });
        assertEquals(expected, adapter.getData().size());
    }

    static List<Integer> ids(List<?> items) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(((NewsModel) item).getID());
        }
        return ids;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        T child = RadioScreens.fragment(parent.getChildFragmentManager().getFragments(), type);
        if (child == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return child;
    }

    /** The app's one player view (found while it is in the window; it moves, not changes). */
    static ExoPlayerView playerView(MainActivity activity) {
        return activity.findViewById(R.id.player_view);
    }

    /** The ExoPlayer the player view shows. */
    static Player player(ExoPlayerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof PlayerView) {
                return ((PlayerView) view.getChildAt(i)).getPlayer();
            }
        }
        throw new AssertionError("no PlayerView");
    }

    /** The media URL the player was given last. */
    static String playingUrl(ExoPlayerView view) {
        Player player = player(view);
        return player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
