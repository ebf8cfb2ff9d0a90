/*
 * Builds one DAO per entity type over a shared Database for a single session, giving each DAO its
 * own copy of the master's config so that identity caches belong to this session alone. The
 * constructor then registers each DAO under its entity class so the base session's generic
 * operations can find it. clear empties all seven caches at once.
 */
package com.sellania.tinnganradio.data.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig favoriteDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig newsContentDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig offlineDaoConfig;

    private final BookmarkDao bookmarkDao;
    private final CategoryDao categoryDao;
    private final FavoriteDao favoriteDao;
    private final HistoryDao historyDao;
    private final NewsContentDao newsContentDao;
    private final NotificationDao notificationDao;
    private final OfflineDao offlineDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's configs untouched, so two sessions
        // never share one identity cache; a DAO class missing from the map makes get return null
        // and the clone call throw.
        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        newsContentDaoConfig = daoConfigMap.get(NewsContentDao.class).clone();
        newsContentDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        offlineDaoConfig = daoConfigMap.get(OfflineDao.class).clone();
        offlineDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, the same object that entities such as Favorite keep for
        // lazy relation loading through getNewsContentDao.
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        newsContentDao = new NewsContentDao(newsContentDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        offlineDao = new OfflineDao(offlineDaoConfig, this);

        // This entity-to-DAO map lets generic session calls, such as insert with an entity, pick
        // the DAO from the object's class.
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(Category.class, categoryDao);
        registerDao(Favorite.class, favoriteDao);
        registerDao(History.class, historyDao);
        registerDao(NewsContent.class, newsContentDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Offline.class, offlineDao);
    }
    
    public void clear() {
        // After clearing, objects already handed out stay usable, but the next load of the same
        // key builds a fresh object instead of returning a cached one.
        bookmarkDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        favoriteDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
        newsContentDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        offlineDaoConfig.clearIdentityScope();
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    /**
     * Favorite.getBody uses this DAO to load a favorite's body list.
     */
    public NewsContentDao getNewsContentDao() {
        return newsContentDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    public OfflineDao getOfflineDao() {
        return offlineDao;
    }

}
