/*
 * Keeps a map from keys to lists of callbacks in one shared instance, and every method that
 * touches the map locks on that instance. Posting copies the list under the lock and calls the
 * callbacks after releasing it.
 */
package com.rennolio.commlib.utils.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide notifications by key. Callbacks run at once on the posting thread; a post
 * without data delivers null.
 */
public class ObserverTools {
    private static final ObserverTools instance = new ObserverTools();
    private final Map<String, List<ObserverCallBack>> observers = new HashMap<>();

    public static ObserverTools getInstance() {
        return instance;
    }

    /**
     * A callback added twice under one key is called twice per post.
     */
    public synchronized void addObserver(String key, ObserverCallBack callBack) {
        List<ObserverCallBack> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(key, list);
        }
        list.add(callBack);
    }

    /**
     * Replaces every earlier observer of the key.
     */
    public synchronized void addOneObserver(String key, ObserverCallBack callBack) {
        // This runs under the same lock as addObserver, so no post sees the key half replaced.
        observers.remove(key);
        addObserver(key, callBack);
    }

    public void postNotification(String key) {
        postNotification(key, null);
    }

    public void postNotification(String key, Object data) {
        List<ObserverCallBack> list;
        synchronized (this) {
            List<ObserverCallBack> registered = observers.get(key);
            if (registered == null) {
                return;
            }
            // Because callbacks run on the copy outside the lock, they may add or replace
            // observers; such changes take effect from the next post.
            list = new ArrayList<>(registered);
        }
        for (ObserverCallBack callBack : list) {
            callBack.onCall(key, data);
        }
    }

    public void postNotifications(String... keys) {
        for (String key : keys) {
            postNotification(key);
        }
    }

    public synchronized void removeAll() {
        observers.clear();
    }
}
