/*
 * Referral consent prompt that holds widget fields a subclass binds, fades the prompt content in,
 * fills the specialty and HTML consent text, and forwards click and switch listeners to the
 * matching widgets. showConsent is the entry point: it shows the switch and heading, sets both
 * texts, and clears any earlier switch choice. Creation-info text goes through the spannable
 * helper and falls back to plain text when the helper throws InvalidParameterException.
 */
package referral.letter.view;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.appointment.text.SpannableTextHelper;

import java.security.InvalidParameterException;

public class ReferralConsentView extends LinearLayout {
    /**
     * Fade-in duration in milliseconds used by showConsent; 1000 gives a one-second fade.
     */
    public long animationDelay = 1000L;
    public DcaOptionSwitch optionSwitch;
    public ContentTextView creationInfoText;
    public DcaBlueBorderedTransparentButton downloadPdfButton;
    public DcaBlueButton openConsentInfoButton;
    public LinearLayout promptContentLayout;
    public TitleTextView whyDoThisText;
    public TitleTextView specialtyText;
    public SpannableTextHelper textFormatter;
    public WebView consentInfoWebView;

    public ReferralConsentView(Context context) {
        super(context);
    }

    private void setDoctorSpecialtyText(String doctorSpecialty) {
        // A null or empty specialty hides the heading with GONE, so it takes up no layout space.
        if (NavigationKt.isNotNullOrEmpty(doctorSpecialty)) {
            this.specialtyText.setText(doctorSpecialty);
            this.specialtyText.setVisibility(View.VISIBLE);
        } else {
            this.specialtyText.setVisibility(View.GONE);
        }
    }

    public void showConsent(String doctorSpecialty, String consentInfoWebViewText) {
        // Fade the prompt content in
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(animationDelay);
        // setAnimation only attaches the fade; it plays when the layout is next drawn rather than
        // starting at once.
        promptContentLayout.setAnimation(fadeIn);

        this.showContent();
        this.setDoctorSpecialtyText(doctorSpecialty);
        this.setReferralConsentInfoText(consentInfoWebViewText);
        // Clearing the selection last means each showConsent starts with no option chosen.
        this.optionSwitch.clearSelection();
    }

    public final void showContent() {
        optionSwitch.setVisibility(View.VISIBLE);
        whyDoThisText.setVisibility(View.VISIBLE);
        this.promptContentLayout.setBackground(this.getContext().getDrawable(R.drawable.rounded_rectangle_negative));
    }

    public void setConsentInfoClickListeners(OnClickListener listener) {
        // The heading text and the consent info button share one listener, so a tap on either runs
        // the same handler.
        whyDoThisText.setOnClickListener(listener);
        openConsentInfoButton.setOnClickListener(listener);
    }

    public void setConsentOptionSwitchListener(DcaOptionSwitch.DcaOptionSwitchListener listener) {
        this.optionSwitch.setListener(listener);
    }

    public void setDownloadPdfButtonClickListener(OnClickListener listener) {
        downloadPdfButton.setOnClickListener(listener);
    }

    public void setReferralConsentInfoText(String text) {
        // The HTML is loaded with the app's asset folder as its base URL, so relative links and
        // images resolve against bundled assets.
        this.consentInfoWebView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);
    }

    public void setReferralCreationInfoText(CharSequence text) {
        try {
            textFormatter.setLinkText(creationInfoText, text);
        } catch (InvalidParameterException exception) {
            this.creationInfoText.setText(text);
        }
    }
}
