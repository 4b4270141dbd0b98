/*
 * Shows a subtitle read from the XML attribute set and exposes an info button that takes a click
 * listener. The constructor obtains the styled attributes, and onFinishInflate reads the first
 * one, sets it through setSubtitleText, and then recycles the array in a finally block.
 */
package appointment.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;

public class SubtitleView extends LinearLayout {
    public ImageButton infoButton;
    public TextView subtitleView;
    public TypedArray attributes;

    public SubtitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // No attribute set means no subtitle to read, so attributes stays null.
        if (attributeSet == null) return;
        attributes = getContext().getTheme()
                .obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS_0035, 0, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            String subtitle = attributes.getString(0);
            setSubtitleText(subtitle);
        } finally {
            attributes.recycle();
        }
    }

    public void setInfoButtonClickListener(View.OnClickListener clickListener) {
        infoButton.setOnClickListener(clickListener);
    }

    /**
     * The font is applied on every call, so text that callers set later gets the same style as the
     * XML subtitle.
     */
    public void setSubtitleText(String subtitle) {
        FontLoader.applyFont(subtitleView, 8);
        subtitleView.setText(subtitle);
    }
}
