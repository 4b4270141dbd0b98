/*
 * Stores boolean flags in SharedPreferences under keys the caller chooses. A key that was never
 * set reads as false, and writes are applied asynchronously.
 */
package app.flags;

import android.content.SharedPreferences;

import app.storage.preferences.BasePreferences;

public class FlagStore extends BasePreferences implements FlagPreferences {

    public FlagStore(SharedPreferences preferences) {
        super(preferences);
    }

    @Override
    public boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public void setFlag(String key, boolean flag) {
        preferences.edit().putBoolean(key, flag).apply();
    }
}
