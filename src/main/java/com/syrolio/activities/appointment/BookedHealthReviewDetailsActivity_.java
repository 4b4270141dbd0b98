/*
 * Shows a booked health review appointment read from the launching intent and reacts to the
 * results of screens it starts. onCreate swaps in this activity's OnViewChangedNotifier, loads the
 * "appt" extra, runs the superclass onCreate, restores the previous notifier and then sets the
 * layout. Each setContentView overload fires onViewChanged, which looks up the three views and
 * binds the appointment through doctorCardBinder. The appointment field is shared by the extras
 * loader, onViewChanged and onActivityResult, so it is loaded before the layout is set.
 * onActivityResult closes the screen, reloads the appointment or saves a new location, depending
 * on the request code.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.appointment.actions.AppointmentDetailsCallback;
import app.appointment.binding.BookingPermissionListener;
import app.appointment.detail.AppointmentUiUtils;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.AppointmentSubheaderView;
import app.appointment.details.view.UploadFileView;
import app.booking.AppointmentDoctorActivity;
import app.booking.RescheduleDetailsConsumer;
import app.booking2.DateUtils;

import com.syrolio.webservice.entities.DcaAppointment;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class BookedHealthReviewDetailsActivity_ extends AppointmentDoctorActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Collects the view-change listeners registered during onCreate and notifies them each time a
     * content view is set.
     */
    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners resolve IDs against this activity's content view; findViewById
        // returns null for IDs not in the current layout.
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 113 only finishes this screen, and only when the result code is -1; any other
        // result code leaves the screen open.
        if (requestCode != 113) {
            if (requestCode != 120) {
                // Request 127 with result -1 reports a successful location update; the toast is
                // shown even when no data intent came back.
                if (requestCode == 127 && resultCode == -1) {
                    DateUtils.showInfoToast(this, DateUtils.getContentRoot(this), getResources().getString(R.string.appt_det_booked_location_update_success));
                    if (intent != null) {
                        String address = intent.getStringExtra("address");
                        String postcode = intent.getStringExtra("postcode");
                        String appointmentId = intent.getStringExtra("apptId");
                        // The shown location changes only when both extras are present, e.g. an
                        // address formatted by formatMultilineText, then ", " and the postcode.
                        if (address != null && postcode != null) {
                            this.doctorDetailsView.setAppointmentLocation(AppointmentUiUtils.formatMultilineText(address) + ", " + postcode);
                        }
                        // Saving depends only on an "apptId" extra being present; the address and
                        // postcode extras are copied onto the shared appointment as returned and
                        // passed to the presenter.
                        if (appointmentId != null) {
                            appointment.setPatientAddress(address);
                            appointment.setPatientPostcode(postcode);
                            this.presenter.saveAppointment(appointment);
                        }
                    }
                }
            } else if (resultCode == -1) {
                // Request 120 with result -1 reloads the appointment by its current ID behind the
                // loader, with RescheduleDetailsConsumer receiving the fresh details.
                String id = appointment.getId();
                this.loaderManager.show(this);
                this.presenter.loadAppointmentDetails(id, new AppointmentDetailsCallback(this, this.loaderManager, new RescheduleDetailsConsumer(this)));
                ViewGroup contentRoot = DateUtils.getContentRoot(this);
                // The upload success toast is skipped when no content root is found.
                if (contentRoot != null) {
                    DateUtils.showInfoToast(this, contentRoot, getResources().getString(R.string.upload_success_message));
                }
            }
        } else if (resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view notifications to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // Registered before super.onCreate, so the listener lands on injectionHelper, which is the
        // current notifier at this point.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read before super.onCreate and before setContentView, so appointment is already set when
        // onViewChanged runs.
        loadAppointmentFromExtras();
        super.onCreate(bundle);
        // Restores the notifier that was current before this call.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers notifyViewChanged, so onViewChanged runs with the views
        // already inflated.
        setContentView(R.layout.activity_booked_health_review_details);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads "appt" from the new intent; when the key is missing, the previous appointment
        // is kept.
        loadAppointmentFromExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        this.profileView = (AppointmentSubheaderView) viewFinder.internalFindViewById(R.id.appointment_details_subheader_view);
        this.doctorDetailsView = (AppointmentOverviewView) viewFinder.internalFindViewById(R.id.appointment_details_overview_view);
        this.actionsView = (UploadFileView) viewFinder.internalFindViewById(R.id.appointment_details_uploads_view);
        // The view lookups above run first; without an appointment nothing is bound, a server
        // error is shown and the screen closes.
        if (appointment == null) {
            showGeneralServerError();
            finish();
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(1280);
        this.doctorDetailsView.hideRows();
        // Binding order: show the formatter on the overview view's context, start the user fetch
        // whose BookingPermissionListener fills the profile and overview views, then bind the
        // header and upload button directly from the appointment.
        this.doctorCardBinder.formatter.show(this.doctorDetailsView.getContext());
        this.doctorCardBinder.dataRepository.fetchUser(new BookingPermissionListener(this.doctorCardBinder, appointment, this.profileView, this.doctorDetailsView));
        this.doctorCardBinder.bindHeader(appointment, this.doctorDetailsView);
        this.doctorCardBinder.bindUploadButton(appointment, this.actionsView);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injectionHelper.notifyViewChanged(this);
    }

    /**
     * Overwrites appointment only when the extras contain "appt"; otherwise the current value,
     * possibly null, stays.
     */
    public final void loadAppointmentFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("appt")) {
            appointment = (DcaAppointment) extras.getSerializable("appt");
        }
    }
}
