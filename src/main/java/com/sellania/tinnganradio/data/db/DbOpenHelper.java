/*
 * greenDAO DevOpenHelper for the named database that, on upgrade, runs the parent's upgrade and
 * then creates extra tables chosen by target version.
 */
package com.sellania.tinnganradio.data.db;

import android.content.Context;
import android.util.Log;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.data.db.model.DaoMaster;
import com.sellania.tinnganradio.data.db.model.NotificationDao;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Singleton
public class DbOpenHelper extends DaoMaster.DevOpenHelper {

    @Inject
    public DbOpenHelper(Context context,  String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        AppLogger.d("DEBUG", "DB_OLD_VERSION : " + oldVersion + ", DB_NEW_VERSION : " + newVersion);
        Log.e("DbOpenHelper", "log version db: " +oldVersion + " ? " + newVersion );
        if (oldVersion < newVersion) {
            // Chosen by target version only: any upgrade ending at 3, such as 1 to 3 or 2 to 3,
            // creates the notification table; other targets add nothing.
            switch (newVersion) {
                case 3:
                    // The true flag adds IF NOT EXISTS, so an existing table is left alone.
                    NotificationDao.createTable(db, true);
                    break;
                default:
                    break;
            }
        }

    }
}
