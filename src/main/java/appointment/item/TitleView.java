/*
 * Shows a title read from the first entry of its XML attribute set. The constructor obtains the
 * styled attributes. onFinishInflate reads the title, applies a font, sets the text, and recycles
 * the array in finally so it is released even if setting the text throws.
 */
package appointment.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;

public class TitleView extends RelativeLayout {
    public TextView titleView;
    public TypedArray attributes;

    public TitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet == null) return;
        attributes = getContext().getTheme()
                .obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS_0036, 0, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            String title = attributes.getString(0);
            setTitleText(title);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * This is public so callers can change the title after inflation, with the same font applied.
     */
    public void setTitleText(String title) {
        FontLoader.applyFont(titleView, 6);
        titleView.setText(title);
    }
}
