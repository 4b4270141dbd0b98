/*
 * Custom row layout that shows a title taken from styled XML attributes and a value set from code.
 * The constructor obtains the attribute array, and onFinishInflate() reads index 0 as the title
 * and then recycles the array.
 */
package app.ui.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

import app.lifecycle.StyleableAttrs;

public class PaymentDetailsView extends RelativeLayout {

    public TitleTextView titleView;
    public ContentTextView contentView;
    public TypedArray attributes;

    public PaymentDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without XML attributes, no array is obtained and attributes stays null.
        if (attrs == null) {
            return;
        }

        attributes =
                getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_019A, 0, 0);

    }

    private void setPaymentDetailsName(String name) {
        titleView.setText(name);
    }

    public void setPaymentDetailsValue(String value) {
        contentView.setText(value);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // The finally block recycles the array even if setting the title throws.
        try {
            setPaymentDetailsName(attributes.getString(0));
        } finally {
            attributes.recycle();
        }
    }
}
