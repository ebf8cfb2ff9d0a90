/*
 * Wraps the private preferences file "netnews.pref" with a single Editor created in the
 * constructor. Every put writes into that editor and, since autoCommit is true and has no setter,
 * immediately commits synchronously on the calling thread. Getters read straight from the
 * preferences with the caller's default.
 */
package com.sellania.tinnganradio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private boolean autoCommit = true;

    public SharedPref(Context context) {
        pref = context.getSharedPreferences("netnews.pref", Context.MODE_PRIVATE);

        // One editor is reused for the object's lifetime, so any uncommitted changes would
        // accumulate across puts until commit runs.
        editor = pref.edit();
    }

    public void putString(String key, String value)
    {
        editor.putString(key, value);

        if(autoCommit) {
            commit();
        }
    }

    public String getString(String key, String def)
    {
        return pref.getString(key, def);
    }

    public void putInt(String key, int value)
    {
        editor.putInt(key, value);

        if(autoCommit) {
            commit();
        }
    }

    public int getInt(String key, int def)
    {
        return pref.getInt(key, def);
    }

    public void putLong(String key, long value)
    {
        editor.putLong(key, value);

        if(autoCommit) {
            commit();
        }
    }

    public long getLong(String key, long def)
    {
        return pref.getLong(key, def);
    }

    public boolean getBoolean(String key, boolean value) {
        return pref.getBoolean(key, value);
    }

    public void putBoolean(String key, boolean value){
        editor.putBoolean(key,value);
        if(autoCommit) {
            commit();
        }
    }

    /**
     * commit writes to disk before returning, which blocks the calling thread. Its success flag is
     * ignored.
     */
    public void commit() {
        editor.commit();
    }
}
