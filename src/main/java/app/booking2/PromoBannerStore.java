/*
 * Contract for remembering whether the promo banner has been shown and for storing the app version
 * name.
 */
package app.booking2;

public interface PromoBannerStore
{
    void setPromoBannerShown(boolean isShown);

    void setAppVersion(String versionName);

    boolean isPromoBannerShown();
}
