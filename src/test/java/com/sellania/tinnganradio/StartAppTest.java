package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.HomeNewsModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.mvp.ManageNews.activity.SelectTabsActivity;
import com.sellania.tinnganradio.mvp.root.MainActivity;
import com.sellania.tinnganradio.mvp.splash.activity.SplashActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a person sees it (README, "Starting the app"): with the content server
 * running, the launcher (SplashActivity) opens the category choice on a first run; three news
 * categories are chosen and completed, the main screen opens and loads its first page. The
 * visible texts of that screen go to target/start/screen.txt (and the output), a picture of it
 * to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void firstRunChoosesCategoriesThenTheMainScreenShowsTheHomeNews() throws Exception {
        ContentServer.startForApp();
        MvpApp app = TestApp.start();

        // The launcher: on a first run no category order is stored, so the choice comes first.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent choose = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectTabsActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SelectTabsActivity select = Robolectric.buildActivity(SelectTabsActivity.class, choose).setup().get();
        ListView list = select.findViewById(R.id.cateListView);
        TestApp.idle();
        assertTrue("categories to choose from", list.getAdapter().getCount() >= 3);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            chosen.add(((CategoryModel) list.getAdapter().getItem(i)).getName());
            list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        }
        View complete = select.findViewById(R.id.button_complete);
        assertTrue(complete.isEnabled());
        complete.performClick();
        Intent main = shadowOf(select).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The device's part that Robolectric leaves out: binding the music player's service.
        TestApp.bindPlaybackService(app);

        // The main screen, until the home news of the server are on it. (MainActivity is not
        // destroyed here: its onDestroy ends the process.)
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> homeTitles = new ArrayList<>();
        for (HomeNewsModel section : app.getComponent().getDataManager().getNewsHome().blockingFirst().getData()) {
            for (NewsModel item : section.getData()) {
                homeTitles.add(item.getTitle());
            }
        }
        final View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> containsAny(TestApp.shownTexts(root, true), homeTitles));
        List<String> texts = TestApp.shownTexts(root, true);
        report(root, texts);

        assertTrue(texts.contains(app.getString(R.string.tab_news)));
        assertTrue("the chosen categories as news tabs", TestApp.shownTexts(root, false).containsAll(chosen));
        assertTrue("home news from the server on the screen", containsAny(texts, homeTitles));
    }

    private static boolean containsAny(List<String> texts, List<String> wanted) {
        for (String text : wanted) {
            if (texts.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void report(View root, List<String> texts) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), StandardCharsets.UTF_8.name())) {
            for (String text : texts) {
                out.println(text);
                System.out.println(text);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(bitmap);
    }
}
