/*
 * Abstract base for banners that take a title and message from XML attributes and hand them to
 * subclass setters once the layout's children exist. The constructor obtains the styled
 * attributes, and onFinishInflate reads them, recycles the array and forwards any non-null values.
 * Subclasses decide how the title, the message and the button listener map onto their own child
 * views.
 */
package banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.lifecycle.StyleableAttrs;

public abstract class BannerView extends RelativeLayout {
    public String title;
    public String message;
    public TypedArray attributes;

    public BannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (attributeSet != null) {
            attributes = context.getTheme()
                    .obtainStyledAttributes(attributeSet, StyleableAttrs.ATTRS_004F_0050, 0, 0);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // attributes is null when the view is built without an attribute set, and also after the
        // first pass, because it is cleared once recycled.
        if (attributes != null) {

            // In this attribute set, index 1 holds the title and index 0 holds the message.
            title = attributes.getString(1);
            message = attributes.getString(0);
            attributes.recycle();
            attributes = null;

            // Values missing from the XML stay null and leave the subclass views untouched.
            if (title != null) {
                setBannerTitle(title);
            }
            if (message != null) {
                setBannerMessage(message);
            }

        }
    }

    public abstract void setBannerTitle(String title);

    public abstract void setBannerMessage(String message);

    public abstract CharSequence getBannerTitle();

    public abstract CharSequence getBannerMessage();

    public abstract void setOnBannerButtonClickListener(View.OnClickListener listener);

    /**
     * Does nothing by default, and subclasses that have a close button override it.
     */
    public void setOnCloseButtonClickListener(View.OnClickListener listener) {

    }

}
