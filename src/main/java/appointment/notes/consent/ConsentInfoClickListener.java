/*
 * Click handler that opens AppointmentNotesConsentInfoActivity from the consent view's context,
 * with the consent attached as an intent extra.
 */
package appointment.notes.consent;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.AppointmentNotesConsentInfoActivity;
import com.syrolio.views.appointment.notes.AppointmentNotesConsentView;
import com.syrolio.webservice.entities.AppointmentNotesConsent;

public final class ConsentInfoClickListener implements View.OnClickListener {
    public final AppointmentNotesConsentView view;
    public final AppointmentNotesConsent consent;

    @Override
    public final void onClick(View clickedView) {
        Context context = view.getContext();
        Intent intent = new Intent(context, AppointmentNotesConsentInfoActivity.class);
        // Any reader of this intent must use the exact key "appointmentNotesConsent"; this
        // putExtra overload needs AppointmentNotesConsent to be Parcelable or Serializable.
        intent.putExtra("appointmentNotesConsent", consent);
        context.startActivity(intent);
    }

    public ConsentInfoClickListener(AppointmentNotesConsentView view, AppointmentNotesConsent consent) {
        this.view = view;
        this.consent = consent;
    }
}
