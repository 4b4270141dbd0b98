/*
 * Binds referral consents to RecyclerView rows. Each row is a consent item view built in code from
 * context. At bind time the consent at the row's position supplies the letter text and button
 * visibility, while four parallel lists supply that row's switch, download, info and text
 * listeners by the same position. Those lists need an entry for every position in items, and the
 * text builder, text helper and renderer map must be set before binding, as the subclass
 * constructor does. The last step hands the row to the binder that the renderer map holds for the
 * consent's value.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.detail.ReferralLetterTextBuilder;
import app.appointment.view.ConsentRendererMap;
import app.ui.appointment.text.SpannableTextHelper;
import app.messaging.ActionListener;
import app.widgets.BindingViewHolder;
import referral.letter.view.ReferralConsentItemView;
import referral.letter.view.ReferralConsentView;
import referral.letter.view.ReferralConsentWebViewClient;

import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

import java.util.ArrayList;
import java.util.List;

public class ReferralConsentAdapter extends ItemListAdapter {

    public ReferralLetterTextBuilder referralTextBuilder;
    public SpannableTextHelper textHelper;
    public ConsentRendererMap rendererMap;
    public Context context;

    public List<View.OnClickListener> downloadClickListeners = new ArrayList<>();
    public List<View.OnClickListener> infoClickListeners = new ArrayList<>();
    public List<DcaOptionSwitch.DcaOptionSwitchListener> switchListeners = new ArrayList<>();
    public List<ActionListener> referralTexts = new ArrayList<>();


    @Override
    public View createItemView(ViewGroup viewGroup, int i) {
        ReferralConsentItemView view = new ReferralConsentItemView(context);
        // The view is built in code rather than inflated, so onFinishInflate is called by hand.
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<ReferralConsentView> viewHolder = (BindingViewHolder<ReferralConsentView>) holder;
        ReferralConsentView itemView = viewHolder.view;
        DcaAppointmentReferralConsent referralConsent = ((List<DcaAppointmentReferralConsent>) items).get(position);
        SpannableString referralText = referralTextBuilder.buildReferralLetterText(
                referralConsent.getCreationDate(), referralConsent.getDoctorName());
        itemView.setConsentOptionSwitchListener(switchListeners.get(position));
        itemView.setDownloadPdfButtonClickListener(downloadClickListeners.get(position));
        itemView.setConsentInfoClickListeners(infoClickListeners.get(position));
        // Without an approval request the download button and creation text are hidden. Otherwise
        // they are shown.
        if (!referralConsent.hasReferralApprovalRequest()) {
            itemView.downloadPdfButton.setVisibility(View.GONE);
            itemView.creationInfoText.setVisibility(View.GONE);
        } else {
            itemView.downloadPdfButton.setVisibility(View.VISIBLE);
            itemView.creationInfoText.setVisibility(View.VISIBLE);
        }

        // The doctor name and the row's ActionListener go to the text helper together with the
        // letter text built above from the creation date and doctor name.
        itemView.setReferralCreationInfoText(textHelper.buildClickableText(
                referralText, referralConsent.getDoctorName(), referralTexts.get(position)));

        itemView.consentInfoWebView.setWebViewClient(new ReferralConsentWebViewClient(itemView));
        itemView.consentInfoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The binder is looked up by the consent value, so consentRenderers needs an entry for
        // each value that can appear.
        rendererMap.consentRenderers.get(referralConsent.getConsent()).bindConsent(referralConsent, itemView);
    }

    /**
     * Per-consent step that runs last in onBindViewHolder, after the shared listener, visibility,
     * text and web view setup.
     */
    @FunctionalInterface
    public interface ConsentBinder {
        void bindConsent(DcaAppointmentReferralConsent referralConsent, ReferralConsentView itemView);
    }
}
