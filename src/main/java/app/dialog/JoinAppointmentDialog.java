/*
 * Overlay dialog asking the user to join an appointment, showing the doctor's photo and an
 * appointment message. The constructor inflates and fills the layout. It then attaches a close
 * listener, a go-back listener, a debounced join listener and a key listener, each given the
 * dialog itself. Choices are reported through JoinAppointmentListener along with the stored
 * appointment.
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
import app.booking2.FontLoader;

public class JoinAppointmentDialog extends Dialog {
  public final Context context;
  public final DcaAppointment appointment;
  public final String doctorPhotoUrl;
  public final JoinAppointmentDialog.JoinAppointmentListener listener;
  public final ImageLoader imageLoader;

  public JoinAppointmentDialog(
    Context context,
    String doctorPhotoUrl,
    DcaAppointment appointment,
    JoinAppointmentDialog.JoinAppointmentListener listener,
    ImageLoader imageLoader
  ) {
    super(context, R.style.OverlayDialog);
    // All fields are assigned before any listener is attached, because the listeners read listener
    // and appointment from the dialog when clicked.
    this.listener = listener;
    this.doctorPhotoUrl = doctorPhotoUrl;
    this.appointment = appointment;
    this.context = context;
    this.imageLoader = imageLoader;
    this.setContentView(R.layout.dialog_join_appointment);
    // With no photo URL the image view keeps whatever the layout provides. Otherwise the loader
    // fetches the photo, with the placeholder drawable as its fallback resource.
    if (doctorPhotoUrl != null) {
      imageLoader.loadImageWithHeaders(
        doctorPhotoUrl,
        R.drawable.ico_profile_photo_placeholder,
        (ImageView) this.findViewById(R.id.doctor_img_view),
        context
      );
    }
    ((TextView) this.findViewById(R.id.message_text_view))
      .setText(appointment.getAppointmentDialogMessage(context));
    this.findViewById(R.id.close_wizard_btn).setOnClickListener(new JoinCloseClickListener(this));
    Button button = (Button) this.findViewById(R.id.go_back_btn);
    FontLoader.applyFontToTextView(button, R.string.font_text_highlighted);
    button.setOnClickListener(new JoinGoBackClickListener(this));
    button = (Button) this.findViewById(R.id.join_btn);
    FontLoader.applyFontToTextView(button, R.string.font_text_highlighted);
    // 3000L is the debounce interval in milliseconds, passed as DebouncedJoinClickListener's
    // debounceMillis.
    button.setOnClickListener(new DebouncedJoinClickListener(this, 3000L));
    this.setOnKeyListener(new JoinKeyListener(this));
  }

  public interface JoinAppointmentListener {
    void onJoinButtonClicked(DcaAppointment appointment);

    void onJoinCloseButtonClicked(DcaAppointment appointment);

    void onJoinGoBackButtonClicked(DcaAppointment appointment);
  }
}
