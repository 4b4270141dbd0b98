/*
 * Persists the promo banner flag and the app version name in the private SharedPreferences file
 * "sharedPref". Each call opens the file by name. Writes use apply(), so the in-memory value
 * changes at once and the disk write is queued. isPromoBannerShown gives false until a value has
 * been stored, and this class never reads the stored version name.
 */
package app.booking2;

import android.content.Context;
import android.content.SharedPreferences;

public class PromoBannerPrefs implements PromoBannerStore
{

    public final Context context;

    public PromoBannerPrefs(Context context)
    {
        this.context = context;
    }

    @Override
    public void setPromoBannerShown(boolean isShown)
    {
        SharedPreferences preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("promoBannerShown", isShown);
        editor.apply();
    }

    @Override
    public void setAppVersion(String versionName)
    {
        SharedPreferences preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("appVersion", versionName);
        editor.apply();
    }

    @Override
    public boolean isPromoBannerShown()
    {
        SharedPreferences preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        return preferences.getBoolean("promoBannerShown", false);
    }
}
