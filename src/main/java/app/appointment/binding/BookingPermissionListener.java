/*
 * Acts on the user-fetch result. The progress dialog is released first on success and on error
 * alike. On success the subheader divider and the overview note label are hidden in two cases:
 * when isOtherUser reports the user differs from the booker or patient, or when the cached
 * bookable-patients list has an entry for this patient with booking disallowed. When the cache is
 * absent or has no matching entry, booking counts as allowed and the views stay as bound.
 */
package app.appointment.binding;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaBookablePatient;
import com.syrolio.webservice.entities.DcaUser;

import app.appointment.detail.AppointmentUiUtils;
import app.appointment.details.view.AppointmentOverviewView;
import app.appointment.details.view.AppointmentSubheaderView;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

/**
 * Receives the current user and hides the appointment actions unless booking
 * for the appointment's patient is allowed
 */
public class BookingPermissionListener implements ResponseCallback {
    public final AppointmentSubheaderView blockedAction;
    public final AppointmentOverviewView fallbackAction;
    public final DcaAppointment appointment;
    public final AppointmentViewBinder binder;

    public BookingPermissionListener(
        AppointmentViewBinder binder,
        DcaAppointment appointment,
        AppointmentSubheaderView blockedAction,
        AppointmentOverviewView fallbackAction) {
        this.binder = binder;
        this.appointment = appointment;
        this.blockedAction = blockedAction;
        this.fallbackAction = fallbackAction;
    }

    @Override
    public void onResponse(Object response) {
        // The response has to be a DcaUser, otherwise this cast throws before the dialog is
        // released.
        DcaUser user = (DcaUser)response;
        binder.formatter.releaseDialog();

        // When isOtherUser is true, the cache lookup is skipped and the code goes straight to
        // hiding.
        if (!AppointmentUiUtils.isOtherUser(user, appointment.getBookedById(), appointment.getPatientId())) {
            String patientId = appointment.getPatientId();
            // The cache is read from the binder's repository under this key. A missing entry
            // leaves the default of allowed.
            ArrayList bookablePatients = (ArrayList) binder.userStore.cache.get("bookablePatients");
            // Booking is allowed unless the cached entry for this patient says otherwise
            boolean isBookingAllowed = true;
            if (bookablePatients != null) {
                for (Object item : bookablePatients) {
                    DcaBookablePatient patient = (DcaBookablePatient) item;
                    // The first entry with a matching id decides. Each entry's patient id must be
                    // non-null, since equals is called on it.
                    if (patient.getPatientId().equals(patientId)) {
                        isBookingAllowed = patient.getIsBookingAllowed();
                        break;
                    }
                }
            }
            if (isBookingAllowed) {
                return;
            }
        }
        // The note label is where bindLocationFooter placed the clickable location footer, so
        // hiding it removes that link too.
        blockedAction.hideDivider();
        fallbackAction.hideNoteLabel();
    }

    @Override
    public void onError(String errorMessage) {
        // On error only the dialog is released, and the views keep whatever the binder set.
        binder.formatter.releaseDialog();
    }
}
