package referral.letter.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.webservice.entities.DcaAppointmentGpReferral;
import com.perkbox.medical.R;

import app.messaging.ActionListener;
import app.appointment.detail.ReferralLetterTextBuilder;
import app.ui.appointment.text.SpannableTextHelper;

public class ReferralLetterView extends LinearLayout {
    public DcaAppointmentGpReferral referral;
    public SpannableTextHelper textFormatter;
    public ReferralLetterTextBuilder presenter;
    public ReferralCreationInfoView creationView;
    public ActionListener callback;

    public ReferralLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the creation line with the doctor's name as a clickable span that fires callback. A
     * null referral or null doctor name shows the fixed resource text instead and clears any
     * earlier referral and callback.
     */
    public void bindReferral(DcaAppointmentGpReferral referral, ActionListener callback) {
        if (referral != null && referral.getDoctorName() != null) {
            this.referral = referral;
            this.callback = callback;
            String doctorName = referral.getDoctorName();
            String creationTime = referral.getCreationDate();
            SpannableString referralLetterClickableText = presenter.buildReferralLetterText(creationTime, doctorName);
            CharSequence creationInfoText = textFormatter.buildClickableText(referralLetterClickableText, doctorName, callback);
            setReferralCreationInfoText(creationInfoText);
        } else {
            this.referral = null;
            this.callback = null;
            setReferralCreationInfoText(getContext().getText(R.string.referral_letter_created_date_doctor));
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Redrawing rebinds the current referral when it has a doctor name, so the text is rebuilt
        // on every invalidate.
        if (referral != null) {
            bindReferral(referral, callback);
        }
    }

    public void setDownloadPdfButtonOnClickListener(View.OnClickListener clickListener) {
        this.creationView.setDownloadPdfButtonClickListener(clickListener);
    }

    public void setReferralCreationInfoText(CharSequence text) {
        this.creationView.setReferralCreationInfoText(text);
    }
}
