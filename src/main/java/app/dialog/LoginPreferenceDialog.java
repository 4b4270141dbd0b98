/*
 * Non-cancelable dialog fragment that offers a login method, fingerprint or PIN, chosen by the
 * AuthMethod passed as the loginPreferenceType argument. onAttach binds the hosting activity as a
 * BookingCallback and onCreateView inflates the layout. onViewCreated fills the icon, title,
 * message and button labels for that method, then gives both buttons listeners built with the same
 * type.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.perkbox.medical.R;

import app.appointment.binding.PhotoUtils;
import app.booking.callback.BookingCallback;
import app.fingerprint.AuthMethod;

public class LoginPreferenceDialog extends DialogFragment {
  public Button negativeButton;
  public Button positiveButton;
  public AuthMethod loginPreferenceType;
  public BookingCallback listener;
  public TextView message;
  public TextView title;
  public ImageView icon;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement BookingCallback. Otherwise the ClassCastException is rethrown as an
    // IllegalArgumentException naming the activity and the interface, so the failure comes at
    // attach time rather than on first use.
    try {
      this.listener = (BookingCallback) context;
    } catch (ClassCastException e) {
      StringBuilder builder = new StringBuilder("Activity ");
      builder.append(context.toString());
      builder.append(" must implement interface: ");
      builder.append(BookingCallback.class.getSimpleName());
      throw new IllegalArgumentException(builder.toString(), e);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_login_preference_option, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments, loginPreferenceType stays unset, and the ordinal lookup below depends on
    // it.
    if (this.getArguments() != null) {
      this.loginPreferenceType = (AuthMethod) this.getArguments().getSerializable("loginPreferenceType");
    }
    // Both the dialog and its window are checked because either can be absent; colour 0 has zero
    // alpha, so the window background becomes transparent.
    if (this.getDialog() != null && this.getDialog().getWindow() != null) {
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    // With cancelable set to false, back presses and outside taps do not close the dialog.
    this.setCancelable(false);
    this.title = (TextView) view.findViewById(R.id.title_text_view);
    this.message = (TextView) view.findViewById(R.id.message_text_view);
    this.icon = (ImageView) view.findViewById(R.id.icon_img_view);
    this.positiveButton = (Button) view.findViewById(R.id.positive_btn);
    this.negativeButton = (Button) view.findViewById(R.id.negative_btn);
    // The app name is looked up by resource name in the running package rather than by a generated
    // id. It is placed in the message between the two per-method fragments.
    String appName = this.getResources()
      .getText(this.getResources().getIdentifier("app_name", "string", this.getContext().getPackageName()))
      .toString();
    // Ordinal 0 takes the fingerprint texts and ordinal 1 the PIN texts. Any other ordinal sets
    // nothing and leaves the layout defaults, though both buttons still get listeners. For
    // example, with ordinal 1 the message is dialog_login_preference_message formatted with
    // dialog_pin_message1, the app name and dialog_pin_message2.
    int ordinal = this.loginPreferenceType.ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        PhotoUtils.setDrawableResource(this.getContext(), this.icon, R.drawable.ico_pin_blue);
        this.title.setText(this.getResources().getString(R.string.dialog_pin_title));
        this.message.setText(
          String.format(
            this.getResources().getString(R.string.dialog_login_preference_message),
            this.getResources().getString(R.string.dialog_pin_message1),
            appName,
            this.getResources().getString(R.string.dialog_pin_message2)
          )
        );
        this.positiveButton.setText(this.getResources().getString(R.string.dialog_login_pref_pin_option_positive_btn_text));
        this.negativeButton.setText(this.getResources().getString(R.string.dialog_login_pref_pin_option_negative_btn_text));
      }
    } else {
      PhotoUtils.setDrawableResource(this.getContext(), this.icon, R.drawable.ico_fingerprint_blue);
      this.title.setText(this.getResources().getString(R.string.dialog_fingerprint_title));
      this.message.setText(
        String.format(
          this.getResources().getString(R.string.dialog_login_preference_message),
          this.getResources().getString(R.string.dialog_fingerprint_message1),
          appName,
          this.getResources().getString(R.string.dialog_fingerprint_message2)
        )
      );
      this.positiveButton.setText(this.getResources().getString(R.string.dialog_login_pref_fingerprint_option_positive_btn_text));
      this.negativeButton.setText(this.getResources().getString(R.string.dialog_login_pref_fingerprint_option_negative_btn_text));
    }
    AuthMethod type = this.loginPreferenceType;
    // Both listeners get the type captured here, so they act on the method this dialog was
    // configured for.
    this.positiveButton.setOnClickListener(new LoginPreferenceSelectClickListener(this, type));
    this.negativeButton.setOnClickListener(new LoginPreferenceOptionClickListener(this, type));
  }
}
