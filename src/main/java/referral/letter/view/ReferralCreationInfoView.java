/*
 * Layout that shows a referral's creation info with a PDF download button. Its widget and helper
 * fields are public and are never assigned here, so other code must set them before the setters
 * run.
 */
package referral.letter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;

import app.ui.appointment.text.SpannableTextHelper;

import java.security.InvalidParameterException;

public class ReferralCreationInfoView extends LinearLayout {
    public ContentTextView creationInfoText;
    public DcaBlueBorderedTransparentButton downloadPdfButton;
    public ContentTextView headerText;
    public SpannableTextHelper textFormatter;

    public ReferralCreationInfoView(Context context) {
        super(context);
    }

    public void setDownloadPdfButtonClickListener(OnClickListener listener) {
        downloadPdfButton.setOnClickListener(listener);
    }

    public void setReferralCreationInfoText(CharSequence text) {
        try {
            // setLinkText is tried first; on InvalidParameterException the text is set plainly, so
            // the words still appear, without links.
            textFormatter.setLinkText(creationInfoText, text);
        } catch (InvalidParameterException exception) {
            this.creationInfoText.setText(text);
        }
    }

    public ReferralCreationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
