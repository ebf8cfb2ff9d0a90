/*
 * Robolectric tests that start a fresh app through TestApp for each test and use the DataManager
 * from its component. Every Observable result is taken with blockingFirst, so each check runs only
 * after the write or read has finished. The tests cover the result of a duplicate insert, reading
 * rows back through Utilities' converters, the history size cap, and the preference and category
 * caches.
 */
package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.NewsContent;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.NewsModel;
import com.sellania.tinnganradio.utils.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Saved items, settings and categories, through the DataManager of the app's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Kept because the Utilities category readers need a context.
     */
    private MvpApp app;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        app = TestApp.start();
        dataManager = app.getComponent().getDataManager();
    }

    @Test
    public void savedItemsAreListedBackAndASecondSaveIsToldApart() {
        Bookmark bookmark = new Bookmark();
        bookmark.setId(11L);
        bookmark.setTitle("Bao luu");
        bookmark.setContentType(1L);
        Favorite favorite = new Favorite();
        favorite.setId(12L);
        favorite.setTitle("Yeu thich");
        favorite.setContentType(2L);
        History history = new History();
        history.setId(13L);
        history.setTitle("Da doc");
        history.setContentType(1L);

        // A first insert returns a positive value, and inserting the same id again returns 0; that
        // is how a duplicate save is told apart.
        assertTrue(dataManager.insertBookmark(bookmark).blockingFirst() > 0);
        assertTrue(dataManager.insertFavorite(favorite).blockingFirst() > 0);
        assertTrue(dataManager.insertHistory(history).blockingFirst() > 0);
        assertEquals(0L, (long) dataManager.insertBookmark(bookmark).blockingFirst());
        assertEquals(0L, (long) dataManager.insertFavorite(favorite).blockingFirst());
        assertEquals(0L, (long) dataManager.insertHistory(history).blockingFirst());

        // The argument filters by content type: the bookmark was saved with type 1, and the
        // favourite is read with 2.
        List<Bookmark> bookmarks = dataManager.getListBookmark(1).blockingFirst();
        assertEquals(1, bookmarks.size());
        NewsModel model = Utilities.parseNewsModelFromDB(bookmarks.get(0));
        assertEquals(11, model.getID());
        assertEquals("Bao luu", model.getTitle());
        assertEquals("Yeu thich", dataManager.getListFavorite(2).blockingFirst().get(0).getTitle());
        assertEquals(13, Utilities.parseNewsModelFromDB(dataManager.getListHistory(1).blockingFirst().get(0)).getID());
        assertTrue(dataManager.checkFavoriteById(12, 2));
        // The match needs both the id and the content type, so id 12 saved under type 2 is not
        // found under type 1.
        assertFalse(dataManager.checkFavoriteById(12, 1));
    }

    @Test
    public void offlineArticleKeepsItsParagraphs() {
        Offline offline = new Offline();
        offline.setId(21L);
        offline.setTitle("Doc offline");
        offline.setContentType(1L);
        // One text paragraph of type 1 and one 640 x 360 image of type 2; the converter must keep
        // their order, type and height.
        offline.setBody(new ArrayList<>(Arrays.asList(
                new NewsContent(null, null, 0L, 0L, "Doan mot", null, null, 1L),
                new NewsContent(null, null, 640L, 360L, "http://img.example/a.jpg", null, null, 2L))));

        assertTrue(dataManager.insertOffline(offline).blockingFirst() > 0);
        assertEquals(0L, (long) dataManager.insertOffline(offline).blockingFirst());

        List<Offline> stored = dataManager.getListOffline(1).blockingFirst();
        assertEquals(1, stored.size());
        NewsModel model = Utilities.parseNewsModelFromDB(stored.get(0));
        assertEquals(21, model.getID());
        assertEquals(2, model.getBody().size());
        assertEquals("Doan mot", model.getBody().get(0).getContent());
        assertEquals(2, model.getBody().get(1).getType());
        assertEquals(360, model.getBody().get(1).getHeight());
    }

    @Test
    public void historyKeepsAtMostOneHundredItems() {
        // 101 inserts with ids 1 to 101. The list keeps 100, and id 1 is the one that goes, so the
        // first is 2 and the last is 101.
        for (long id = 1; id <= 101; id++) {
            History history = new History();
            history.setId(id);
            history.setContentType(1L);
            dataManager.insertHistory(history).blockingFirst();
        }
        List<History> all = dataManager.getListHistory(1).blockingFirst();
        assertEquals(100, all.size());
        assertEquals(2L, (long) all.get(0).getId());
        assertEquals(101L, (long) all.get(99).getId());
    }

    @Test
    public void settingsAndSavedCategoriesReadBack() {
        // The font size reads 2 before anything is saved.
        assertEquals(2, dataManager.getFontSizeCache());
        dataManager.setFontSizeCache(3);
        dataManager.setNewsCategorySortCache("5,9,");
        dataManager.setVideoCategorySortCache("7,");
        dataManager.setRadioCategorySortCache("444,");
        assertEquals(3, dataManager.getFontSizeCache());
        assertEquals("5,9,", dataManager.getNewsCategorySortCache());
        assertEquals("7,", dataManager.getVideoCategorySortCache());
        assertEquals("444,", dataManager.getRadioCategorySortCache());

        List<Category> video = new ArrayList<>();
        // cloneNewsByCategory turns each model into a stored row. Both have type 2, and reading
        // them back keeps the order 7, then 3.
        video.add(Utilities.cloneNewsByCategory(category(7, "The thao", 2)));
        video.add(Utilities.cloneNewsByCategory(category(3, "Giai tri", 2)));
        assertTrue(dataManager.updateCategoryList(video).blockingFirst());
        List<CategoryModel> read = Utilities.getListCategoryVideo(app);
        assertEquals(2, read.size());
        assertEquals(7, read.get(0).getId());
        assertEquals("Giai tri", read.get(1).getName());
        // none saved for news yet: the list shipped with the app (first run)
        assertEquals(1, Utilities.getListCategoryNews(app).get(0).getType());
    }

    /**
     * Builds a bare CategoryModel with only the id, name and type set.
     */
    private static CategoryModel category(int id, String name, int type) {
        CategoryModel model = new CategoryModel();
        model.setId(id);
        model.setName(name);
        model.setType(type);
        return model;
    }
}
