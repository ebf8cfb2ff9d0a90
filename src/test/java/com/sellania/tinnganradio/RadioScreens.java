package com.sellania.tinnganradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sellania.kelib.core.music.core.Player;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.main.MainFragment;

import contentserver.ContentServer;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the radio and player tests share: the media of the server's radio items handed to
 * MediaPlayer's shadow (the device's part); finding a screen's fragment and its views (device time
 * passes with TestApp.until/pass).
 */
final class RadioScreens {

    /** The length MediaPlayer's shadow gives every radio item of the server. */
    static final int MEDIA_MS = 120000;

    private RadioScreens() {
    }

    /** MediaPlayer's shadow gets the media of every radio item the server lists (and its stories' episodes). */
    static void giveServerMedia(MvpApp app) {
        DataManager data = app.getComponent().getDataManager();
        List<NewsModel> items = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            items.addAll(data.getRadioHome(new NewsRequest(-1, page, 20, 0)).blockingFirst().getData());
        }
        for (NewsModel story : data.getRadioStory(new NewsRequest(444, 1, 20, 0)).blockingFirst().getData()) {
            items.addAll(data.getRadioStoryDetail(new NewsRequest(story.getID(), 1, 100, 0)).blockingFirst().getData());
        }
        for (NewsModel item : items) {
            if (item.getMediaUrl() != null && !item.getMediaUrl().isEmpty()) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getMediaUrl()),
                        new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 200));
            }
        }
    }

    static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static MainFragment mainFragment(FragmentActivity activity) {
        return fragment(activity.getSupportFragmentManager().getFragments(), MainFragment.class);
    }

    /** Taps the bottom bar's tab with this title. */
    static void tapBottomTab(Activity activity, String title) {
        View bar = activity.findViewById(R.id.bottomBar);
        TextView label = withText(bar, title);
        View tab = label;
        while (!(tab.getParent() instanceof ViewGroup && ((View) tab.getParent()).getId() == R.id.bottom_navigation_bar_item_container)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** The shown TextView under root with exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture of the screen, for a person to look at (target/radio/NAME.png). */
    static void picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/radio");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
