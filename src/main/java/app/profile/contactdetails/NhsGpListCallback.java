/*
 * Stores the NHS GP practice list fetched for GpDetailsFragment. Both outcomes release the loader.
 * A response with a non-null list replaces fragment.nhsGpPractices; a null response or null list
 * keeps the earlier one.
 */
package app.profile.contactdetails;

import app.network.callback.ResponseCallback;

import com.syrolio.webservice.entities.DcaNhsGpPracticesList;

public class NhsGpListCallback implements ResponseCallback {

    public final GpDetailsFragment fragment;

    public NhsGpListCallback(GpDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {

        DcaNhsGpPracticesList practicesList = (DcaNhsGpPracticesList) response;
        // Released before the checks, so a null response still dismisses the loader.
        fragment.loader.releaseDialog();

        if (practicesList != null) {
            if(practicesList.getGpPractices() != null) {
                fragment.nhsGpPractices = practicesList.getGpPractices();
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }


}
