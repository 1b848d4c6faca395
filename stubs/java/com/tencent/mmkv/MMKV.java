// Stand-in for Tencent MMKV (native key-value store): one Android SharedPreferences file per id,
// taken from the context last given to initialize() at each call, so values persist and work under Robolectric
// (where every test starts a new application while instances kept in statics live on).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static String initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(id);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }

    public MMKV putString(String key, String value) { prefs().edit().putString(key, value).apply(); return this; }
    public MMKV putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); return this; }
    public MMKV putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); return this; }
    public MMKV remove(String key) { prefs().edit().remove(key).apply(); return this; }
    public MMKV clear() { prefs().edit().clear().apply(); return this; }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }
}
