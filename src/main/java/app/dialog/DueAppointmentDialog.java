/*
 * Overlay for a due appointment, showing the doctor's photo and a message built from the
 * appointment. Cancel, dismiss, the close, go-back and join buttons, and key presses each get a
 * listener built around this dialog. DueAppointmentListener declares callbacks for dismiss,
 * cancel, close, go back and join, and the join callback receives the appointment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaAppointment;
import com.perkbox.medical.R;

import app.appointment.binding.ImageLoader;

public class DueAppointmentDialog extends Dialog {
   public final String photoUrl;
   public final DcaAppointment appointment;
   public final DueAppointmentDialog.DueAppointmentListener listener;
   public final Context context;
   public final ImageLoader imageLoader;

   public DueAppointmentDialog(Context context, String photoUrl, DcaAppointment appointment,
                               DueAppointmentDialog.DueAppointmentListener listener, ImageLoader imageLoader) {
      super(context, R.style.OverlayDialog);
      this.photoUrl = photoUrl;
      this.appointment = appointment;
      this.listener = listener;
      this.context = context;
      this.imageLoader = imageLoader;
      this.setContentView(R.layout.dialog_due_appointment);
      TextView messageTextView = findViewById(R.id.message_text_view);
      // With a null URL the image loader is never called, and the image view stays as the layout
      // defines it.
      if (photoUrl != null) {
         imageLoader.loadImageWithHeaders(photoUrl, R.drawable.ico_profile_photo_placeholder, (ImageView) findViewById(R.id.doctor_img_view), context);
      }
      // The appointment must be non-null here, because the message is produced by calling it with
      // the context.
      messageTextView.setText(appointment.getAppointmentDialogMessage(context));
      this.setOnCancelListener(new AppointmentDueCancelListener(this));
      this.setOnDismissListener(new AppointmentDueDismissListener(this));
      this.findViewById(R.id.close_wizard_btn).setOnClickListener(new AppointmentDueCloseClickListener(this));
      Button goBackButton = findViewById(R.id.go_back_btn);
      goBackButton.setOnClickListener(new AppointmentDueGoBackClickListener(this));
      Button joinBtn = findViewById(R.id.join_btn);
      joinBtn.setOnClickListener(new AppointmentDueJoinClickListener(this));
      this.setOnKeyListener(new BackKeyListener(this));
   }

   public interface DueAppointmentListener {
      void onAppointmentDueDialogDismiss();

      void onAppointmentDueDialogCancel();

      void onAppointmentDueDialogCloseClick();

      void onAppointmentDueDialogGoBackClick();

      void onAppointmentDueDialogJoinClick(DcaAppointment appointment);
   }
}
