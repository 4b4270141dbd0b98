/*
 * Shows a message for an empty list, read from the XML attribute set when the view is inflated
 * from a layout. The constructor obtains the styled attributes, and onFinishInflate reads the
 * first one, applies a font to the message view, sets the text, and then recycles the array.
 */
package appointment.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;

public class EmptyItemView extends RelativeLayout {
    public TextView messageView;
    public TypedArray attributes;

    public EmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Without an XML attribute set there is nothing to read, so attributes stays null.
        if (attributeSet == null) return;
        attributes = getContext().getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS_022D, 0, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            String message = attributes.getString(0);
            setEmptyItemMessage(message);
        } finally {
            // Recycling in finally returns the TypedArray even if setting the message throws.
            attributes.recycle();
        }
    }

    private void setEmptyItemMessage(String message) {
        FontLoader.applyFont(messageView, 4);
        messageView.setText(message);
    }
}
