/*
 * Builds the referral consent dialog's title, confirm and cancel labels once, at construction,
 * each looked up by a referral type plus a Boolean flag. All text comes from string resources
 * through the given Context. Cancel labels are wrapped as SpannableStrings and passed through
 * FontLoader with a highlight font resource before they are stored.
 */
package app.appointment.detail;

import android.content.Context;
import android.text.SpannableString;

import com.syrolio.webservice.entities.DcaReferralType;
import com.perkbox.medical.R;

import app.ui.appointment.text.SpannableTextHelper;
import app.booking2.FontLoader;
import app.appointment.actions.TrackingContext;

public class ReferralConsentDialogLabels {
    /**
     * Keyed by the pair (referral type, Boolean) and holds three entries: InPerson/false,
     * PlanBenefit/false and PlanBenefit/true. A pair with no entry, such as InPerson/true, returns
     * null from get.
     */
    public final org.apache.commons.collections4.map.MultiKeyMap<Object, CharSequence> cancelLabels = org.apache.commons.collections4.map.MultiKeyMap.multiKeyMap(new org.apache.commons.collections4.map.HashedMap<>());
    /**
     * Only two entries, InPerson/false and PlanBenefit/false; PlanBenefit/true has no confirm
     * label.
     */
    public final org.apache.commons.collections4.map.MultiKeyMap<Object, CharSequence> confirmLabels = org.apache.commons.collections4.map.MultiKeyMap.multiKeyMap(new org.apache.commons.collections4.map.HashedMap<>());
    public final Context context;
    public final SpannableTextHelper formatter;
    public final TrackingContext referralLabelProvider;
    /**
     * Three entries, where InPerson/false and PlanBenefit/false share the same confirm title
     * string.
     */
    public final org.apache.commons.collections4.map.MultiKeyMap<Object, CharSequence> titleLabels = org.apache.commons.collections4.map.MultiKeyMap.multiKeyMap(new org.apache.commons.collections4.map.HashedMap<>());

    public ReferralConsentDialogLabels(Context context, SpannableTextHelper spannableTextHelper, TrackingContext trackingContext) {
        this.context = context;
        this.formatter = spannableTextHelper;
        this.referralLabelProvider = trackingContext;
        this.confirmLabels.put(DcaReferralType.InPerson, Boolean.FALSE, context.getString(R.string.referral_consent_dialog_in_person_confirm_yes));
        this.confirmLabels.put(DcaReferralType.PlanBenefit, Boolean.FALSE, context.getString(R.string.referral_consent_dialog_specialist_confirm_yes));
        this.titleLabels.put(DcaReferralType.InPerson, Boolean.FALSE, context.getString(R.string.referral_consent_dialog_confirm_title));
        this.titleLabels.put(DcaReferralType.PlanBenefit, Boolean.FALSE, context.getString(R.string.referral_consent_dialog_confirm_title));
        this.titleLabels.put(DcaReferralType.PlanBenefit, Boolean.TRUE, context.getString(R.string.referral_consent_dialog_preferred_postcode_title));
        this.cancelLabels.put(DcaReferralType.InPerson, Boolean.FALSE, buildHighlightedLabel(context.getString(R.string.referral_consent_dialog_in_person_confirm_no)));
        this.cancelLabels.put(DcaReferralType.PlanBenefit, Boolean.FALSE, buildHighlightedLabel(context.getString(R.string.referral_consent_dialog_specialist_confirm_no)));
        this.cancelLabels.put(DcaReferralType.PlanBenefit, Boolean.TRUE, buildHighlightedLabel(context.getString(R.string.referral_consent_dialog_internet_hospital_confirm_no)));
    }

    /**
     * Wraps the text in a new SpannableString and passes it to FontLoader.applyFontToSpan with a
     * second string resource and a highlight font resource. It then returns that same span object,
     * so anything the call adds stays on it.
     */
    public final SpannableString buildHighlightedLabel(CharSequence charSequence) {
        SpannableString spannableString = new SpannableString(charSequence);
        FontLoader.applyFontToSpan(spannableString, this.context.getString(R.string.referral_consent_dialog_confirm_no_do_not), R.string.font_text_highlighted);
        return spannableString;
    }
}
