/*
 * Fills the completed-appointment subheader once the doctor's profile loads. On success it binds
 * the doctor photo and sets a click action that opens the doctor's info. On error it binds the
 * subheader with an empty photo string and a no-op listener, so the appointment still shows. The
 * loader dialog is released on completion and on error.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.appointment.actions.DoctorInfoAction;
import app.appointment.details.view.AppointmentDetailsView;
import app.appointment.details.view.CompletedAppointmentPresenter;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class DoctorProfileSubscriber extends SingleViewObserver {
    public final PostApptNotesActivity activity;

    public DoctorProfileSubscriber(PostApptNotesActivity postApptNotesActivity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = postApptNotesActivity;
    }

    @Override
    public void onComplete() {
        // Releases the loader dialog when the request finishes normally.
        PostApptNotesActivity postApptNotesActivity = this.activity;
        postApptNotesActivity.loaderManager.releaseDialog();
    }

    @Override
    public void onError(Throwable th) {
        PostApptNotesActivity postApptNotesActivity = this.activity;
        AppointmentDetailsView appointmentDetailsView = postApptNotesActivity.binding;
        CompletedAppointmentPresenter completedAppointmentPresenter = postApptNotesActivity.detailsPresenter;
        DcaAppointment dcaAppointment = postApptNotesActivity.appointment;
        // With no doctor loaded, the profile control gets a listener that does nothing.
        PlanBenefitsNoOpListener listener = PlanBenefitsNoOpListener.instance;
        // An empty photo string is bound because no doctor data arrived.
        completedAppointmentPresenter.bindSubheader(dcaAppointment, "", appointmentDetailsView.subheaderView);
        appointmentDetailsView.subheaderView.setDoctorProfileClickListener(listener);
        this.activity.loaderManager.releaseDialog();
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(Object obj) {
        Doctor doctor = (Doctor) obj;
        PostApptNotesActivity postApptNotesActivity = this.activity;
        AppointmentDetailsView appointmentDetailsView = postApptNotesActivity.binding;
        CompletedAppointmentPresenter completedAppointmentPresenter = postApptNotesActivity.detailsPresenter;
        DcaAppointment dcaAppointment = postApptNotesActivity.appointment;
        String doctorPhoto = doctor.getDoctorPhoto();
        // The click action carries the loaded doctor, the activity and the activity's
        // image-loading wrapper.
        DoctorInfoAction e1 = new DoctorInfoAction(doctor, this.activity, this.activity.glideWrapper);
        completedAppointmentPresenter.bindSubheader(dcaAppointment, doctorPhoto, appointmentDetailsView.subheaderView);
        appointmentDetailsView.subheaderView.setDoctorProfileClickListener(e1);
    }
}
