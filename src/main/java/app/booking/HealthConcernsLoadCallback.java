/*
 * Response callback for the health concern load on HealthConcernSearchActivity. It releases the
 * loader dialog, wires up the adapter listener and the layout manager, and wraps each returned
 * concern in an unselected holder. It then restores the saved selection and shows the list. On
 * error it releases the dialog and shows the general server error.
 */
package app.booking;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrolio.webservice.entities.DcaHealthConcern;

import app.medhistory.concern.HealthConcernHolder;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class HealthConcernsLoadCallback implements ResponseCallback {

    public final HealthConcernSearchActivity activity;

    public HealthConcernsLoadCallback(final HealthConcernSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object value) {
        List response = (List) value;
        activity.loaderManager.releaseDialog();
        activity.concernAdapter.listener = activity.selectionListener;
        activity.concernsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // A null or empty response leaves the activity's existing concerns as they were rather
        // than clearing them.
        if (response != null && response.size() > 0) {
            activity.concerns = new ArrayList<HealthConcernHolder>();
            for (final DcaHealthConcern healthConcern : (List<DcaHealthConcern>) response) {
                HealthConcernHolder concern = new HealthConcernHolder();
                concern.healthConcern = healthConcern;
                concern.selected = false;
                activity.concerns.add(concern);
            }
        }
        List<HealthConcernHolder> concerns = activity.concerns;
        activity.concerns = concerns;

        if (concerns != null && concerns.size() > 0) {
            // With selectedIndex 2, the third holder is marked as selected and the continue button
            // is shown; -1 skips both steps.
            if (activity.selectedIndex != -1) {
                activity.concerns.get(activity.selectedIndex).selected = true;
                activity.continueButton.setVisibility(View.VISIBLE);
            }
            activity.concernAdapter.replaceItems(activity.concerns);
            activity.concernsRecycler.setAdapter(activity.concernAdapter);
        }
    }

    @Override
    public void onError(final String errorMessage) {
        // The dialog is released on the error path as well, so the loader is dismissed on failure
        // too.
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
