package com.sellania.tinnganradio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.kelib.utils.ToastUtils;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.data.db.DbOpenHelper;
import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.data.db.model.CategoryDao;
import com.sellania.tinnganradio.data.db.model.DaoMaster;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.NewsContent;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.di.module.ApplicationModule;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.notification.AnalyticsTrackers;
import com.sellania.tinnganradio.provider.AppStateProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: tracking, links, device ids, sharing, and conversions between stored rows and
 * models.
 */
public class Utilities {

    /**
     * Site of the articles; relative links are taken against it.
     */
    private static final String WEB_HOST = "http://news.example";
    /**
     * An article link ends in -{pid}-{cid}-{id}.html, e.g. ...-home-313-0-1375546.html.
     */
    private static final Pattern ARTICLE_LINK = Pattern.compile("-(\\d+)-(\\d+)-(\\d+)\\.html");
    private static final String PACKAGE_MOCHA = "com.viettel.mocha.app";
    private static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    private static final String KEY_UIID = "KEY_UIID";
    private static final Gson GSON = new Gson();

    /**
     * Sends one analytics event: the category is the event name, the rest its parameters.
     * Tracking never stops the action it reports.
     */
    public static void trackingEvent(String category, String action, String label, String value) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("label", label);
            bundle.putString("value", value);
            AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP).logEvent(category, bundle);
        } catch (Exception e) {
            AppLogger.e(e, "trackingEvent " + category);
        }
    }

    public static void showNetworkDisconnect(Activity activity) {
        if (activity != null) {
            ToastUtils.makeText(activity, activity.getString(R.string.connection_error));
        }
    }

    /**
     * An absolute link: a relative one is taken against the article site; null gives "".
     */
    public static String formatLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return url.startsWith("/") ? WEB_HOST + url : WEB_HOST + "/" + url;
    }

    /**
     * Id of this installation: made once and kept in the preferences.
     */
    public static String getUIID(Context context) {
        SharedPref pref = new SharedPref(context);
        String uiid = pref.getString(KEY_UIID, "");
        if (TextUtils.isEmpty(uiid)) {
            uiid = UUID.randomUUID().toString();
            pref.putString(KEY_UIID, uiid);
        }
        return uiid;
    }

    /**
     * The device's Android id; when it has none and fallbackToUiid is set, the installation id.
     */
    public static String getDeviceID(Context context, boolean fallbackToUiid) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) && fallbackToUiid) {
            id = getUIID(context);
        }
        return id == null ? "" : id;
    }

    /**
     * A stored row as a model. The entity fields carry the model's keys except id and category.
     */
    private static NewsModel parseRow(Object row) {
        JsonObject json = GSON.toJsonTree(row).getAsJsonObject();
        json.remove("body");
        JsonElement id = json.remove("id");
        if (id != null) {
            json.add("ID", id);
        }
        JsonElement category = json.remove("category");
        if (category != null) {
            json.add("Category", category);
        }
        return GSON.fromJson(json, NewsModel.class);
    }

    public static NewsModel parseNewsModelFromDB(Favorite favorite) {
        return parseRow(favorite);
    }

    public static NewsModel parseNewsModelFromDB(Bookmark bookmark) {
        return parseRow(bookmark);
    }

    public static NewsModel parseNewsModelFromDB(History history) {
        return parseRow(history);
    }

    /**
     * With the stored paragraphs as the body.
     */
    public static NewsModel parseNewsModelFromDB(Offline offline) {
        NewsModel model = parseRow(offline);
        List<NewsDetailModel> body = new ArrayList<>();
        if (offline.getBody() != null) {
            for (NewsContent content : offline.getBody()) {
                body.add(new NewsDetailModel(content.getContent(), toInt(content.getWidth()),
                        content.getMedia(), content.getPoster(), toInt(content.getType()),
                        toInt(content.getHeight())));
            }
        }
        model.setBody(body);
        return model;
    }

    private static int toInt(Long value) {
        return value == null ? 0 : value.intValue();
    }

    /**
     * Opens the advertiser's link outside the app.
     */
    public static void handleAdvertisingClick(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openUri(context, Uri.parse(formatLink(url)));
    }

    public static ArrayList<CategoryModel> getListCategoryNews(Context context) {
        return getListCategory(context, 1);
    }

    public static ArrayList<CategoryModel> getListCategoryVideo(Context context) {
        return getListCategory(context, 2);
    }

    public static ArrayList<CategoryModel> getListCategoryRadio(Context context) {
        return getListCategory(context, 3);
    }

    /**
     * The categories of one type saved from the server (Category table), in the order they came;
     * before any is saved, the list shipped with the app (res/raw/categories.json).
     */
    private static ArrayList<CategoryModel> getListCategory(Context context, int type) {
        ArrayList<CategoryModel> list = new ArrayList<>();
        DbOpenHelper helper = new DbOpenHelper(context.getApplicationContext(), ApplicationModule.DATABASE_NAME);
        try {
            List<Category> rows = new DaoMaster(helper.getReadableDb()).newSession().getCategoryDao()
                    .queryBuilder().where(CategoryDao.Properties.Type.eq(type))
                    .orderAsc(CategoryDao.Properties.Stt).list();
            for (Category row : rows) {
                CategoryModel model = new CategoryModel();
                model.setId((int) row.getId());
                model.setPid(toInt(row.getPid()));
                model.setName(row.getName());
                model.setImage(row.getImage());
                model.setFollow(row.getIsFollow() != null && row.getIsFollow() == 1);
                model.setType(type);
                model.setPosition(list.size());
                list.add(model);
            }
        } finally {
            helper.close();
        }
        if (list.isEmpty()) {
            // Before the server's list is saved (first run), the list shipped with the app.
            try (InputStreamReader reader = new InputStreamReader(
                    context.getResources().openRawResource(R.raw.categories))) {
                for (CategoryModel model : new Gson().fromJson(reader, CategoryModel[].class)) {
                    if (model.getType() == type) {
                        model.setPosition(list.size());
                        list.add(model);
                    }
                }
            } catch (IOException e) {
                AppLogger.e(e, "getListCategory " + type);
            }
        }
        return list;
    }

    public static Category cloneNewsByCategory(CategoryModel model) {
        return new Category(null, model.getId(), (long) model.getPid(), model.getName(), model.getImage(),
                model.isFollow() ? 1L : 0L, (long) model.getType());
    }

    /**
     * The item a link points to. An article link (...-{pid}-{cid}-{id}.html) gives type 1 with its
     * ids; any other link gives type 0 and pid 0, which opens as a web page.
     */
    public static NewsModel getModelByRegexV2(String url, Context context) {
        NewsModel model = new NewsModel();
        model.setUrl(url);
        Matcher matcher = ARTICLE_LINK.matcher(url == null ? "" : url);
        if (matcher.find()) {
            try {
                model.setPid(Integer.parseInt(matcher.group(1)));
                model.setCid(Integer.parseInt(matcher.group(2)));
                model.setID(Integer.parseInt(matcher.group(3)));
                model.setType(1);
            } catch (NumberFormatException e) {
                model.setPid(0);
                model.setCid(0);
                model.setID(0);
            }
        }
        return model;
    }

    /**
     * A Vietnamese number in national form: "+84912345678" and "84912345678" give "0912345678".
     */
    public static String fixPhoneNumbTo0(String phone) {
        if (phone == null) {
            return "";
        }
        phone = phone.replaceAll("[\\s.-]", "");
        if (phone.startsWith("+84")) {
            return "0" + phone.substring(3);
        }
        if (phone.startsWith("84") && phone.length() >= 11) {
            return "0" + phone.substring(2);
        }
        return phone;
    }

    /**
     * 10 or 11 digits starting with 0 (after fixPhoneNumbTo0).
     */
    public static boolean isPhoneNumber(String phone) {
        return fixPhoneNumbTo0(phone).matches("0\\d{9,10}");
    }

    /**
     * Shares the link through the Facebook app, or Facebook's share page when the app is missing.
     */
    public static void shareFB(Activity activity, String link) {
        if (isPackageInstalled(activity, PACKAGE_FACEBOOK)) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, link)
                    .setPackage(PACKAGE_FACEBOOK);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                AppLogger.e(e, "shareFB");
            }
        }
        openUri(activity, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)));
    }

    public static void share(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * UTF-8 text as one line of Base64; urlSafe uses '-' and '_' in place of '+' and '/'.
     */
    public static String encodeStringBase64(String text, boolean urlSafe) {
        if (text == null) {
            return "";
        }
        int flags = Base64.NO_WRAP | (urlSafe ? Base64.URL_SAFE : 0);
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), flags);
        } catch (UnsupportedEncodingException e) {
            return Base64.encodeToString(text.getBytes(), flags);
        }
    }

    public static void callGooglePlayApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    public static void callDeveloperGooglePlay(Context context) {
        openUri(context, Uri.parse("https://play.google.com/store/apps/developer?id=Sellania"));
    }

    /**
     * A story title "type: name" split at its first colon; a title without one stays whole.
     */
    public static String[] splitStoryName(String title) {
        if (title == null) {
            return new String[]{""};
        }
        String[] parts = title.split(":", 2);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /**
     * In a debuggable build with the Android-Debug-Database library present, shows the address at
     * which it serves the database; otherwise does nothing.
     */
    public static void showDebugDBAddressLogToast(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        try {
            Class<?> debugDB = Class.forName("com.amitshekhar.DebugDB");
            Method getAddressLog = debugDB.getMethod("getAddressLog");
            Object value = getAddressLog.invoke(null);
            Toast.makeText(context, String.valueOf(value), Toast.LENGTH_LONG).show();
        } catch (Exception ignore) {
            // the library is only in debug set-ups
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Removes from inserted every item whose id the original list already holds.
     */
    public static void handleDuplicateNews(List<NewsModel> inserted, List<NewsModel> original) {
        if (inserted == null || original == null) {
            return;
        }
        Set<Integer> ids = new HashSet<>();
        for (NewsModel model : original) {
            ids.add(model.getID());
        }
        Iterator<NewsModel> iterator = inserted.iterator();
        while (iterator.hasNext()) {
            if (ids.contains(iterator.next().getID())) {
                iterator.remove();
            }
        }
    }

    /**
     * Opens the app, or its store page when it is not installed.
     */
    public static void gotoApps(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            if (!(context instanceof Activity)) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(launch);
        } else {
            openStorePage(context, packageName);
        }
    }

    public static void goToLinkMocha(Context context) {
        openStorePage(context, PACKAGE_MOCHA);
    }

    /**
     * Downloads and decodes an image; blocks, so call it off the main thread. Null on failure.
     */
    public static Bitmap getBitmapFromURL(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            AppLogger.e(e, "getBitmapFromURL " + src);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static void copyToClipboard(Context context, String text) {
        com.sellania.kelib.utils.TextUtils.copyToClipboard(context, text);
        ToastUtils.makeText(context, context.getString(R.string.copied_to_clipboard));
    }

    /**
     * Makes Remote Config available to the app at once (last activated values), fetches the
     * current values, and then checks for a newer app version.
     */
    public static void checkFirebaseRemoteConfig() {
        try {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            AppStateProvider.getInstance().setRemoteConfig(config);
            config.fetchAndActivate().addOnCompleteListener(
                    task -> AppStateProvider.getInstance().setupLatestVersion());
        } catch (Exception e) {
            AppLogger.e(e, "checkFirebaseRemoteConfig");
        }
    }

    private static void openStorePage(Context context, String packageName) {
        try {
            openUriOrThrow(context, Uri.parse("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            openUri(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    private static void openUri(Context context, Uri uri) {
        try {
            openUriOrThrow(context, uri);
        } catch (ActivityNotFoundException e) {
            AppLogger.e(e, "no app opens " + uri);
        }
    }

    private static void openUriOrThrow(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
