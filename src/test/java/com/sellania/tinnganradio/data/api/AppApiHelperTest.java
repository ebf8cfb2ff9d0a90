/*
 * Tests the app's DataManager, taken from the Robolectric application's component, against a
 * ContentServer that setUp starts before every test. Each test calls DataManager methods, takes
 * the first answer with blockingFirst and checks it: paging of a category's news, one article's
 * body blocks, search, device registration and the category lists. The device test also reads the
 * server's store to see what registration saved.
 */
package com.sellania.tinnganradio.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsContentRequest;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.request.SearchRequest;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;

import contentserver.ContentServer;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's API calls (AppApiHelper through the DataManager of the app's graph) against the content server. */
@RunWith(RobolectricTestRunner.class)
public class AppApiHelperTest {
    private ContentServer server;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        // startForApp runs again before every test, and the device test later reads this server's
        // store.
        server = ContentServer.startForApp();
        data = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    @Test
    public void newsByCategoryPagesByPageAndCursor() {
        // Read by the assertions below as category 4, page 1, 20 a page and no time cursor.
        List<NewsModel> first = data.getNewsByCategory(new NewsRequest(4, 1, 20, 0)).blockingFirst().getData();
        assertEquals(20, first.size());
        // The cursor is the time of the 20th and last item of page 1, so every item of the next
        // page must be strictly older.
        long cursor = first.get(19).getUnixTime();
        List<NewsModel> next = data.getNewsByCategory(new NewsRequest(4, 2, 20, cursor)).blockingFirst().getData();
        // After 20 items, exactly 5 are left, so category 4 holds 25 news in the server's data.
        assertEquals(5, next.size());
        for (NewsModel m : next) {
            assertEquals(4, m.getCid());
            assertTrue(m.getUnixTime() < cursor);
        }
        // Page 2 without a cursor must give the same ids in the same order as the cursor query, so
        // paging by page number and by time agree.
        List<NewsModel> byPage = data.getNewsByCategory(new NewsRequest(4, 2, 20, 0)).blockingFirst().getData();
        assertEquals(ids(next), ids(byPage));
    }

    @Test
    public void articleContentIsFoundByIdWithItsBodyBlocks() {
        // The article is asked for by id 1001, the last request argument, and the test checks the
        // returned id.
        NewsModel article = data.getNewsContent(new NewsContentRequest(1, 2, 1001), 0).blockingFirst().getData();
        assertEquals(1001, article.getID());
        List<Integer> types = new ArrayList<>();
        for (NewsDetailModel block : article.getBody()) types.add(block.getType());
        // text, image, text, video, note (a text block), author
        assertEquals(List.of(1, 2, 1, 3, 1, 4), types);
        // Index 4 is the note: its type is 1 like plain text, and only getIsNote marks it.
        assertEquals(1, article.getBody().get(4).getIsNote());
        // An image block carries its picture as a URL on the test server's /media/ path.
        assertTrue(article.getBody().get(1).getContent().startsWith(server.baseUrl() + "/media/"));
        assertTrue(article.getBody().get(3).getMedia().endsWith(".mp4"));

        // An unknown id is answered with null data, not with an error.
        assertNull(data.getNewsContent(new NewsContentRequest(1, 2, 999999), 0).blockingFirst().getData());
    }

    @Test
    public void searchFindsByKeywordAndAnEmptyKeywordFindsNothing() {
        // The keyword has Vietnamese tone marks, and the check below folds them away.
        List<NewsModel> found = data.getSearch(new SearchRequest(1, 20, "xe buýt")).blockingFirst().getData();
        assertTrue(ids(found).contains(1001));
        // Every hit must contain "xe buyt" in its folded title plus shapo, so matching ignores
        // case and diacritics.
        for (NewsModel m : found) assertTrue(fold(m.getTitle() + " " + m.getShapo()).contains("xe buyt"));

        // An empty keyword gives an empty list, not every item.
        assertTrue(data.getSearch(new SearchRequest(1, 20, "")).blockingFirst().getData().isEmpty());
    }

    @Test
    public void deviceRegistrationIsStoredAndAnsweredWithCodeOne() {
        NormalResponse registered = data.registerDevice(
                new RegisterDeviceRequest("device-test", "uuid-test", "push-1", 0, "", "5245")).blockingFirst();
        // Code 1 is the success code for registration.
        assertEquals(1, registered.getData().getCode());
        // The push id sent at registration is what the server stores as regId.
        assertEquals("push-1", device("uuid-test").get("regId").getAsString());

        NormalResponse renewed = data.reNewRegisterDevice(
                new RegisterDeviceRequest("uuid-test", "push-2", 0, "5245", "")).blockingFirst();
        assertEquals(1, renewed.getData().getCode());
        JsonObject stored = device("uuid-test");
        assertEquals("push-2", stored.get("regId").getAsString());
        // The renewal replaced regId but kept the deviceId of the first registration, and device()
        // has checked that there is still one record for the uuid.
        assertEquals("device-test", stored.get("deviceId").getAsString());
    }

    @Test
    public void categoriesOfEachKindAreListed() {
        List<CategoryModel> news = data.getNewsCategory().blockingFirst().getData();
        List<CategoryModel> video = data.getVideoCategory().blockingFirst().getData();
        List<CategoryModel> radio = data.getRadioCategory().blockingFirst().getData();
        List<CategoryModel> sources = data.getSourceList().blockingFirst().getData();
        // Category 4, which the paging test uses, is named "Thể thao".
        assertEquals("Thể thao", find(news, 4).getName());
        assertFalse(video.isEmpty());
        // Every video category hangs under parent 135.
        for (CategoryModel c : video) assertEquals(135, c.getPid());
        assertEquals(151, find(radio, 444).getPid());
        assertFalse(sources.isEmpty());
    }

    /**
     * Scans the server's device records for the uuid, returns null when none match and fails the
     * test when two do.
     */
    private JsonObject device(String uuid) {
        JsonObject found = null;
        for (JsonObject d : server.store().devices()) {
            if (d.has("uuid") && uuid.equals(d.get("uuid").getAsString())) {
                assertNull("one record a device", found);
                found = d;
            }
        }
        return found;
    }

    /**
     * A missing id throws an AssertionError, so the test fails with the id named instead of a
     * NullPointerException.
     */
    private static CategoryModel find(List<CategoryModel> list, int id) {
        for (CategoryModel c : list) if (c.getId() == id) return c;
        throw new AssertionError("no category " + id);
    }

    private static List<Integer> ids(List<NewsModel> list) {
        List<Integer> ids = new ArrayList<>();
        for (NewsModel m : list) ids.add(m.getID());
        return ids;
    }

    /**
     * Lowercases first so that 'Đ' also becomes 'đ', then maps 'đ' to 'd', since it is a letter of
     * its own that NFD does not split. NFD then separates the tone marks, which the regex drops:
     * "Xe Buýt" becomes "xe buyt".
     */
    private static String fold(String s) {
        return Normalizer.normalize(s.toLowerCase().replace('đ', 'd'), Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }
}
