/*
 * Configures the Braze SDK from constant values and returns the SDK singleton for the application.
 * The configuration step runs while holding the Appboy class lock. The new configuration is
 * written only when no singleton is both created and flagged live. getInstance is called
 * afterwards either way, so a live singleton is returned with its existing settings.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import com.appboy.Appboy;
import com.appboy.configuration.AppboyConfig;
import com.appboy.support.AppboyLogger;
import com.appboy.support.StringUtils;
import com.syrolio.DcaApplication;

import java.util.Objects;

public final class AppboyProvider implements javax.inject.Provider {
    /**
     * Supplies the application whose context is used both to write the configuration and to obtain
     * the SDK instance.
     */
    public final javax.inject.Provider<DcaApplication> applicationProvider;

    public AppboyProvider(javax.inject.Provider<DcaApplication> provider) {
        this.applicationProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Application application = this.applicationProvider.get();
        AppboyConfig.Builder builder = new AppboyConfig.Builder();
        // The key is set on the builder only when it is neither null nor blank. Otherwise a
        // warning is logged and the key field stays unset.
        if (!StringUtils.isNullOrBlank("YOUR_BRAZE_API_KEY")) {
            builder.a = "YOUR_BRAZE_API_KEY";
        } else {
            AppboyLogger.w(AppboyConfig.K, "Cannot set Braze API key to null or blank string. API key field not set");
        }
        // The endpoint host is assigned straight to the builder field, with no blank check like
        // the one on the key.
        builder.e = "sdk.fra-01.braze.eu";
        AppboyConfig appboyConfig = new AppboyConfig(builder, null);
        Context applicationContext = application.getApplicationContext();
        String tag = Appboy.w;
        AppboyLogger.d(tag, "Appboy.configure() called with configuration: " + appboyConfig);
        synchronized (Appboy.class) {
            // The configuration can only be applied while no singleton instance is live.
            if (Appboy.z != null && Boolean.TRUE.equals(Appboy.G)) {
                AppboyLogger.i(tag, "Appboy.configure() can not be called while the singleton is still live.");
            } else {
                // Reached only when no live singleton exists. If one is live, the new values are
                // dropped after the info log and the existing instance is returned below.
                bo.app.m configWriter = new bo.app.m(applicationContext.getApplicationContext());
                configWriter.a(appboyConfig);
            }
        }
        Appboy object = Appboy.getInstance(application.getApplicationContext());
        // A null instance throws NullPointerException here rather than being injected.
        Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }
}
