/*
 * Process-wide singleton observable whose notifyObservers always marks itself changed, so every
 * call reaches all registered observers.
 */
package com.sellania.tinnganradio;

import android.util.Log;

import java.util.Observable;

public class AppObservable extends Observable {

    private static volatile AppObservable mObserable;
    private AppObservable()
    {
        Log.i("VoiceNoteObservable","AppObservable creator !!");
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static AppObservable getInstance() {
        if (mObserable == null) {
            synchronized (AppObservable.class) {
                if (mObserable == null) {
                    mObserable = new AppObservable();
                }
            }
        }
        return mObserable;
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
