package app.navigation.deeplink;

import android.app.Activity;
import android.net.Uri;

import g.a.patientmodels.ReferringParams;

import io.reactivex.Single;

/**
 * Failures reach callers as the returned Single's error.
 */
public interface DeepLinkSource {
    /**
     * Map between DeepLink and application specific functioning
     */
    Single<ReferringParams> resolveDeepLink(Uri uri, Activity activity);
}
