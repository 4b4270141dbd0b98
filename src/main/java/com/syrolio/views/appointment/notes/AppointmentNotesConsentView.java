/*
 * Displays the appointment-notes consent prompt. The constructor inflates appointment_consent and
 * looks up its children. setConsent then stores the consent and text helper, makes this view the
 * switch's listener and picks a layout from the consent value's ordinal. Depending on the branch,
 * the view shows an info web page, the two-option switch and a why-do-this link, or an expired
 * message with a contact link. Either switch side opens the notes dialog with an update built from
 * the stored consent, so setConsent must run before the switch is used.
 */
package com.syrolio.views.appointment.notes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.AppointmentNotesConsent;
import com.syrolio.webservice.entities.UpdateAppointmentNotesConsent;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.appointment.text.SpannableTextHelper;
import appointment.notes.consent.ConsentInfoClickListener;
import appointment.notes.consent.ContactUsListener;

public class AppointmentNotesConsentView extends LinearLayout implements DcaOptionSwitch.DcaOptionSwitchListener
{
    /**
     * Null until setConsent runs; the click handlers, loadConsentInfo and showConsentOptions all
     * read it.
     */
    public AppointmentNotesConsent notesConsent;
    public SpannableTextHelper textHelper;

    public LinearLayout contentLayout;

    public WebView webView;

    public TitleTextView titleView;

    public TitleTextView whyDoThisView;

    public DcaOptionSwitch optionSwitch;

    public AppointmentNotesConsentView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.appointment_consent, this);

        contentLayout = findViewById(R.id.consent_prompt_content_layout);
        webView = findViewById(R.id.consent_web_view);
        titleView = findViewById(R.id.consent_title_text_view);
        whyDoThisView = findViewById(R.id.why_do_this_text_view);
        optionSwitch = findViewById(R.id.consent_option_switch);
    }

    private void setUpWhyDoThis(final AppointmentNotesConsent notesConsent)
    {
        this.whyDoThisView.setOnClickListener(new ConsentInfoClickListener(this, notesConsent));
    }

    public void setConsentOptionSwitchListener(DcaOptionSwitch.DcaOptionSwitchListener listener)
    {
        this.optionSwitch.setListener(listener);
    }

    @Override
    public void onLeftClick()
    {
        this.optionSwitch.clearSelection();
        // The left side passes true with the confirmation dialog text. The cast throws unless the
        // view's context is a FragmentActivity.
        NavigationKt.showAppointmentNotesDialog((FragmentActivity) this.getContext(), new UpdateAppointmentNotesConsent(this.notesConsent.getAppointmentId(), this.notesConsent.getConsent()), true, this.notesConsent.getConfirmationDialogText());
    }

    @Override
    public void onRightClick()
    {
        this.optionSwitch.clearSelection();
        // The right side passes false with the declining text, and builds the same update from the
        // current consent value.
        NavigationKt.showAppointmentNotesDialog((FragmentActivity) this.getContext(), new UpdateAppointmentNotesConsent(this.notesConsent.getAppointmentId(), this.notesConsent.getConsent()), false, this.notesConsent.getDecliningDialogText());
    }

    public final void showConsentOptions()
    {
        this.optionSwitch.setVisibility(VISIBLE);
        this.whyDoThisView.setVisibility(VISIBLE);
        // Sets the negative background; the first branch of setConsent replaces it afterwards.
        this.contentLayout.setBackground(this.getContext().getDrawable(R.drawable.rounded_rectangle_negative));
        this.setUpWhyDoThis(notesConsent);
    }

    public final void loadConsentInfo()
    {
        // Formats the info box text into the HTML string resource, then loads it with the base
        // URL, MIME type and encoding from string resources. The history URL is null.
        this.webView.loadDataWithBaseURL(
            this.getContext().getString(R.string.base_url),
            this.getContext().getString(R.string.appt_det_past_referral_consent_text_html, this.notesConsent.getInfoBoxText()),
            this.getContext().getString(R.string.mime_type),
            this.getContext().getString(R.string.encoding),
            null);
    }

    public void setConsent(AppointmentNotesConsent notesConsent, SpannableTextHelper textHelper)
    {
        this.textHelper = textHelper;
        this.notesConsent = notesConsent;

        // Replaces any listener set earlier through setConsentOptionSwitchListener.
        this.setConsentOptionSwitchListener(this);

        // Branches on the enum constant's position, so reordering the constants changes which
        // branch runs. Ordinal 1 takes the first case, 2 the second, and 0 or anything above 2 the
        // default.
        switch (notesConsent.getConsent().ordinal())
        {
            case 1:
                this.showConsentOptions();
                // Must come after showConsentOptions, which has just set the negative background.
                this.contentLayout.setBackground(this.getContext().getDrawable(R.drawable.rounded_rectangle_affirmative));
                this.loadConsentInfo();

                // Hides the switch and link that showConsentOptions revealed, plus the title,
                // leaving the web view as the main content.
                this.optionSwitch.setVisibility(GONE);
                this.whyDoThisView.setVisibility(GONE);
                this.titleView.setVisibility(GONE);
                break;

            case 2:
                this.showConsentOptions();
                this.loadConsentInfo();

                // Once the decision period has expired, the switch and link are hidden, so the
                // choice can no longer be changed.
                if (this.notesConsent.getHasDecisionChangingPeriodExpired())
                {
                    this.optionSwitch.setVisibility(GONE);
                    this.whyDoThisView.setVisibility(GONE);
                }
                else
                {
                    this.optionSwitch.selectRight();
                    // The right side stays selected and its button is disabled, so it cannot be
                    // pressed again.
                    this.optionSwitch.findViewById(R.id.toggle_button_right).setEnabled(false);
                }

                this.titleView.setVisibility(GONE);
                this.setUpWhyDoThis(this.notesConsent);
                break;

            default:
                // For an expired period, the message, its highlighted part and a ContactUsListener
                // go to textHelper. The switch, link, title and web view are all hidden.
                if (this.notesConsent.getHasDecisionChangingPeriodExpired())
                {
                    ContentTextView expiredTextView = findViewById(R.id.expired_consent_content_text_view);
                    String expiredText = this.getContext().getString(R.string.appt_det_past_notes_consent);
                    String expiredHighlightedText = this.getContext().getString(R.string.appt_det_past_notes_consent_px_team);
                    this.textHelper.setClickableText(expiredTextView, expiredText, expiredHighlightedText, new ContactUsListener(this));
                    expiredTextView.setVisibility(VISIBLE);

                    this.optionSwitch.setVisibility(GONE);
                    this.whyDoThisView.setVisibility(GONE);
                    this.titleView.setVisibility(GONE);
                    this.webView.setVisibility(GONE);
                }
                else
                {
                    this.showConsentOptions();
                    this.loadConsentInfo();

                    // A period still open shows the switch with no side selected.
                    this.optionSwitch.clearSelection();
                }
                break;
        }
    }
}
