// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served): the key store and
// the metadata that is sent with link requests.
package io.branch.referral;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

public class PrefHelper {
    private static final String SHARED_PREF_FILE = "branch_referral_shared_pref";
    private static final String KEY_BRANCH_KEY = "bnc_branch_key";
    private static PrefHelper instance;

    private final SharedPreferences preferences;
    /** Metadata added to every request. */
    public final JSONObject requestMetadata = new JSONObject();
    /** Install metadata (preinstall campaign and partner). */
    public final JSONObject installMetadata = new JSONObject();

    private PrefHelper(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREF_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrefHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static void Debug(String message) {
        Log.i("BranchSDK", message);
    }

    /** Stores key; true when it differs from the stored one. */
    public boolean setBranchKey(String key) {
        String current = preferences.getString(KEY_BRANCH_KEY, "bnc_no_value");
        if (key.equals(current)) {
            return false;
        }
        preferences.edit().putString(KEY_BRANCH_KEY, key).apply();
        return true;
    }

    public String getBranchKey() {
        return preferences.getString(KEY_BRANCH_KEY, "bnc_no_value");
    }
}
