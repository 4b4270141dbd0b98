/*
 * A row control with a photo on the left, a label, an add button, and optional proof views with an
 * upload button. Both constructors inflate the layout from getLayoutResource, so a subclass can
 * swap the layout. Both then cache the child views in public fields through findViews. The XML
 * constructor also reads the label, font and a selected flag from attributes. Clicks set on the
 * row go to the inner add button. The photo is set from a Base64 string and shown as a circle.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.lifecycle.NavigationKt;
import app.lifecycle.StyleableAttrs;
import app.appointment.binding.PhotoUtils;

public class DcaAddItemButtonWithLeftImage extends LinearLayout {
    public Button addButton;
    public TextView buttonText;
    public ImageView photoImageView;
    public DcaBlueButton uploadDocumentButton;
    public LinearLayout privelixLayout;
    public TextView privelixTitle;
    public TextView privelixContent;
    public Context context;

    /**
     * Constructor for code. inflate with a root attaches the layout and returns that root, so the
     * id is set on this control itself.
     */
    public DcaAddItemButtonWithLeftImage(final Context context, final int id) {
        super(context);

        this.context = context;

        final View layout = LayoutInflater.from(getContext()).inflate(this.getLayoutResource(), this);

        layout.setId(id);

        findViews();
    }

    /**
     * Any id missing from the inflated layout leaves its field null. Only the upload button is
     * null-checked before use, so a replacement layout must still contain the add button, label
     * and photo views.
     */
    public final void findViews() {
        addButton = findViewById(R.id.add_button);
        buttonText = findViewById(R.id.button_text);
        photoImageView = findViewById(R.id.profile_photo_img_view);
        privelixLayout = findViewById(R.id.proof_of_privelix_layout);
        privelixTitle = findViewById(R.id.proof_of_privelix_title);
        privelixContent = findViewById(R.id.proof_of_privelix_content);
        uploadDocumentButton = findViewById(R.id.upload_document_button);
    }

    public DcaAddItemButtonWithLeftImage(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(getContext()).inflate(this.getLayoutResource(), this);

        findViews();

        // Attribute indices: 0 is the selected flag (default false), 1 is the label, 2 is the font
        // string resource (default font_museo_sans_300).
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_0024_0225, 0, 0);

        try {
            final String buttonText = a.getString(1);
            final int fontRes = a.getResourceId(2, R.string.font_museo_sans_300);
            final boolean isSelected = a.getBoolean(0, false);

            if (isSelected) {
                applySelectedStyle();
            }

            this.setButtonText(buttonText, fontRes);
        } finally {
            a.recycle();
        }
    }

    /**
     * Called from both constructors, before any subclass fields are set up, so an override must
     * return a constant.
     */
    public int getLayoutResource() {
        return R.layout.button_add_item;
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
    }

    public void setOnUploadPrivelixDocumentButtonClickListener(View.OnClickListener listener) {
        if (null != uploadDocumentButton) {
            uploadDocumentButton.setOnClickListener(listener);
        }
    }

    /**
     * A null string leaves the current photo and background as they are. Otherwise a circular
     * border background is set and the decoded bitmap is shown cropped to a circle.
     */
    public void setPhoto(String base64Encoded) {
        if (base64Encoded != null) {
            photoImageView.setBackground(getResources().getDrawable(R.drawable.get_started_border_circle));

            final Bitmap bitmap = NavigationKt.decodeBase64Bitmap(base64Encoded);

            PhotoUtils.setCircularBitmap(context, photoImageView, bitmap);
        }
    }

    /**
     * Shows or hides the add button at the end of the row, which rows that open another screen
     * show as their arrow.
     */
    public void setArrowVisible(boolean visible) {
        addButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the row as chosen: white label, add button selected, green rounded background.
     */
    public void applySelectedStyle() {
        buttonText.setTextColor(getResources().getColor(R.color.colorWhite));
        addButton.setSelected(true);
        addButton.setBackground(getContext().getDrawable(R.drawable.selector_green_rounded_btn));
    }

    /**
     * @deprecated
     * This function sets the button text style programmatically.
     */
    @Deprecated
    public void setButtonTextWithStyle(final String buttonText, final int fontRes) {
        FontLoader.applyFont(this.buttonText, fontRes);

        this.buttonText.setText(buttonText);
    }

    /**
     * Passing null text clears the label, but the font is still applied.
     */
    public void setButtonText(final CharSequence buttonText, final int fontRes) {
        FontLoader.applyFontToTextView(this.buttonText, fontRes);

        this.buttonText.setText(buttonText);
    }

    @Deprecated
    public final void applyStateStyle(boolean isSelected) {
        buttonText.setTextColor(getResources().getColor(R.color.colorWhite));
        addButton.setSelected(true);

        if (isSelected) {
            addButton.setBackground(getContext().getDrawable(R.drawable.selector_green_rounded_btn));
        } else {
            addButton.setBackground(getContext().getDrawable(R.drawable.selector_red_rounded_btn_get_started));
        }
    }
}
