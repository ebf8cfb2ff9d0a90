package com.sellania.tinnganradio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sellania.tinnganradio.mvp.main.MainFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProbeMoreTest {
    static void shot(MainActivity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + name + ": " + TestApp.shownTexts(root, true));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/probe").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/probe/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void open(MainActivity a, int id, String name) throws Exception {
        a.findViewById(id).performClick();
        for (int i = 0; i < 10; i++) { Thread.sleep(100); TestApp.idle(); }
        shot(a, name);
        a.onBackPressed();
        TestApp.idle();
    }

    static MainActivity act;
    static void settle() throws Exception { android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888); for (int i = 0; i < 10; i++) { Thread.sleep(50); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); act.getWindow().getDecorView().draw(new android.graphics.Canvas(b)); } }

    static android.view.View find(android.view.View root, Class<?> c, int index) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        collect(root, c, out);
        return out.size() > index ? out.get(index) : null;
    }
    static void collect(android.view.View v, Class<?> c, java.util.List<android.view.View> out) {
        if (!v.isShown()) return;
        if (c.isInstance(v)) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), c, out);
    }
    static java.util.List<String> sheet() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : TestApp.shownTexts(d.getWindow().getDecorView(), false);
    }
    static void tapSheet(String text) throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView r = d.findViewById(R.id.recycler);
        for (int i = 0; i < r.getChildCount(); i++) {
            android.widget.TextView t = r.getChildAt(i).findViewById(R.id.tvTitle);
            if (t.getText().toString().equals(text)) { r.getChildAt(i).performClick(); settle(); System.out.println("TAP " + text + " -> toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); return; }
        }
        System.out.println("NO ROW " + text);
    }

    @Test
    public void probe() throws Exception {
        MainActivity a = TestApp.launchMain(); act = a;
        MainFragment main = (MainFragment) a.getCurrentFragment();
        com.sellania.tinnganradio.provider.AppStateProvider.getInstance().setFirstEntryRadio(false);
        main.selectTab(2);
        settle();
        android.view.View more = a.getWindow().getDecorView().findViewWithTag("x");
        java.util.List<android.view.View> mores = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), android.view.View.class, mores);
        android.view.View btn = null;
        for (android.view.View v : mores) if (v.getId() == R.id.btnMore && v.getGlobalVisibleRect(new android.graphics.Rect())) { btn = v; break; }
        btn.performClick();
        settle();
        System.out.println("SHEET " + sheet());
        shot(a, "sheet-radio");
        tapSheet(a.getString(R.string.add_favorite));
        btn.performClick(); settle();
        tapSheet(a.getString(R.string.add_favorite));
        btn.performClick(); settle();
        tapSheet(a.getString(R.string.add_to_queue_list));
        btn.performClick(); settle();
        tapSheet(a.getString(R.string.share));
        System.out.println("NEXT " + org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}
