/*
 * Referral consent list item that inflates its own layout and fills the inherited widget fields
 * through an AndroidAnnotations notifier. The constructor registers the item as a view-changed
 * listener on its own OnViewChangedNotifier and creates the text helper. onFinishInflate then
 * inflates list_item_referral_consent once and fires that notifier, which calls onViewChanged to
 * look up each child by id. The widget fields stay null until then, so the ReferralConsentView
 * setters need onFinishInflate to have run first.
 */
package referral.letter.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.appointment.text.ViewSpannableTextHelper;

public final class ReferralConsentItemView extends ReferralConsentView implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewInjector;
    /**
     * This flag lets onFinishInflate inflate the layout and bind the fields only once, even if it
     * is called again.
     */
    public boolean initialized = false;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            inflate(this.getContext(), R.layout.list_item_referral_consent, this);
            this.viewInjector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast assumes the layout declares that id with that widget type; a type mismatch
        // throws ClassCastException, and a missing id leaves the field null.
        optionSwitch = (DcaOptionSwitch) finder.internalFindViewById(R.id.consent_option_switch);
        creationInfoText = (ContentTextView) finder.internalFindViewById(R.id.referral_creation_info_text_view);
        downloadPdfButton = (DcaBlueBorderedTransparentButton) finder.internalFindViewById(R.id.download_pdf_button);
        openConsentInfoButton = (DcaBlueButton) finder.internalFindViewById(R.id.consent_open_consent_info_button);
        promptContentLayout = (LinearLayout) finder.internalFindViewById(R.id.consent_prompt_content_layout);
        whyDoThisText = (TitleTextView) finder.internalFindViewById(R.id.why_do_this_text_view);
        specialtyText = (TitleTextView) finder.internalFindViewById(R.id.consent_doctor_specialty_text_view);
        consentInfoWebView = (WebView) finder.internalFindViewById(R.id.referral_consent_info_web_view);
    }

    public ReferralConsentItemView(Context context) {
        super(context);
        this.viewInjector = new OnViewChangedNotifier();
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Context viewContext = this.getContext();
        textFormatter = new ViewSpannableTextHelper(viewContext);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }
}
