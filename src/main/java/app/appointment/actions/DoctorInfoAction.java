/*
 * Shows an overlay dialog with a doctor's details, and can be used both as a view click listener
 * and as an action listener.
 */
package app.appointment.actions;

import android.content.Context;
import android.view.View;

import app.appointment.binding.ImageLoader;
import app.dialog.DoctorOverlayDialog;
import app.messaging.ActionListener;
import com.syrolio.webservice.entities.Doctor;

public class DoctorInfoAction implements View.OnClickListener, ActionListener {
    public final Doctor doctor;
    public final Context context;
    public final ImageLoader imageLoader;

    public DoctorInfoAction(Doctor doctor, Context context, ImageLoader imageLoader) {
        this.doctor = doctor;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onAction() {
        // Each call builds a fresh dialog from the stored doctor, context and image loader, so
        // each trigger opens its own dialog.
        new DoctorOverlayDialog(context, doctor, imageLoader).show();
    }

    @Override
    public void onClick(View view) {
        new DoctorOverlayDialog(context, doctor, imageLoader).show();
    }
}
