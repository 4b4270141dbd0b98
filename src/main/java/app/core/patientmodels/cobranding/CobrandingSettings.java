package app.core.patientmodels.cobranding;

/**
 * Co-branding flags, read from the cobranding_settings raw resource by CobrandingSettingsLoader. All
 * are false unless the resource sets them to true.
 */
public class CobrandingSettings {
    public boolean hideWelcomeScreen;
    public boolean hideSplashScreenLogo;
    public boolean showBurgerMenuLogo;
    public boolean hideInfoButton;
    public boolean hideSignUpWithoutActivation;
    /** Version and language of the sign-up terms the create-account screens load. */
    public String termsKey;
    public String termsScope;

    public String getTermsKey() {
        return termsKey;
    }

    public String getTermsScope() {
        return termsScope;
    }
}
