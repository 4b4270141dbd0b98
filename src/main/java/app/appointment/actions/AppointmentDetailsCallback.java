/*
 * Receives the result of an appointment-details request and closes the progress dialog, then
 * either hands the details to a consumer or shows a server-error toast.
 */
package app.appointment.actions;

import android.content.Context;

import app.booking2.DateUtils;
import app.patientapi.ProgressDialogManager;
import app.ui.tags.ResponseCallback;
import app.functional.ValueConsumer;
import com.syrolio.webservice.entities.DcaAppointmentDetails;

import java.lang.ref.WeakReference;

public class AppointmentDetailsCallback implements ResponseCallback {
    /**
     * The context is held weakly so a pending request does not keep the screen reachable, which
     * means it may already be cleared when the response arrives.
     */
    public final WeakReference<Context> contextRef;
    public final ProgressDialogManager loader;
    public final ValueConsumer<DcaAppointmentDetails> consumer;

    public AppointmentDetailsCallback(Context context,
                                      ProgressDialogManager loader,
                                      ValueConsumer<DcaAppointmentDetails> consumer) {
        this.loader = loader;
        this.consumer = consumer;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request yields appointment details; any other type throws
        // ClassCastException before the dialog is released.
        DcaAppointmentDetails details = (DcaAppointmentDetails) response;
        loader.releaseDialog();
        consumer.accept(details);
    }

    @Override
    public void onError(String error) {
        loader.releaseDialog();
        DateUtils.showServerErrorToast(contextRef.get());
    }
}
