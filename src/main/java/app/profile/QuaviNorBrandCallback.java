/*
 * Receives the brand loaded for the QuaviNor screen and hands its terms and conditions link to the
 * dialog helper through setCustomerId. The loader view is passed to the base observer.
 */
package app.profile;

import com.syrolio.activities.profile.QuaviNorActivity;
import com.syrolio.webservice.entities.DcaBrand;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class QuaviNorBrandCallback extends SingleViewObserver<DcaBrand> {

    public final QuaviNorActivity activity;

    public QuaviNorBrandCallback(QuaviNorActivity activity, ErrorHandlingView loaderView) {
        super(loaderView);
        this.activity = activity;
    }

    @Override
    public void onValue(DcaBrand result) {
        String termsUrl = result.getTermsAndConditionsLink();

        activity.dialogHelper.setCustomerId(termsUrl);
    }
}
