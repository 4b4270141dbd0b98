/*
 * A LinearLayout that shows a button label in a child TextView. The constructor reads its styled
 * attributes from XML. onFinishInflate then takes the label from the first entry of
 * StyleableAttrs.ATTRS_004E, applies the highlighted font and recycles the attributes. Enabling or
 * disabling the view applies the same state to every descendant view.
 */
package app.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;

public class TextButtonView extends LinearLayout {
    public TextView textView;
    public TypedArray attributes;

    public TextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without XML attributes, attributes stays null, and onFinishInflate reads it without a
        // null check. The view therefore relies on being inflated from XML with attrs.
        if (attrs == null) {
            return;
        }

        attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttrs.ATTRS_004E,
                0, 0
        );
    }

    /**
     * Walks the tree depth first: each child gets the state, then its own children do. A view that
     * is not a ViewGroup ends the recursion, and the view passed in is not changed itself.
     */
    public final void setChildrenEnabled(View view, boolean enabled){

        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for(int i=0; i < childCount; i++){
                View v = ((ViewGroup) view).getChildAt(i);
                v.setEnabled(enabled);
                setChildrenEnabled(v, enabled);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled){
        // super changes only this layout; the recursive call then carries the state down to every
        // nested view.
        super.setEnabled(enabled);
        setChildrenEnabled(this,enabled);
    }

    public CharSequence getButtonText() {
        return textView.getText();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        try {
            // getString returns null when the attribute is absent, and setText then shows no text.
            String buttonText = attributes.getString(0);

            setupButtonText(buttonText);
        } finally {
            // The finally block recycles the array even if setup throws. After this point the
            // array must not be read again.
            attributes.recycle();
        }

    }

    public void setupButtonText(String buttonText){
        // textView must already be non-null when this runs, because it is used directly.
        FontLoader.applyFontToTextView(textView, R.string.font_text_highlighted);
        textView.setText(buttonText);
    }
}
