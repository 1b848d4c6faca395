/*
 * Receives each notification posted under a key it is registered for.
 */
package com.rennolio.commlib.utils.observer;

public interface ObserverCallBack {
    void onCall(String key, Object data);
}
