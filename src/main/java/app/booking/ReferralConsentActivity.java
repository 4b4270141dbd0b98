/*
 * Holds the text views for a referral consent screen, plus helpers that fill them.
 * showHighlightedText sets the highlight view's text and applies the highlighted font.
 * showConsentText builds a span from the consent text and applies that font to the part matching
 * the referral_consent_no string. setTextAndShow sets text on any content view and makes it
 * visible.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.view.View;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.perkbox.medical.R;

import app.ui.appointment.text.SpannableTextHelper;
import app.booking2.FontLoader;

@SuppressLint("Registered")
public class ReferralConsentActivity extends BaseActivity {
    public TitleTextButton consentButton;
    public TitleTextView titleView;
    public ContentTextView headerView;
    public ContentTextView highlightView;
    public ContentTextView detailView;
    public ContentTextView noView;
    public ContentTextView infoView;
    public ContentTextView statusView;
    public ContentTextView noteView;
    public ContentTextView footerView;

    public DcaAppointmentReferralConsent consent;
    public SpannableTextHelper dataHelper;


    public final void showHighlightedText(String text) {
        highlightView.setText(text);
        // The font comes from a string resource and is applied after the text has been set.
        FontLoader.applyFontToTextView(highlightView, R.string.font_text_highlighted);
    }

    public final void showConsentText(String consentText) {
        SpannableString currentText = new SpannableString(consentText);
        // The highlighted font targets the part that matches the localized referral_consent_no
        // string, not the whole text.
        FontLoader.applyFontToSpan(currentText, getString(R.string.referral_consent_no),
                R.string.font_text_highlighted);
        noView.setText(currentText);
    }

    /**
     * Set text in textview and make it visible
     *
     * @param textView target TextView to set text
     * @param text     Text to set
     */
    public final void setTextAndShow(ContentTextView textView, CharSequence text) {
        textView.setText(text);
        // The view is made visible even when the text is empty.
        textView.setVisibility(View.VISIBLE);
    }


}
