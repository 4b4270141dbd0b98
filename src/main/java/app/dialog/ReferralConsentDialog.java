/*
 * Dialog fragment showing a referral consent confirmation whose text depends on the consent value,
 * the referral type and whether there is a diagnostics order. onAttach must run before
 * onCreateDialog. onCreateDialog reads the arguments, subscribes to postcode events, fills the
 * text through bindContent and wires three buttons to listeners around this fragment. Cancel and
 * dismiss are forwarded to a host that implements them. onDestroy drops the subscription and
 * cancels any pending task.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.webservice.entities.DcaReferralType;
import com.syrolio.webservice.entities.DcaUpdateReferralConsent;
import com.perkbox.medical.R;

import app.appointment.PostAppointmentViewModel;
import app.appointment.actions.EditPreferredPostcodeAction;
import app.appointment.detail.ReferralConsentDialogLabels;
import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.FontLoader;
import app.booking2.ScreenDependencies;
import app.event.bus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

public class ReferralConsentDialog extends dagger.android.support.DaggerDialogFragment {
    /**
     * The presenter, event bus, pending task, disposables, tracker and event factory get no value
     * in this class, so they must be set before onCreateDialog or onDestroy use them.
     */
    public ReferralConsentDialogLabels presenter;
    public EventBus eventBus;
    /**
     * This flag controls only the dismiss forwarding; cancel is forwarded regardless.
     */
    public boolean notifyDismissListener;
    public ScreenDependencies pendingTask;
    public CompositeDisposable disposables;
    public AmplitudeTracker analytics;
    public EventFactory eventBuilder;

    public View contentView;
    public DcaUpdateReferralConsent consent;
    public DcaReferralType referralType;
    public boolean hasDiagnosticsOrder;
    /**
     * Set in onAttach; used as the inflater source, the new dialog's context and the target for
     * dismiss and cancel forwarding.
     */
    public Context context;
    public String preferredPostcode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both conditions must hold, and the flag starts false, with nothing in this class setting
        // it.
        if (context instanceof DialogInterface.OnDismissListener && notifyDismissListener) {
            ((DialogInterface.OnDismissListener) context).onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        if (context instanceof DialogInterface.OnCancelListener) {
            ((DialogInterface.OnCancelListener) context).onCancel(dialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes the event bus subscription made in onCreateDialog, so no event reaches
        // a destroyed fragment.
        disposables.clear();
        AsyncTask task = pendingTask.configStore;
        if (task != null) {
            // Passing true allows a running task's thread to be interrupted; a null task means
            // nothing is pending.
            task.cancel(true);
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The throwaway LinearLayout gives the inflater a parent for layout parameters without
        // attaching the view to it.
        contentView = ((FragmentActivity) context).getLayoutInflater().
            inflate(R.layout.dialog_referral_consent_confirm_choice, new LinearLayout(context), false);
        Bundle b = getArguments();
        // Without arguments, consent stays null and bindContent fails on it, so the arguments must
        // carry at least referralConsent.
        if (b != null)
        {
            consent = (DcaUpdateReferralConsent) b.getSerializable("referralConsent");
            preferredPostcode = b.getString("preferredPostcode");
            referralType = (DcaReferralType) b.getSerializable("referralType");
            hasDiagnosticsOrder = b.getBoolean("hasDiagnosticsOrder");
        }
        // ON_ERROR_MISSING leaves stream errors unhandled here, so they go to RxJava's global
        // error handler.
        disposables.add(eventBus.listen(PostAppointmentViewModel.PostcodeHolder.class)
            .subscribe(new ConsentResponseConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        contentView.findViewById(R.id.go_back_button).setOnClickListener(new RetryClickListenerAlt(this));
        bindContent();

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.close_button).setOnClickListener(new RetryClickListener(this));
        contentView.findViewById(R.id.try_again_button).setOnClickListener(new ConfirmConsentClickListener(this));
        return dialog;
    }

    public final void bindContent() {
        TextView titleView = contentView.findViewById(R.id.title_text_view);

        // Consent ordinal 1 shows title and message, ordinal 2 only the confirm title
        switch (consent.getConsent().ordinal()) {
            // Ordinals other than 1 and 2 match no case and leave the title and message as the
            // layout defines them.
            case 2:
                titleView.setText(presenter.context.getResources().getString(R.string.referral_consent_dialog_confirm_title));
                break;
            case 1:
                titleView.setText(presenter.titleLabels.get(referralType, Boolean.valueOf(hasDiagnosticsOrder)));
                TextView messageView_confirm = contentView.findViewById(R.id.content_text_view);

                CharSequence message;
                if (hasDiagnosticsOrder) {
                    // preferredPostcode must be non-null on this path; it is upper-cased for
                    // display and for the edit action, e.g. "sw1a 1aa" becomes "SW1A 1AA".
                    String postcode = preferredPostcode.toUpperCase();
                    Bundle bundle = new Bundle();
                    bundle.putString("preferredPostcode", postcode);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    String clickableHere = presenter.context.getString(
                            R.string.referral_consent_dialog_preferred_postcode_second_section_clickable_here);
                    SpannableString firstSection = SpannableString.valueOf(String.format(
                            presenter.context.getString(R.string.referral_consent_dialog_preferred_postcode_first_section),
                            postcode));
                    FontLoader.applyFontToSpan(SpannableString.valueOf(firstSection), postcode, R.string.font_text_highlighted);
                    String secondSection = String.format(
                            presenter.context.getString(R.string.referral_consent_dialog_preferred_postcode_second_section),
                            clickableHere);
                    EditPreferredPostcodeAction editAction =
                            new EditPreferredPostcodeAction(presenter.referralLabelProvider, presenter.context, bundle);
                    builder.append(firstSection).append(presenter.context.getString(R.string.new_row)).append(secondSection)
                            .append(presenter.context.getString(R.string.new_row))
                            .append(presenter.context.getString(R.string.referral_consent_dialog_preferred_postcode_third_section));
                    // The clickable span covers the clickableHere text and runs the edit action,
                    // whose bundle holds the upper-cased postcode; the next line colours the same
                    // text.
                    SpannableString linkedText = presenter.formatter.buildClickableText(builder, clickableHere, editAction);
                    message = presenter.formatter.colorSubstring(R.color.colorLink, linkedText, clickableHere);
                } else {
                    message = presenter.confirmLabels.get(referralType, Boolean.valueOf(hasDiagnosticsOrder));
                }
                messageView_confirm.setText(message);
                // LinkMovementMethod is what lets clickable spans in a TextView respond to taps;
                // without it the link is shown but does nothing.
                messageView_confirm.setMovementMethod(LinkMovementMethod.getInstance());

                // In both branches the consent stores the postcode as passed in, not upper-cased;
                // without a diagnostics order this may be null.
                consent.setPreferredPostcode(preferredPostcode);
                break;
        }
    }

    public final void dismissOverlay() {
        if (getDialog() != null) {
            analytics.logEvent2(eventBuilder.start(
                    "patient - post appointment - exited consent overlay").build());
            // cancel is used rather than dismiss, so onCancel above runs and forwards to the host
            // before the dialog is dismissed.
            getDialog().cancel();
        }
    }
}
