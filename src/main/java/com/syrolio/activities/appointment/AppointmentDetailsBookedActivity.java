/*
 * Shows a booked appointment passed in the "appt" extra and keeps it current with results from the
 * screens it opens. onCreate finishes at once when no appointment arrives; otherwise it finds the
 * overview, subheader and uploads views. onStart reloads the details through the presenter and
 * fetches the doctor, whose arrival wires the profile and edit actions and binds the header,
 * subheader, permissions and upload button. onActivityResult handles three request codes: closing
 * after REQUEST_CODE, applying a changed location, and reloading after an upload.
 */
package com.syrolio.activities.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.analytics.AnalyticsEventBuilder2;
import app.appointment.binding.BookingPermissionListener;
import app.appointment.binding.AppointmentViewBinder;
import app.appointment.binding.DetailedAppointmentBinder;
import app.appointment.binding.ImageLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.AppointmentService;
import app.booking2.DoctorService;
import app.booking2.GpRepository;
import app.appointment.actions.AppointmentDetailsCallback;
import app.appointment.actions.DoctorInfoAction;
import app.appointment.detail.AppointmentUiUtils;
import app.network.rx.SingleViewObserver;
import app.booking.AppointmentDetailsLaunchListener;
import app.booking.BookedDetailsConsumer;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.AppointmentSubheaderView;
import app.appointment.details.view.UploadFileView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class AppointmentDetailsBookedActivity extends BaseActivity {

    /**
     * Matched as the literal 113 in onActivityResult, where a successful result for it closes this
     * screen too.
     */
    public static final int REQUEST_CODE = 113;

    /**
     * presenter, docController and binder are dereferenced in onStart and onActivityResult, so
     * they need to be in place before those run.
     */
    public AppointmentService presenter;
    public GpRepository appointmentManager;
    public AmplitudeTracker photoLoader;
    public DetailedAppointmentBinder binder;
    public AnalyticsEventBuilder2 analytics;
    public DoctorService docController;

    /**
     * Stays null when the extra is missing, in which case onCreate finishes the activity.
     */
    public DcaAppointment appointment = null;

    public AppointmentSubheaderView subheaderView;
    public AppointmentOverviewView overviewView;
    public UploadFileView uploadsView;

    public View.OnClickListener doctorProfileClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_appt_details_booked);
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.appointment = (DcaAppointment) bundle.getSerializable("appt");
        }

        // Without an appointment nothing on this screen can be shown, so a generic error is
        // displayed and the activity finishes before any view lookup.
        if (this.appointment == null) {
            this.showGeneralServerError();
            this.finish();
        } else {
            this.overviewView = this.findViewById(R.id.appointment_details_overview_view);
            this.subheaderView = this.findViewById(R.id.appointment_details_subheader_view);
            this.uploadsView = this.findViewById(R.id.appointment_details_uploads_view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == -1) {
            this.finish();
        }

        // Request code 127 returns an edited location; the toast is shown for any successful
        // result, even one that carries no data.
        if (requestCode == 127 && resultCode == -1) {
            AppUtils.showInfoToast(this, AppUtils.getContentRoot(this), this.getResources().getString(R.string.appt_det_booked_location_update_success));
            if (data != null) {
                String address = data.getStringExtra("address");
                String postcode = data.getStringExtra("postcode");
                String apptId = data.getStringExtra("apptId");
                if (address != null && postcode != null) {
                    String formattedAddress = AppointmentUiUtils.formatMultilineText(address);
                    // The shown location is the formatted address, then ", ", then the postcode,
                    // e.g. postcode "AB1 2CD" ends the text with ", AB1 2CD"; it changes only when
                    // both extras are present.
                    this.overviewView.setAppointmentLocation(formattedAddress + ", " + postcode);
                }

                // The appointment is updated and saved only when the result carries an apptId, and
                // the address and postcode are stored as returned, whether or not the view was
                // updated.
                if (apptId != null) {
                    this.appointment.setPatientAddress(address);
                    this.appointment.setPatientPostcode(postcode);
                    this.presenter.saveAppointment(this.appointment);
                }
            }
        }

        // Request code 120 follows an upload: the details are reloaded behind the loader, and a
        // success toast is shown when a content root is found.
        if (requestCode == 120 && resultCode == -1) {
            String appointmentId = this.appointment.getId();
            BookedDetailsConsumer detailsConsumer = new BookedDetailsConsumer(this);
            this.loaderManager.show(this);
            this.presenter.loadAppointmentDetails(appointmentId, new AppointmentDetailsCallback(this, this.loaderManager, detailsConsumer));
            ViewGroup contentRoot = AppUtils.getContentRoot(this);
            if (contentRoot != null) {
                AppUtils.showInfoToast(this, contentRoot, this.getResources().getString(R.string.upload_success_message));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.cancelAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads the details from the server, so coming back to this screen refreshes
        // it.
        this.loaderManager.show(this);
        String appointmentId = this.appointment.getId();
        BookedDetailsConsumer detailsConsumer = new BookedDetailsConsumer(this);
        this.loaderManager.show(this);
        this.presenter.loadAppointmentDetails(appointmentId, new AppointmentDetailsCallback(this, this.loaderManager, detailsConsumer));
        CompositeDisposable disposables = this.disposables;
        // The doctor is fetched separately because the subheader photo and the profile action
        // depend on it.
        Single<Doctor> doctorSingle = this.docController.getDoctor(this.appointment.getDoctorId());
        SingleViewObserver doctorObserver = new SingleViewObserver(this) {
            @Override
            public void onValue(Object value) {
                Doctor doctor = (Doctor) value;
                AppointmentDetailsBookedActivity activity = AppointmentDetailsBookedActivity.this;
                ImageLoader glideWrapper = activity.glideWrapper;
                activity.doctorProfileClickListener = new DoctorInfoAction(doctor, activity, glideWrapper);
                String doctorPhoto = doctor.getDoctorPhoto();
                DcaAppointment appointment = activity.appointment;
                View.OnClickListener profileClickListener = activity.doctorProfileClickListener;
                activity.subheaderView.setDoctorProfileClickListener(profileClickListener);
                activity.subheaderView.setEditButtonClickListener(new AppointmentDetailsLaunchListener(activity, appointment));
                activity.binder.bindSubheader(activity.appointment, doctorPhoto, activity.subheaderView);
                AppointmentViewBinder binder = activity.binder;
                DcaAppointment currentAppointment = activity.appointment;
                AppointmentSubheaderView subheader = activity.subheaderView;
                AppointmentOverviewView overview = activity.overviewView;
                binder.formatter.show(overview.getContext());
                binder.dataRepository.fetchUser(new BookingPermissionListener(binder, currentAppointment, subheader, overview));
                activity.binder.bindHeader(activity.appointment, activity.overviewView);
                activity.binder.bindUploadButton(activity.appointment, activity.uploadsView);
            }

            @Override
            public void onComplete() {
                // The loader shown in onStart is released here when the doctor request completes.
                AppointmentDetailsBookedActivity.this.loaderManager.releaseDialog();
            }
        };
        doctorSingle.subscribe(doctorObserver);
        // The observer is added to disposables so the doctor request can be cancelled along with
        // the activity's other subscriptions.
        disposables.add(doctorObserver);
    }
}
