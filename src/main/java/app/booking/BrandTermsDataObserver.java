/*
 * Handles the loaded brand on the cancel-appointment screen. When the brand has a terms link, it
 * shows the cancellation message and makes the terms phrase inside it clickable, opening that link
 * through a listener. When the link is null or empty, the message keeps the visibility it already
 * had.
 */
package app.booking;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaBrand;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

/**
 * The Brand terms data observer.
 */
public class BrandTermsDataObserver extends SingleViewObserver {
    public final CancelAppointmentActivity activity;

    /**
     * Instantiates a new Brand terms data observer.
     *
     * @param activity    the activity
     * @param data        the data
     */
    public BrandTermsDataObserver(CancelAppointmentActivity activity, ErrorHandlingView data) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        DcaBrand brand = (DcaBrand) value;
        // The link is read once for the check and again for the listener, so both use the same
        // brand value.
        if (NavigationKt.isNotNullOrEmpty(brand.getTermsAndConditionsLink())) {
            CancelAppointmentActivity activity = this.activity;
            String link = brand.getTermsAndConditionsLink();

            TextView cancelAppointmentMessage = activity.findViewById(R.id.cancel_appointment_message);
            cancelAppointmentMessage.setVisibility(View.VISIBLE);

            String termsText = activity.getResources().getString(R.string.cancel_appointment_message);
            SpannableString ss = new SpannableString(termsText);
            String termsAndCondition = activity.getString(R.string.activity_contact_preferences_terms_and_conditions);
            TermsLinkListener linkAction = new TermsLinkListener(activity, link);
            // The presenter gets the message view, the full message text, the phrase to make
            // clickable, taken from the terms and conditions string, and the listener to run on
            // tap.
            activity.loaderPresenter.setClickableText(cancelAppointmentMessage, ss, termsAndCondition, linkAction);
        }
    }
}
