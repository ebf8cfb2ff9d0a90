/*
 * Local storage over a greenDAO session for history, favorite, offline, bookmark and category
 * rows. The session is opened once in the constructor and shared by every method. All methods
 * except checkFavoriteById wrap their query in Observable.fromCallable, so nothing touches the
 * database until a subscriber subscribes, and the work runs on whatever scheduler that subscriber
 * uses. The four insert methods share one pattern: skip a row whose id is already stored, evict
 * one row once the table holds 100, then insert.
 */
package com.sellania.tinnganradio.data.db;

import com.sellania.tinnganradio.data.db.model.Bookmark;
import com.sellania.tinnganradio.data.db.model.BookmarkDao;
import com.sellania.tinnganradio.data.db.model.Category;
import com.sellania.tinnganradio.data.db.model.CategoryDao;
import com.sellania.tinnganradio.data.db.model.DaoMaster;
import com.sellania.tinnganradio.data.db.model.DaoSession;
import com.sellania.tinnganradio.data.db.model.Favorite;
import com.sellania.tinnganradio.data.db.model.FavoriteDao;
import com.sellania.tinnganradio.data.db.model.History;
import com.sellania.tinnganradio.data.db.model.HistoryDao;
import com.sellania.tinnganradio.data.db.model.NewsContent;
import com.sellania.tinnganradio.data.db.model.NewsContentDao;
import com.sellania.tinnganradio.data.db.model.Offline;
import com.sellania.tinnganradio.data.db.model.OfflineDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppDbHelper implements DbHelper {

    /**
     * Session caches loaded entities by key; updateCategoryList clears it so later reads see the
     * rewritten rows.
     */
    private final DaoSession mDaoSession;

    /**
     * Opens the writable database at construction, so any schema creation or upgrade in
     * DbOpenHelper runs here, before the first query.
     */
    @Inject
    public AppDbHelper(DbOpenHelper mDbOpenHelper) {
        mDaoSession = new DaoMaster(mDbOpenHelper.getWritableDb()).newSession();
    }

    /**
     * Emits rows whose content type equals the argument, or an empty list when none match.
     */
    @Override
    public Observable<List<History>> getListHistory(final int contentType) {
        return Observable.fromCallable(new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                return mDaoSession.getHistoryDao().queryBuilder().where(
                        HistoryDao.Properties.ContentType.eq(contentType)).list();

            }
        });
    }

    @Override
    public Observable<List<Favorite>> getListFavorite(final int contentType) {
        return Observable.fromCallable(new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                return mDaoSession.getFavoriteDao().queryBuilder().where(
                        FavoriteDao.Properties.ContentType.eq(contentType)).list();
            }
        });
    }

    @Override
    public Observable<List<Offline>> getListOffline(final int contentType) {
        return Observable.fromCallable(new Callable<List<Offline>>() {
            @Override
            public List<Offline> call() throws Exception {
                return mDaoSession.getOfflineDao().queryBuilder().where(
                        OfflineDao.Properties.ContentType.eq(contentType)).list();
            }
        });
    }

    @Override
    public Observable<List<Bookmark>> getListBookmark(final int contentType) {
        return Observable.fromCallable(new Callable<List<Bookmark>>() {
            @Override
            public List<Bookmark> call() throws Exception {
                return mDaoSession.getBookmarkDao().queryBuilder().where(
                        BookmarkDao.Properties.ContentType.eq(contentType)).list();
            }
        });
    }

    /**
     * Emits false and changes nothing for an empty list. Otherwise the type of the first element
     * alone selects which stored rows are deleted, so a list mixing types only clears the first
     * type's rows. Example: stored type 2 rows A and B, new list [C] of type 2: A and B are
     * deleted, C is inserted, true is emitted.
     */
    @Override
    public Observable<Boolean> updateCategoryList(final List<Category> category) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (category.size() > 0) {
                    // Replace all stored categories of the same type as the new list
                    mDaoSession.getCategoryDao().queryBuilder().where(
                            CategoryDao.Properties.Type.eq(category.get(0).getType())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();

                    mDaoSession.getCategoryDao().insertOrReplaceInTx(category);
                    // The delete above leaves removed entities in the session cache; clearing it
                    // stops later loads from returning those stale objects.
                    mDaoSession.clear();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Emits 0 when a history row with the same id exists, else the new row id. Only the id is
     * compared, not the content type.
     */
    @Override
    public Observable<Long> insertHistory(final History history) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                List<History> checkHistoryInsert = mDaoSession.getHistoryDao().queryBuilder().where(
                        HistoryDao.Properties.Id.eq(history.getId())).list();

                if (checkHistoryInsert.size() > 0) {
                    return 0L;
                }

                // Keep at most 100 entries by dropping the first stored one
                if (mDaoSession.getHistoryDao().queryBuilder().count() >= 100) {
                    // The query has no ordering, so the evicted row is whichever the database
                    // returns first. At 100 rows one is removed before the insert, keeping the
                    // count at 100.
                    List<History> listHistory = mDaoSession.getHistoryDao().queryBuilder().limit(1).list();

                    mDaoSession.getHistoryDao().queryBuilder().where(
                            HistoryDao.Properties.Id.eq(listHistory.get(0).getId())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                return mDaoSession.getHistoryDao().insert(history);

            }
        });
    }

    /**
     * Same rules as insertHistory, but the whole table is loaded, its size checked and element 0
     * of that list evicted. The duplicate test is by id only, while checkFavoriteById also matches
     * content type.
     */
    @Override
    public Observable<Long> insertFavorite(final Favorite favorite) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                List<Favorite> checkHistoryInsert = mDaoSession.getFavoriteDao().queryBuilder().where(
                        FavoriteDao.Properties.Id.eq(favorite.getId())).list();

                if (checkHistoryInsert.size() > 0) {
                    return 0L;
                }

                List<Favorite> listFavorite = mDaoSession.getFavoriteDao().queryBuilder().list();
                if (listFavorite.size() >= 100) {
                    mDaoSession.getFavoriteDao().queryBuilder().where(
                            FavoriteDao.Properties.Id.eq(listFavorite.get(0).getId())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                }

                return mDaoSession.getFavoriteDao().insert(favorite);
            }
        });
    }

    /**
     * Emits 0 for an id already stored, otherwise the offline row id; body items are linked by
     * stt, not by that returned id.
     */
    @Override
    public Observable<Long> insertOffline(final Offline offline) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                List<Offline> checkHistoryInsert = mDaoSession.getOfflineDao().queryBuilder().where(
                        OfflineDao.Properties.Id.eq(offline.getId())).list();

                if (checkHistoryInsert.size() > 0) {
                    return 0L;
                }
                List<Offline> listOffline = mDaoSession.getOfflineDao().queryBuilder().list();
                if (listOffline.size() >= 100) {
                    // Drop the oldest offline item together with its stored content
                    mDaoSession.getOfflineDao().queryBuilder().where(
                            OfflineDao.Properties.Id.eq(listOffline.get(0).getId())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                    // Content rows are matched on the evicted item's stt, the same key written to
                    // ContentId when body items are stored below.
                    mDaoSession.getNewsContentDao().queryBuilder().where(
                            NewsContentDao.Properties.ContentId.eq(listOffline.get(0).getStt())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                }

                long idOffline = mDaoSession.getOfflineDao().insert(offline);
                // A null body stores only the offline row; each body item is inserted on its own,
                // with its ContentId overwritten to this item's stt.
                if (offline.getBody() != null) {
                    for (int i = 0; i < offline.getBody().size(); i++) {
                        NewsContent newsContent = offline.getBody().get(i);
                        newsContent.setContentId(offline.getStt());
                        mDaoSession.getNewsContentDao().insert(newsContent);
                    }
                }

                return idOffline;
            }
        });
    }

    /**
     * Same duplicate and 100-row rules as insertFavorite, applied to bookmarks.
     */
    @Override
    public Observable<Long> insertBookmark(final Bookmark bookmark) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                List<Bookmark> checkHistoryInsert = mDaoSession.getBookmarkDao().queryBuilder().where(
                        BookmarkDao.Properties.Id.eq(bookmark.getId())).list();

                if (checkHistoryInsert.size() > 0) {
                    return 0L;
                }

                List<Bookmark> listBookmark = mDaoSession.getBookmarkDao().queryBuilder().list();
                if (listBookmark.size() >= 100) {
                    mDaoSession.getBookmarkDao().queryBuilder().where(
                            BookmarkDao.Properties.Id.eq(listBookmark.get(0).getId())
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                }
                return mDaoSession.getBookmarkDao().insert(bookmark);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Observable methods. True only when a
     * favorite matches both content type and id; any query exception is printed and treated as not
     * found.
     */
    @Override
    public boolean checkFavoriteById(int id, int type) {
        List<Favorite> listFavorite;
        try {
            listFavorite = mDaoSession.getFavoriteDao().queryBuilder().where(
                    FavoriteDao.Properties.ContentType.eq(type),
                    FavoriteDao.Properties.Id.eq(id)
            ).list();
        } catch (Exception e) {
            listFavorite = new ArrayList<>();
            e.printStackTrace();
        }
        return listFavorite.size() > 0;
    }
}
