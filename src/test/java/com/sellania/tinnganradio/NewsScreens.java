package com.sellania.tinnganradio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellania.tinnganradio.base.fragment.BaseFragment;
import com.sellania.tinnganradio.interfaces.TextViewLinkHandler;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment.HomeNewsFragment;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment.TabNewsFragment;
import com.sellania.tinnganradio.mvp.root.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What the news tests share: rows of a list, the screen on top of MainActivity's container, a tap
 * on a link of a text, and the device's location (device time passes with TestApp.until/pass).
 */
final class NewsScreens {

    private NewsScreens() {
    }

    /** The list's row at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A finger taps the list's row at this position (for lists that watch touches, not clicks). */
    static void tap(RecyclerView list, int position) {
        View cell = row(list, position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + Math.min(10, cell.getHeight() / 2f);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts of every row of the list, scrolling through it (then back to the top). */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(row == null ? Collections.<String>emptyList() : TestApp.shownTexts(row, false));
        }
        list.scrollToPosition(0);
        TestApp.idle();
        return rows;
    }

    /** The first row position whose texts contain the text, -1 if none. */
    static int find(RecyclerView list, String text) {
        List<List<String>> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    static RecyclerView list(Fragment screen) {
        return screen.getView().findViewById(R.id.recycler_view);
    }

    /** The screen on top of MainActivity's container. */
    static Fragment top(MainActivity activity) {
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container) {
                top = f;
            }
        }
        return top;
    }

    /** Shows a screen in MainActivity's container, as showFragment adds the others. */
    static void show(MainActivity activity, BaseFragment screen) throws Exception {
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, screen, screen.TAG).commitNow();
        TestApp.pass(activity, 500);
    }

    static TabNewsFragment tabs() {
        return (TabNewsFragment) HomeNewsFragment.newInstance().getParentFragment();
    }

    /** Titles of the news tabs, in order. */
    static List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs().getPagerAdapter().getCount(); i++) {
            titles.add(tabs().getPagerAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    /**
     * Taps the link to this url in the text: the text's link handler gets the link under the
     * finger. (Robolectric lays text out without glyph widths, so the test names the link the
     * finger is on instead of a point.)
     */
    static void tapLink(TextView text, String url) {
        Spanned spanned = (Spanned) text.getText();
        for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            if (span.getURL().equals(url)) {
                ((TextViewLinkHandler) text.getMovementMethod()).onLinkClick(span.getURL());
                return;
            }
        }
        throw new AssertionError("no link to " + url + " in " + text.getText());
    }

    /**
     * The device knows its place: location allowed, a last fix, and the geocoder (PlaceGeocoder,
     * which the test's @Config must list) naming its province.
     */
    static void locateDevice(MvpApp app, String province) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(21.03);
        fix.setLongitude(105.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        PlaceGeocoder.province = province;
    }

    /** The device's geocoding service: every place lies in the province set by locateDevice. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static String province;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAdminArea(province);
            List<Address> addresses = new ArrayList<>();
            addresses.add(address);
            return addresses;
        }
    }
}
