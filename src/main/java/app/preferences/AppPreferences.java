/*
 * BasePreferences subclass over the given SharedPreferences that adds no keys or methods itself.
 */
package app.preferences;

import android.content.SharedPreferences;

import app.storage.preferences.BasePreferences;

public class AppPreferences extends BasePreferences {

    public AppPreferences(SharedPreferences preferences) {
        super(preferences);
    }

}
