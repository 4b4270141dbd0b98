/*
 * Rx consumer for the save action on the change-location screen. It reads the address and postcode
 * fields and, when both are filled, shows the loader and sends them to the presenter's
 * updateContactDetails for the activity's appointmentId.
 */
package app.booking;

import com.syrolio.activities.appointment.ApptChangeLocationActivity;

import io.reactivex.disposables.CompositeDisposable;

import app.lifecycle.NavigationKt;

public final class ApptChangeLocationSaveConsumer implements io.reactivex.functions.Consumer {

    public final ApptChangeLocationActivity activity;

    @Override
    public final void accept(Object it) {
        ApptChangeLocationActivity activity = this.activity;
        activity.hideKeyboard();
        String selectedValue = activity.addressEditText.getSelectedValue();
        String selectedValue1 = activity.postcodeEditText.getSelectedValue();
        // If either value is null or empty the save does nothing: there is no loader, no request
        // and no message.
        if (NavigationKt.isNotNullOrEmpty(selectedValue) && NavigationKt.isNotNullOrEmpty(selectedValue1)) {
            activity.loaderManager.show(activity);
            CompositeDisposable disposables = activity.disposables;
            io.reactivex.Completable request = activity.presenter.updateContactDetails(activity.appointmentId, selectedValue, selectedValue1);
            // The observer is given the submitted address and postcode along with the activity.
            LocationResultTask observer = new LocationResultTask(activity, activity, selectedValue, selectedValue1);
            request.subscribe(observer);
            // Keeping the observer in the activity's CompositeDisposable lets the request be
            // disposed with its other subscriptions.
            disposables.add(observer);
        }
    }

    public ApptChangeLocationSaveConsumer(ApptChangeLocationActivity activity) {
        this.activity = activity;
    }
}
