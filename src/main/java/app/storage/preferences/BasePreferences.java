package app.storage.preferences;

import android.content.SharedPreferences;

/**
 * Base class for preferences holding a preference object.
 */
public abstract class BasePreferences {
	public final SharedPreferences preferences;

	public BasePreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	// Clean all preferences.
	public void clearAll() {
		// apply writes to disk asynchronously. Every key in this file is removed, not only the
		// subclass's own keys.
		preferences.edit().clear().apply();
	}
}
