package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;
import app.ui.controls.PickerClickListener;
import app.ui.controls.PickerItemClickListener;
import app.ui.controls.PickerListTouchListener;
import app.ui.controls.ScrollHelper;

import java.util.ArrayList;

/**
 * Picker field with a list of values to choose from.
 * <p>
 * Field has the states: default, active, picker open and error.
 * - Default state for field - grey color, default font
 * - Active state - header is shown, footer colored
 * - Picker Open - shows list of values to choose from, with the height
 * of at most 5 items, scrolling the others
 * <p>
 * isValid provides validation if the input field is valid or not
 */
public class DcaGreyPicker extends RelativeLayout {
    public TextView headerTextView;
    public ListView listView;
    public EditText editText;
    public TextView footerTextView;
    public Context context;

    public ArrayList<ScrollHelper> pickerItems = null;
    public int preselectedIndex = -1;

    public boolean editing = false;
    public boolean errorShown = false;
    public boolean enabled = true;
    public boolean listAllowed = true;
    public boolean footerHidden = false;

    public DCaGreyPickerListener listener;

    public String footerString = null;
    // text the picker goes back to when its form is reset; null leaves it empty
    public String defaultText = null;

    public static final int defaultIndex = 0;


    /**
     * Delegate & Listeners
     * Adds/sets/delegation functionality for picker
     */
    public interface DCaGreyPickerListener {
        void onPickerOpened(DcaGreyPicker picker);

        void onPickerClosed(DcaGreyPicker picker); // Restore original state

        void onValueChanged(DcaGreyPicker picker, String val);
    }

    public void setListener(DCaGreyPickerListener listener) {
        this.listener = listener;
    }

    public DcaGreyPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.picker_grey, this, true);

        headerTextView = (TextView) this.findViewById(R.id.header_text_view);
        editText = (EditText) this.findViewById(R.id.edit_text);
        listView = (ListView) this.findViewById(R.id.values_list_view);
        footerTextView = (TextView) this.findViewById(R.id.footer_text_view);

        // Sets the default inactive state
        showDefaultState();

        // Attribute indices are 0 for footer, 1 for header and 2 for hint. The TypedArray is
        // recycled even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_024D_024F, 0, 0);
        try {
            String hint = a.getString(2);
            String headerText = a.getString(1);
            String footerText = a.getString(0);
            setEditTextHint(hint);
            setHeaderText(headerText);
            setFooterText(footerText);
        } finally {
            a.recycle();
        }
    }

    /**
     * Finishes editing and tells the listener that the picker got closed
     */
    public void finishEditing() {
        // Closing the picker leaves the field active only if a value is shown, otherwise it
        // returns to default. The listener is told after the state is applied.
        if (editText.getText() != null && editText.getText().length() > 0) {
            this.showActiveState();
        } else {
            this.showDefaultState();
        }

        editing = false;

        if (listener != null) {
            listener.onPickerClosed(this);
        }
    }

    /**
     * Public Methods
     * Hides the footer in every state
     */
    public void hideFooter() {

        // footerHidden keeps the footer GONE in every later state except showErrorState, which
        // forces it VISIBLE.
        footerHidden = true;
        footerTextView.setVisibility(GONE);
    }

    /**
     * Display & State methods
     * Manage control state internally
     */
    public final void populateList() {

        // With no items the field gets no click listener, so tapping it cannot open the list.
        if (pickerItems == null || pickerItems.size() <= 0) return;

        editText.setOnClickListener(new PickerClickListener(this));

        PickerItemAdapter adapter = new PickerItemAdapter(pickerItems);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);

        // The height rule is the same as the phone code list: at most five rows plus four dividers
        // plus 25 px, with touch handling only when capped.
        if (adapter.getCount() > 5) {
            int totalHeight = 0;
            for (int i = 0; i < 5; i++) {
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int totalDividersHeight = listView.getDividerHeight() * (5 - 1);
            int scrollbarOffset = 25;
            params.height = totalHeight + totalDividersHeight + scrollbarOffset;
            listView.setLayoutParams(params);
            listView.setOnTouchListener(PickerListTouchListener.INSTANCE);
        } else {
            int totalHeight = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int totalDividersHeight = listView.getDividerHeight() * (adapter.getCount() - 1);
            int scrollbarOffset = 25;
            params.height = totalHeight + totalDividersHeight + scrollbarOffset;
            listView.setLayoutParams(params);
        }

        listView.setOnItemClickListener(new PickerItemClickListener(this));

        // setValue resets preselectedIndex to -1, so a preselection is applied once and is not
        // reapplied by later calls.
        if (preselectedIndex != -1) {
            setPreselectedValue(preselectedIndex);
        }
    }

    /**
     * State - Default state
     * HEADER: hidden from view
     * PICKER: shows value and hint (if no value)
     * FOOTER: same color as body text, if exists text
     */
    public void showDefaultState() {

        headerTextView.setVisibility(INVISIBLE);
        listView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);

        if (footerTextView != null) {
            if (footerHidden) {
                footerTextView.setVisibility(GONE);
            } else {
                // Text length decides visibility. INVISIBLE keeps the footer's space in the layout
                // so the field does not shift.
                if (footerTextView.length() > 0)
                    footerTextView.setVisibility(VISIBLE);
                else
                    footerTextView.setVisibility(INVISIBLE);
            }
        }

        applyDefaultStyle();
    }

    /**
     * State - Active state
     * HEADER: visible
     * TEXT: if no value, hint
     * LIST: hidden, until user clicks
     * FOOTER: shown, if exists text
     */
    public void showActiveState() {

        headerTextView.setVisibility(VISIBLE);
        listView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);

        if (footerTextView != null) {
            if (footerHidden) {
                footerTextView.setVisibility(GONE);
            } else {
                if (footerTextView.length() > 0)
                    footerTextView.setVisibility(VISIBLE);
                else
                    footerTextView.setVisibility(INVISIBLE);
            }
        }

        applyFonts();

        headerTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_primary_text_no_pressed));
        editText.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_toggle_disabled));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        Drawable dr = context.getDrawable(R.drawable.ico_arrow_bottom);

        dr.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));

        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
    }

    /**
     * State - Picker state
     * HEADER: hidden
     * TEXT: if no value, hint
     * LIST: shown when enabled and allowed, can have scroll inside if many items
     * FOOTER: hidden
     */
    public void showListState() {

        headerTextView.setVisibility(INVISIBLE);
        // The list appears only when the picker is enabled and listAllowed is true. Otherwise only
        // the field is restyled.
        if (enabled && listAllowed) {
            listView.setVisibility(VISIBLE);
        } else {
            listView.setVisibility(GONE);
        }

        editText.setVisibility(VISIBLE);

        if (footerHidden) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(INVISIBLE);
        }

        applyFonts();

        headerTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_primary_text_no_pressed));
        editText.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_toggle_disabled));
        editText.setBackground(context.getDrawable(R.drawable.white_bottom_border_edit_text));
        Drawable dr = context.getDrawable(R.drawable.ico_arrow_bottom);
        dr.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
    }

    /**
     * State - Error state
     * HEADER: visible, negative color
     * Picker: shows selected value
     * list: hidden
     * FOOTER: shown in red
     */
    public void showErrorState() {
        headerTextView.setVisibility(VISIBLE);
        listView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        footerTextView.setVisibility(VISIBLE);
        applyErrorStyle();
    }

    /**
     * Control statements
     * Valid when no error is shown and a value is selected
     */
    public boolean isValid() {

        // In this class only setError changes errorShown, so after an error the picker stays
        // invalid until errorShown is cleared from outside.
        if (errorShown) return false;

        return (editText != null
                && !errorShown
                && !editText.getText().toString().isEmpty());
    }

    /**
     * Field return value that is selected now
     **/
    public String getSelectedValue() {
        // This returns the shown text, which is "" when nothing has been picked.
        return editText.getText().toString();
    }


    /**
     * Helper - apply fonts on internal views
     */
    public final void applyFonts() {
        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
    }

    /**
     * Helpers - set styles/colors
     */
    public final void applyErrorStyle() {
        applyFonts();
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_toggle_disabled));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));
        Drawable dr = context.getDrawable(R.drawable.ico_arrow_bottom);
        dr.setTint(ContextCompat.getColor(getContext(), R.color.selector_negative_with_tapping));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
    }

    public final void applyDefaultStyle() {
        applyFonts();
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        Drawable dr = context.getDrawable(R.drawable.ico_arrow_bottom);
        dr.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
    }

    /**
     * Sets the picker items and fills the list with them
     */
    public void setPickerItems(ArrayList<ScrollHelper> items) {

        // The list passed in by the previous call is dropped without being changed, since its
        // caller may still hold it. The new list is then kept by reference.
        if (pickerItems == null) {
            pickerItems = new ArrayList<ScrollHelper>();
        }

        pickerItems = items;
        populateList();
    }

    public void setPickerValues(ArrayList<String> items) {

        if (pickerItems == null) {
            pickerItems = new ArrayList<ScrollHelper>();
        } else {
            pickerItems.clear();
        }

        // items must not be null. Every value is added as an enabled item.
        for (String selectedItem : items) {
            pickerItems.add(new ScrollHelper(selectedItem, true, null));
        }

        populateList();
    }

    public void setPreselectedValue(int preselectedIdx) {

        String preselectedVal = null;
        // pickerItems must already be set, or this throws. An out-of-range index is ignored and
        // leaves the value unchanged.
        if (preselectedIdx >= 0 && preselectedIdx < pickerItems.size()) {
            preselectedVal = pickerItems.get(preselectedIdx).getValue();
            this.preselectedIndex = preselectedIdx;
        }

        if (preselectedVal != null) {
            setValue(preselectedVal);
        }
    }

    /**
     * Setting a value programmatically does not notify the listener.
     */
    public void setValue(String valueToShow) {
        this.editText.setText(valueToShow);
        this.preselectedIndex = -1;
        showActiveState();
        editing = false;
    }

    public void setHeaderText(CharSequence headerText) {
        if (headerText != null) {
            headerTextView.setText(headerText);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setFooterText(CharSequence footerText) {
        if (footerText != null) {
            footerTextView.setText(footerText);
            footerString = footerText.toString();
        } else {
            footerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setEditTextHint(CharSequence hintText) {
        if (hintText != null) {
            editText.setHint(hintText);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        editText.setEnabled(enabled);
        headerTextView.setEnabled(enabled);
    }

    public void setError(String errorMessage) {
        // The error state is applied first, then the footer text is replaced, then the flag that
        // makes isValid false is set.
        showErrorState();
        footerTextView.setText(errorMessage);
        errorShown = true;
    }

    /**
     * Basic picker adapter to show values
     */
    public class PickerItemAdapter extends ArrayAdapter<ScrollHelper> {
        public ArrayList<ScrollHelper> items;

        public PickerItemAdapter(ArrayList<ScrollHelper> dates) {
            super(context, 0, dates);
            this.items = dates;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            ScrollHelper item = getItem(position);
            TextView textView;
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_picker_grey, parent, false);
                textView = (TextView) convertView.findViewById(R.id.val_text_view);
                // The TextView is cached in the tag so recycled rows skip findViewById.
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }

            FontLoader.applyFontToTextView(textView, R.string.font_picker_value);
            // Populate the data into the template view using the data object
            textView.setText(item.getValue());
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_color_toggle_disabled));
            // Items flagged as disabled are drawn with the disabled colour from the selector.
            textView.setEnabled(item.enabled);
            // Return the completed view to render on screen
            return convertView;
        }
    }

}
