/*
 * Reads the co-branding flags once, in the constructor, from the raw resource cobranding_settings
 * as Java properties, and exposes them through settings. Each flag is Boolean.valueOf of its
 * property, so a missing key or any value other than "true" (in any case) gives false. termsKey
 * and termsScope stay null when they are absent.
 */
package app.booking2;

import android.content.res.Resources;

import com.syrolio.DcaApplication;
import com.perkbox.medical.R;

import app.core.patientmodels.cobranding.CobrandingSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CobrandingSettingsLoader
{
    public final DcaApplication application;

    public CobrandingSettings settings;

    public CobrandingSettingsLoader(DcaApplication application)
    {
        // settings stays null when the resource is missing or reading fails, because both
        // exceptions are caught below. Callers must handle a null settings.
        this.settings = null;
        this.application = application;

        Resources resources = this.application.getResources();
        try
        {
            InputStream inputStream = resources.openRawResource(R.raw.cobranding_settings);
            Properties properties = new Properties();

            if (inputStream != null)
            {
                try
                {
                    properties.load(inputStream);
                }
                finally
                {
                    // Closing in finally releases the stream even when load fails, before the
                    // IOException is caught and dropped below.
                    inputStream.close();
                }
            }

            // settings is built only after load returns normally, so a failed read never leaves a
            // half-filled CobrandingSettings.
            this.settings = new CobrandingSettings();
            this.settings.hideWelcomeScreen = Boolean.valueOf(properties.getProperty("hideWelcomeScreen"));
            this.settings.hideSplashScreenLogo = Boolean.valueOf(properties.getProperty("hideSplashScreenLogo"));
            this.settings.showBurgerMenuLogo = Boolean.valueOf(properties.getProperty("showBurgerMenuLogo"));
            this.settings.hideInfoButton = Boolean.valueOf(properties.getProperty("hideInfoButton"));
            this.settings.hideSignUpWithoutActivation = Boolean.valueOf(properties.getProperty("hideSignUpWithoutActivation"));
            this.settings.termsKey = properties.getProperty("termsKey");
            this.settings.termsScope = properties.getProperty("termsScope");
        }
        catch (Resources.NotFoundException e)
        {
            e.getMessage();
        }
        catch (IOException e) {}
    }
}
