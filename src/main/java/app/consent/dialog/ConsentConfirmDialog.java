/*
 * Shows a title-less dialog with a transparent window background that confirms an
 * appointment-notes consent, built from a bundled consent object, HTML text and a confirmed flag.
 * onAttach keeps the context for onCreateDialog, which inflates the layout and wires three
 * buttons. The complete button goes to ConfirmClickListener, which sends the consent through
 * consentService, while go-back and close only dismiss. The update's subscription lives in
 * disposables, which onDetach clears; on completion its subscriber posts to dialogListener and
 * dismisses.
 */
package app.consent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.booking2.AppointmentService;
import app.booking2.FontLoader;
import app.event.bus.EventBus;
import app.lifecycle.NavigationKt;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;
import com.perkbox.medical.R;

import io.reactivex.disposables.CompositeDisposable;

public class ConsentConfirmDialog extends dagger.android.support.DaggerDialogFragment {

  public SpannableTextHelper fontHelper;

  /**
   * Holds consent update subscriptions; it must be set before the complete button is tapped and
   * before detach, since both use it.
   */
  public CompositeDisposable disposables;

  public AppointmentService consentService;

  public EventBus dialogListener;

  public interface DismissListener {

  }

  public Context context;
  public View contentView;
  public Button goBackButton;
  public UpdateAppointmentNotesConsent consent;
  /**
   * Read from the arguments; true sends YES and false sends NO on completion.
   */
  public Boolean confirmed;
  public String dialogContent;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The throwaway LinearLayout only gives the inflater a parent for layout parameters;
    // attachToRoot is false, so the view is not added to it.
    contentView = ((FragmentActivity) context).getLayoutInflater().inflate(R.layout.dialog_appointment_notes_consent_confirm, new LinearLayout(context), false);
    Bundle arguments = getArguments();
    if (arguments != null) {
      consent = (UpdateAppointmentNotesConsent) arguments.getSerializable(
        "appointmentNotesConsent");
      dialogContent = arguments.getString("appointmentNotesDialogContent");
      // Bundle.getBoolean yields false when the key is absent, so a missing flag records NO.
      confirmed = arguments.getBoolean("appointmentNotesDialogConfirmed");
    }

    goBackButton = contentView.findViewById(R.id.go_back_btn);
    goBackButton.setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));

    Button completeButton = contentView.findViewById(R.id.complete_btn);
    completeButton.setTypeface(FontLoader.loadFontByResource(R.string.font_text_highlighted));

    ContentTextView contentTextView = contentView.findViewById(R.id.content_text_view);
    contentTextView.setText(NavigationKt.fromHtml(dialogContent));

    completeButton.setOnClickListener(new ConfirmClickListener(this));
    goBackButton.setOnClickListener(new DismissClickListener(this));
    contentView.findViewById(R.id.close_wizard_btn)
      .setOnClickListener(new CloseClickListener(this));

    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.setContentView(contentView);
    return dialog;
  }

  @Override
  public void onDetach() {
    disposables.clear();
    super.onDetach();
  }
}
