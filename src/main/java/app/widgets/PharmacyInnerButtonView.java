/*
 * A LinearLayout with a header text view and a body text view. The getters expose those views and
 * the setters write text straight into them. Instances of this class are what PharmacyButtonView
 * records as its selected inner button.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

public class PharmacyInnerButtonView extends LinearLayout {

    public TitleTextView titleView;
    public ContentTextView bodyView;

    public PharmacyInnerButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentTextView getButtonBody() {
        return bodyView;
    }

    public TitleTextView getButtonHeader() {
        return titleView;
    }

    public void setButtonBody(CharSequence charSequence) {
        bodyView.setText(charSequence);
    }

    public void setButtonHeader(CharSequence charSequence) {
        titleView.setText(charSequence);
    }

}
