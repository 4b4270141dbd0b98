/*
 * Shows referral consent information for one DcaAppointmentReferralConsent passed in the intent
 * extras under "referralConsent". onCreate reads that consent, swaps this activity's
 * OnViewChangedNotifier in around super.onCreate, and then sets the layout. Each setContentView
 * overload notifies viewInjector, which calls onViewChanged. onViewChanged binds ten views and
 * fills them according to the consent's referral type ordinal, diagnostic order id, consent value
 * and help info, then wires the cancel button. The consent field has to be loaded before any
 * setContentView call, because onViewChanged dereferences it.
 */
package com.syrolio.activities.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.ConsentValue;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.DcaConsentHelpInfo;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.booking.ContactUsCloseListener;
import app.booking.ContactUsLinkListener;
import app.booking.ReferralConsentActivity;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.booking2.FontLoader;

@SuppressLint("Registered")
public final class ReferralConsentInfoActivity_ extends ReferralConsentActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Notifier owned by this instance; onCreate registers onViewChanged on it, and every
   * setContentView overload fires it after the superclass has set the content.
   */
  public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Route view-changed notifications to this activity while the superclass initialises
    OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Registration goes to whichever notifier is current, so this call has to sit between the two
    // replaceNotifier calls for it to land on viewInjector.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    dataHelper = new ViewSpannableTextHelper(this);
    getWindow().setFlags(1024,1024);
    // The consent is read before the layout exists so that onViewChanged, which runs from
    // setContentView below, can branch on it.
    loadReferralConsent();
    supportRequestWindowFeature(1);
    super.onCreate(savedInstanceState);
    // Restores the caller's notifier. The setContentView call on the next line still reaches
    // onViewChanged, because the override notifies viewInjector directly.
    OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    setContentView(R.layout.activity_referral_consent_info);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // View lookup that onViewChanged uses through the HasViews interface; it resolves ids against
    // this activity's content.
    return findViewById(id);
  }
  /**
   * Copies the serialized consent from the extras. With no extras or no "referralConsent" key, the
   * field keeps whatever value it already had.
   */
  public final void loadReferralConsent() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("referralConsent")) {
        this.consent = (DcaAppointmentReferralConsent) extras.getSerializable("referralConsent");
      }
    }
  }
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewInjector.notifyViewChanged(this);
  }
  @Override
  public void setIntent(Intent intent) {
    // A new intent refreshes the consent but does not rebind the views, so the text already shown
    // stays until setContentView runs again.
    super.setIntent(intent);
    loadReferralConsent();
  }
  @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
      // Binds all ten views first so that every branch below can set or hide any of them.
      this.consentButton = (TitleTextButton)(views.internalFindViewById(R.id.cancel_button));
      this.titleView = (TitleTextView)(views.internalFindViewById(R.id.title_text_view));
      this.headerView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_info_introduction));
      this.highlightView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_choice_title));
      this.detailView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_yes));
      this.noView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_no));
      this.infoView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_contact_us));
      this.statusView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_reason_title));
      this.noteView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_reason_description));
      this.footerView = (ContentTextView)(views.internalFindViewById(R.id.referral_consent_footer));
      String string = "";
      // Branches on the enum position rather than the constant, so reordering the referral type
      // enum changes which branch runs. Any ordinal other than 1 or 2 leaves the inflated layout
      // text untouched and only wires the button.
      switch (this.consent.getConsentReferralType().ordinal()) {
        // Private GP referral
        case 1: {

          string = getResources().getString(R.string.private_gp_referral_consent_info_title);
          titleView.setText(string);

          string = getResources().getString(R.string.private_gp_referral_consent_info_introduction);
          headerView.setText(string);

          string = getResources().getString(R.string.private_gp_referral_consent_choice_title);
          showHighlightedText(string);

          string = getResources().getString(R.string.private_gp_referral_consent_yes);
          // The whole yes text is wrapped in a SpannableString so the font can be applied only to
          // the part that matches referral_consent_yes.
          SpannableString spannableString = new SpannableString(string);
          string = getString(R.string.referral_consent_yes);
          FontLoader.applyFontToSpan(spannableString, string, R.string.font_text_highlighted);
          detailView.setText(spannableString);
          string = getResources().getString(R.string.private_gp_referral_consent_no);
          showConsentText(string);

          string = getResources().getString(R.string.private_gp_referral_consent_contact_us);
          String pxTeam = getString(R.string.referral_consent_patient_experience_team);
          // Inside the contact text, the patient experience team phrase becomes a link handled by
          // ContactUsLinkListener.
          dataHelper.setClickableText(infoView, string, pxTeam, new ContactUsLinkListener(this));
          break;
        }
        // Specialist referral
        case 2: {
          // There are three outcomes: a diagnostic order id with consent YES shows the help info
          // carried by the consent, an id with any other consent shows the diagnostics-order
          // texts, and no id shows the standard specialist texts.
          if (NavigationKt.isNotNullOrEmpty(consent.getDiagnosticOrderId())) {
            // YES is the receiver of equals, so a null consent value falls to the else branch
            // instead of throwing.
            if (ConsentValue.YES.equals(consent.getConsent())) {
              DcaConsentHelpInfo helpInfo = consent.getHelpInfo();
              // With no help info, nothing in this branch changes and the inflated layout text
              // remains; only the button listener below is still set.
              if (helpInfo != null) {
                String title = helpInfo.getTitle();
                titleView.setText(title);

                // Only the title, note and footer stay in use; the six other content views are
                // hidden.
                headerView.setVisibility(View.GONE);
                highlightView.setVisibility(View.GONE);
                detailView.setVisibility(View.GONE);
                noView.setVisibility(View.GONE);
                infoView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);

                string = helpInfo.getBody();
                // Body and notes arrive as HTML and are converted to Spanned before they are
                // shown.
                Spanned fromHtml = NavigationKt.fromHtml(string);
                setTextAndShow(noteView, fromHtml);

                string = helpInfo.getNotes();
                fromHtml = NavigationKt.fromHtml(string);
                setTextAndShow(footerView, fromHtml);
                FontLoader.applyFontToTextView(footerView, R.string.font_text_semi_highlighted);
              }
            } else {
              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_info_title);
              titleView.setText(string);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_info_introduction);
              headerView.setText(string);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_choice_title);
              showHighlightedText(string);
              // This variant has no yes text and no contact link, so those two views are hidden
              // while the reason title is made visible.
              detailView.setVisibility(View.GONE);
              infoView.setVisibility(View.GONE);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_no);
              showConsentText(string);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_reason_title);
              statusView.setText(string);
              statusView.setVisibility(View.VISIBLE);
              FontLoader.applyFontToTextView(statusView, R.string.font_text_highlighted);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_reason_description);
              setTextAndShow(noteView, string);

              string = getResources().getString(R.string.specialist_referral_diagnostics_order_consent_footer);
              setTextAndShow(footerView, string);
              FontLoader.applyFontToTextView(footerView, R.string.font_text_semi_highlighted);
            }
          } else {
            // Mirrors the private GP branch, using the specialist strings instead.
            string = getResources().getString(R.string.specialist_referral_consent_info_title);
            titleView.setText(string);

            string = getResources().getString(R.string.specialist_referral_consent_info_introduction);
            headerView.setText(string);

            string = getResources().getString(R.string.specialist_referral_consent_choice_title);
            showHighlightedText(string);

            string = getResources().getString(R.string.specialist_referral_consent_yes);
            SpannableString spannableString = new SpannableString(string);
            string = getString(R.string.referral_consent_yes);
            FontLoader.applyFontToSpan(spannableString, string, R.string.font_text_highlighted);
            detailView.setText(spannableString);
            string = getResources().getString(R.string.specialist_referral_consent_no);
            showConsentText(string);

            string = getResources().getString(R.string.specialist_referral_consent_contact_us);
            String pxTeam = getString(R.string.referral_consent_patient_experience_team);
            dataHelper.setClickableText(infoView, string, pxTeam, new ContactUsLinkListener(this));
          }
          break;
        }
        default: {
          break;
        }
      }
      // Runs after every branch, including the default, so the cancel button always gets
      // ContactUsCloseListener.
      consentButton.setOnClickListener(new ContactUsCloseListener(this));
    }
      /**
       * Like the int overload, the view-based overloads notify viewInjector, so binding happens
       * whichever form of setContentView is used.
       */
      @Override
      public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
      }

      @Override
      public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
      }

    }
