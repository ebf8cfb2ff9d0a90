/*
 * Joins the network, database and preference contracts into one interface for callers to inject.
 */
package com.sellania.tinnganradio.data;

import com.sellania.tinnganradio.data.api.ApiHelper;
import com.sellania.tinnganradio.data.db.DbHelper;
import com.sellania.tinnganradio.data.prefs.PreferencesHelper;

public interface DataManager extends ApiHelper, DbHelper, PreferencesHelper {
}
