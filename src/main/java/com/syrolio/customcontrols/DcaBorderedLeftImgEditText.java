/*
 * A text field with an image field on its left and a header above both. It wraps a
 * DcaTransparentEditText for the image and a DcaBorderedEditText for the text, and passes most
 * setters to the text field. It registers itself as the text field's listener. When text is
 * reported, the header and the active styles are shown and the image is marked selected. When the
 * reported text is empty, resetState puts everything back to the inactive look. Each report is
 * passed on to this control's own listener.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

import androidx.core.content.ContextCompat;

public class DcaBorderedLeftImgEditText extends RelativeLayout implements DcaBorderedEditText.DcaBorderedEditTextListener {
    public Context context;

    public DcaBorderedEditText textEditText;
    public DcaTransparentEditText imageEditText;
    public DcaBorderedLeftImgEditTextListener listener;
    public TextView headerTextView;

    public DcaBorderedLeftImgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_bordered_left_img, this);

        headerTextView = findViewById(R.id.header_text_view);
        imageEditText = findViewById(R.id.img_edit_text);
        textEditText = findViewById(R.id.text_edit_text);

        headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorOutlinedTextField));
        // An empty string, unlike null, leaves the inner header visible. The inner header's
        // visibility then follows the inner field's active and inactive states.
        textEditText.setHeaderText("");
        // A GONE footer stays GONE through the inner field's state changes, so the footer never
        // appears.
        textEditText.footerTextView.setVisibility(GONE);
        textEditText.setListener(this);

        resetState();
    }

    // region public methods
    public void setLeftDrawable(int drawableRes) {
        imageEditText.setLeftDrawable(drawableRes);
    }

    public String getSelectedValue() {
        return textEditText.getSelectedValue();
    }

    public void setEditText(CharSequence text) {
        textEditText.setEditText(text);
    }

    public void setEditTextContentDescription(String description) {
        textEditText.setEditTextContentDescription(description);
    }

    public void setEditTextHint(String hint) {
        if (hint != null) {
            textEditText.setEditTextHint(hint);
        }
    }

    public void setHeaderText(String header) {
        if (header != null) {
            headerTextView.setText(header);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setListener(DcaBorderedLeftImgEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the same text_edit_text view that textEditText holds, so this does the same as
     * setEditTextContentDescription.
     */
    public void setEditTextViewContentDescription(String contentDescription) {
        DcaBorderedEditText editText = findViewById(R.id.text_edit_text);
        editText.setEditTextContentDescription(contentDescription);
    }
    // endregion

    public void setInputType(int inputType) {
        textEditText.setInputType(inputType);
    }

    public void setIsPassword(boolean isPassword) {
        textEditText.setIsPassword(isPassword);
    }

    @Override
    public void onTextChanged(DcaBorderedEditText view, String value) {
        // null and "" both count as empty and reset the look. For example, "a" activates it and
        // deleting back to "" resets it.
        boolean isEdit = value != null && value.length() > 0;
        if (isEdit) {
            headerTextView.setVisibility(VISIBLE);
            textEditText.setVisibility(VISIBLE);
            imageEditText.setVisibility(VISIBLE);

            FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
            textEditText.setActiveState();

            imageEditText.setSelected(true);
        } else {
            resetState();
        }

        // The listener is called for empty values as well, after the look has been updated.
        if (listener != null) {
            listener.onValueChanged(this, value);
        }
    }

    public void resetState() {
        // The outer header is hidden but keeps its space. The inner field turns inactive and the
        // image is marked not selected.
        headerTextView.setVisibility(INVISIBLE);
        textEditText.setVisibility(VISIBLE);
        imageEditText.setVisibility(VISIBLE);

        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);

        textEditText.setInactiveState();
        imageEditText.setSelected(false);
    }

    public interface DcaBorderedLeftImgEditTextListener {
        void onValueChanged(DcaBorderedLeftImgEditText view, String value);
    }
}
