/*
 * Finishes the change-location screen once the location update completes, returning RESULT_OK with
 * the new address, postcode and appointment id.
 */
package app.booking;

import android.content.Intent;

import com.syrolio.activities.appointment.ApptChangeLocationActivity;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class LocationResultTask extends ViewCompletableObserver {

    public final ApptChangeLocationActivity activity;
    public final String address;
    public final String postcode;

    public LocationResultTask(ApptChangeLocationActivity activity, ErrorHandlingView view, String address, String postcode) {
        super(view);
        this.activity = activity;
        this.address = address;
        this.postcode = postcode;
    }

    @Override
    public void beforeComplete() {
        Intent resultIntent = new Intent();
        // Address and postcode are the values given at construction, not read again from the
        // screen.
        resultIntent.putExtra("address", address);
        resultIntent.putExtra("postcode", postcode);
        // The appointment id is read from the activity at completion time.
        resultIntent.putExtra("apptId", activity.appointmentId);
        activity.setResult(-1, resultIntent);
        activity.finish();
    }
}
