/*
 * Appointment screen that, on each start, requests the appointment's doctor and the appointment's
 * details, showing the shared loader for each request. When the doctor arrives, it wires the
 * doctor-profile and edit click listeners and binds the header and subheader views through the
 * card binder. The details request goes through the presenter with a callback that gets the loader
 * manager and a failure handler. The appointment field must be set before onStart, because both
 * requests read ids from it. The doctor subscription is added to the activity's disposables, and
 * the presenter's requests are cancelled on destroy.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.view.View;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.appointment.actions.AppointmentDetailsCallback;
import app.appointment.actions.DoctorInfoAction;
import app.appointment.binding.BasicAppointmentBinder;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.AppointmentSubheaderView;
import app.appointment.details.view.UploadFileView;
import app.analytics.AnalyticsEventBuilder2;
import app.booking2.AmplitudeTracker;
import app.booking2.AppointmentService;
import app.booking2.DoctorService;
import app.network.rx.SingleViewObserver;
import app.patientapi.ProgressDialogManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The Doctor activity.
 */
@SuppressLint("Registered")
public class AppointmentDoctorActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * The Doctor profile view.
     */
    public AppointmentSubheaderView profileView;

    /**
     * The Appointment actions view.
     */
    public UploadFileView actionsView;

    /**
     * The Appointment details view.
     */
    public AppointmentOverviewView doctorDetailsView;

    /**
     * Binds the overview view and the profile subheader from the appointment once the doctor has
     * loaded.
     */
    public BasicAppointmentBinder doctorCardBinder;

    /**
     * The Analytics publisher.
     */
    public AnalyticsEventBuilder2 analyticsBuilder;

    public AmplitudeTracker cancelService;

    /**
     * The Profile controller.
     */
    public DoctorService profileController;
    /**
     * Holds the doctor-info action built in the latest onStart; each start replaces it.
     */
    public View.OnClickListener profileClickListener;

    /**
     * The Appointment.
     */
    public DcaAppointment appointment;

    /**
     * The Presenter.
     */
    public AppointmentService presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels what the presenter still has running, including the details load started in
        // onStart.
        this.presenter.cancelAll();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The loader is shown here for the doctor request and shown again below for the details
        // request; onComplete releases it for the doctor request.
        this.loaderManager.show(this);
        CompositeDisposable disposables = this.disposables;
        Single<Doctor> event = this.profileController.getDoctor(appointment.getDoctorId());

        SingleViewObserver disposableObserver = new SingleViewObserver(this) {
            @Override
            public void onValue(Object o) {
                Doctor doctor = (Doctor) o;
                // The info action gets the loaded doctor, this activity and the image loader, and
                // it serves as the profile click listener.
                DoctorInfoAction infoAction = new DoctorInfoAction(doctor, AppointmentDoctorActivity.this, AppointmentDoctorActivity.this.glideWrapper);
                AppointmentDoctorActivity.this.profileClickListener = infoAction;
                DcaAppointment data = AppointmentDoctorActivity.this.appointment;
                AppointmentDoctorActivity.this.profileView.setDoctorProfileClickListener(infoAction);

                AppointmentDoctorActivity.this.profileView.setEditButtonClickListener(new AppointmentDetailsLaunchListener(AppointmentDoctorActivity.this, data));
                DcaAppointment appointment = AppointmentDoctorActivity.this.appointment;
                String doctorPhoto = doctor.getDoctorPhoto();
                // The header is bound from the appointment alone; the subheader also gets the
                // doctor's photo, which is the only doctor field read during binding.
                AppointmentDoctorActivity.this.doctorCardBinder.bindHeader(appointment, AppointmentDoctorActivity.this.doctorDetailsView);
                AppointmentDoctorActivity.this.doctorCardBinder.bindSubheader(appointment, doctorPhoto, AppointmentDoctorActivity.this.profileView);
            }

            @Override
            public void onComplete() {
                AppointmentDoctorActivity.this.loaderManager.releaseDialog();
            }
        };
        event.subscribe(disposableObserver);
        // Adding the observer to the disposables lets the activity dispose of it along with its
        // other subscriptions.
        disposables.add(disposableObserver);
        String appointmentId = appointment.getId();
        // Details results go to RescheduleDetailsConsumer. The callback gets the same loader
        // manager that is shown next.
        RescheduleDetailsConsumer failureHandler = new RescheduleDetailsConsumer(this);
        ProgressDialogManager loaderManager = this.loaderManager;
        loaderManager.show(this);
        this.presenter.loadAppointmentDetails(appointmentId, new AppointmentDetailsCallback(this, loaderManager, failureHandler));
    }
}
