/*
 * A search box built from a header, an EditText used as an icon, the input EditText, a footer and
 * a delete button, all inflated from one layout. The constructor wires the delete button, the
 * editor action, a text watcher and clicks on the input to listener objects that each receive this
 * control. It also hides the cursor and calls initState. initState shows an idle grey look with
 * the delete button hidden; showState shows the active look with the header, the delete button and
 * a selected icon; setError turns header and footer red. setFooterText remembers footerText and
 * showState restores it.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.ui.controls.SearchClearClickListener;
import app.ui.controls.SearchEditorActionListener;
import app.ui.controls.SearchHintClickListener;
import app.ui.controls.SearchTextWatcher;

import androidx.core.content.ContextCompat;

public class DcaSearchEditText extends RelativeLayout {

    public TextView headerView;
    /**
     * Marked selected by showState and unselected by applyGreyStyle. Every state method here sets
     * it VISIBLE.
     */
    public EditText imageEditText;
    public EditText editTextView;
    public TextView footerView;
    public FrameLayout deleteButton;
    public Context context;
    public DcaSearchEditTextListener listener;
    /**
     * Written back to the footer by showState; while null, showState empties the footer instead.
     */
    public String footerText = null;

    public interface DcaSearchEditTextListener {
        void onSearchTextChanged(DcaSearchEditText control, String searchText);

        void onDeleteClicked(DcaSearchEditText control);
    }

    public DcaSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_search, this);

        headerView = (TextView)findViewById(R.id.header_text_view);
        imageEditText = (EditText)findViewById(R.id.img_edit_text);
        editTextView = (EditText)findViewById(R.id.edit_text);
        footerView = (TextView)findViewById(R.id.footer_text_view);
        deleteButton = (FrameLayout) findViewById(R.id.delete_btn);


        deleteButton.setClickable(true);
        deleteButton.setOnClickListener(new SearchClearClickListener(this));
        editTextView.setOnEditorActionListener(new SearchEditorActionListener(this));
        editTextView.addTextChangedListener(new SearchTextWatcher(this));
        editTextView.setOnClickListener(new SearchHintClickListener(this));
        // The cursor starts hidden, and nothing in this class turns it back on; a caller has to
        // pass true to setCursorVisibilty.
        setCursorVisibilty(false);

        // Must follow the view lookups; it starts the control with the delete button INVISIBLE.
        initState();
    }

    public void setListener(DcaSearchEditTextListener listener) {
        this.listener = listener;
    }

    public void setCursorVisibilty(boolean visible) {
        editTextView.setCursorVisible(visible);
    }

    public void setHeaderText(String text) {
        if (text != null) {
            headerView.setText(text);
        } else {
            headerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setFooterText(String text) {
        if (text != null) {
            footerView.setText(text);
            this.footerText = text;
        } else {
            // Null hides the footer but keeps footerText, so showState still writes the earlier
            // text into the hidden view.
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setInputType(int type) {
        editTextView.setInputType(type);
    }

    public void setEditTextHint(String hint) {
        if (null != hint) {
            editTextView.setHint(hint);
        }
    }

    public void setPreselectedValue(String value) {
        editTextView.setText(value);
        // A preselected value goes straight to the active look, which also shows the delete
        // button.
        showState();
    }

    public void setMaxLength(int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        // Replaces all existing filters, including any from the layout, with one length filter.
        editTextView.setFilters(filterArray);
    }

    public String getHeaderText() {
        return headerView.getText().toString();
    }

    public String getSelectedValue() {
        return editTextView.getText().toString();
    }


    public void showState() {
        if (footerText != null) {
            footerView.setText(footerText);
        } else {
            footerView.setText("");
        }
        // applyGreyStyle greys the text and deselects the icon, but the lines below override both,
        // so what lasts from it is the font step.
        applyGreyStyle();

        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        imageEditText.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);

        if (footerView.getVisibility() == View.GONE)
            footerView.setVisibility(View.GONE);
        else
            footerView.setVisibility(View.VISIBLE);


        applyFonts();

        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        // The icon's selected state marks the active look; applyGreyStyle clears it again.
        imageEditText.setSelected(true);
        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    public void initState() {
        headerView.setVisibility(View.INVISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        imageEditText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the delete button's space, so the layout does not shift when showState
        // reveals it.
        deleteButton.setVisibility(View.INVISIBLE);
        if (footerView.getVisibility() == View.GONE)
            footerView.setVisibility(View.GONE);
        else
            footerView.setVisibility(View.VISIBLE);
        applyGreyStyle();

    }

    public final void applyFonts() {
        FontLoader.applyFontToTextView(headerView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editTextView, R.string.font_text_regular);
    }

    public final void applyGreyStyle() {

        applyFonts();
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        imageEditText.setSelected(false);
        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    public void setError(String error) {

        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        imageEditText.setVisibility(View.VISIBLE);
        // Unlike showState, setError leaves the delete button's visibility and the icon's selected
        // state as the previous state set them.
        footerView.setVisibility(View.VISIBLE);

        applyFonts();
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));
        // The error replaces what the footer shows while footerText is kept, so a later showState
        // restores the earlier text.
        footerView.setText(error);
    }

    public EditText getEditTextView() {
        return editTextView;
    }


}
