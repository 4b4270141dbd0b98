/*
 * A LinearLayout button with header and body texts, plus a reference to the currently selected
 * inner pharmacy button. The setters write text straight into the header and body views. The
 * selected inner button is only stored and returned, never altered here.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

public class PharmacyButtonView extends LinearLayout {

    public TitleTextView titleView;
    public ContentTextView bodyView;
    /**
     * Null until setSelectedPharmacyInnerButton is called. Setting it changes no view's state.
     */
    public PharmacyInnerButtonView selectedInnerButton;

    public PharmacyButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextView getButtonBody() {
        return bodyView;
    }

    public TitleTextView getButtonHeader() {
        return titleView;
    }

    public PharmacyInnerButtonView getSelectedPharmacyInnerButton() {
        return selectedInnerButton;
    }

    public void setButtonBody(CharSequence charSequence) {
        bodyView.setText(charSequence);
    }

    public void setButtonHeader(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

    public void setSelectedPharmacyInnerButton(PharmacyInnerButtonView view) {
        selectedInnerButton = view;
    }

}
