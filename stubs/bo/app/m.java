// Stand-in for the Braze (Appboy) marketing SDK's internal configuration writer (bo.app.m, the SDK's
// own obfuscated name): it keeps the API key and endpoint in the SDK's preferences.
package bo.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.appboy.configuration.AppboyConfig;

public class m {
    public final SharedPreferences a;

    public m(Context context) {
        this.a = context.getSharedPreferences("com.appboy.override.configuration.cache", Context.MODE_PRIVATE);
    }

    public void a(AppboyConfig config) {
        a.edit().putString("com_appboy_api_key", config.apiKey)
                .putString("com_appboy_custom_endpoint", config.customEndpoint)
                .apply();
    }
}
