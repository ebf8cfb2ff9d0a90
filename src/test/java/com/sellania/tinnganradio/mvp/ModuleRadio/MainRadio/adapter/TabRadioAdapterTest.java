package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellania.tinnganradio.model.SettingCategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The radio tab's pages as TabRadioFragment changes them: the category order rebuilt with new page
 * fragments (processSettingCategory) and one category unfollowed (EditCategoryEvent mode 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabRadioAdapterTest {

    @Test
    public void rebuiltAndRemovedPagesShowTheNewFragmentsAndTitles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(480, 800));
        activity.setContentView(root);
        FragmentManager fm = activity.getSupportFragmentManager();

        TabRadioAdapter adapter = new TabRadioAdapter(fm, pager, tabs);
        Fragment home = page();
        Fragment news = page();
        Fragment music = page();
        adapter.addFrag(new SettingCategoryModel(home, "", -1));
        adapter.addFrag(new SettingCategoryModel(news, "Thời sự", 5));
        adapter.addFrag(new SettingCategoryModel(music, "Âm nhạc", 9));
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        idle();
        pager.setCurrentItem(1);
        idle();
        assertTrue(news.isAdded());

        // New order "9,5,": old pages go, new fragments for the same categories come.
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = adapter.getCount() - 1; i >= 1; i--) {
            transaction.remove(adapter.getItem(i));
            adapter.removeFrag(i);
        }
        transaction.commit();
        Fragment music2 = page();
        Fragment news2 = page();
        adapter.addFrag(new SettingCategoryModel(music2, "Âm nhạc", 9));
        adapter.addFrag(new SettingCategoryModel(news2, "Thời sự", 5));
        adapter.notifyDataSetChanged();
        idle();

        assertEquals(1, adapter.getTabIndex("9"));
        assertEquals(2, adapter.getTabIndex("5"));
        assertEquals(-1, adapter.getTabIndex("7"));
        assertEquals("Âm nhạc", tabs.getTabAt(1).getText().toString());
        assertTrue(music2.isAdded());
        assertSame(pager, music2.getView().getParent());
        assertFalse(news.isAdded());
        assertFalse(music.isAdded());

        // Unfollow category 9.
        int index = adapter.getTabIndex("9");
        fm.beginTransaction().remove(adapter.getItem(index)).commit();
        adapter.removeFrag(index);
        adapter.notifyDataSetChanged();
        idle();

        assertEquals(2, tabs.getTabCount());
        assertEquals("Thời sự", tabs.getTabAt(1).getText().toString());
        assertFalse(music2.isAdded());
        assertTrue(home.isAdded());
        assertTrue(news2.isAdded());
        assertSame(pager, news2.getView().getParent());
    }

    private static Fragment page() {
        return new Fragment(android.R.layout.simple_list_item_1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
