package app.booking;

import com.syrolio.activities.appointment.ApptChangeLocationActivity;

import io.reactivex.disposables.CompositeDisposable;

import app.lifecycle.NavigationKt;

/**
 * Saves a new primary and secondary location for the appointment.
 */
public final class ApptChangeLocationSaveConsumer implements y.b.y.d {

    public final ApptChangeLocationActivity activity;

    @Override
    public final void accept(Object it) {
        ApptChangeLocationActivity activity = this.activity;
        activity.hideKeyboard();
        activity.loaderManager.show(activity);
        String selectedValue = activity.primaryLocationInput.getSelectedValue();
        String selectedValue1 = activity.secondaryLocationInput.getSelectedValue();
        // Both locations need a value; otherwise no request is made.
        if (NavigationKt.hasValue(selectedValue) && NavigationKt.hasValue(selectedValue1)) {
            CompositeDisposable disposables = activity.disposables;
            y.b.b request = activity.appointmentService.changeLocation(activity.appointment, selectedValue, selectedValue1);
            // The chosen values go to both the request and its observer.
            LocationChangeObserver observer = new LocationChangeObserver(activity, activity, selectedValue, selectedValue1);
            request.b(observer);
            disposables.b(observer);
        }
    }

    public ApptChangeLocationSaveConsumer(ApptChangeLocationActivity activity) {
        this.activity = activity;
    }
}
