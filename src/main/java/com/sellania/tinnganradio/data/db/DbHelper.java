/*
 * Contract for the app's local storage; queries and writes come back as deferred Observables,
 * while the favorite check returns a plain boolean.
 */
package com.sellania.tinnganradio.data.db;

import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.Offline;

import io.reactivex.Observable;

import java.util.List;

public interface DbHelper {

    Observable<List<History>> getListHistory(int contentType);

    Observable<List<Favorite>> getListFavorite(int contentType);

    Observable<List<Offline>> getListOffline(int contentType);

    Observable<List<Bookmark>> getListBookmark(int contentType);

    /**
     * Replaces stored categories of the list's type; AppDbHelper emits false for an empty list.
     */
    Observable<Boolean> updateCategoryList(final List<Category> category);

    Observable<Long> insertHistory(History history);

    Observable<Long> insertFavorite(Favorite favorite);

    Observable<Long> insertOffline(Offline offline);

    Observable<Long> insertBookmark(Bookmark bookmark);

    boolean checkFavoriteById(int id, int type);
}
