package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrolio.webservice.entities.DcaCountry;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.controls.PickerListTouchListener;
import app.ui.controls.PhonePickerItemClickListener;

import java.util.ArrayList;

/**
 * Phone picker control for Create Account screen,
 * uses DcaGreyEditText as phone number holder and
 * DcaGreyPicker to show list of country numeric codes.
 * Phone code picker, phone number input, zero label and footer are shown
 * for collapsed state, the header is hidden.
 * When user opens the picker for phone code, list of codes is shown.
 * While he types in the phone number field, picker list stops to be visible.
 *
 * Only if there is an error, footer changes a color, and error shown under the phone number input.
 */
public class DcaGreyPhonePicker extends RelativeLayout implements DcaGreyPicker.DCaGreyPickerListener, DcaGreyEditText.DcaEditTextListener {

    // CONTROLS
    public TextView headerTextView;
    public DcaGreyPicker phoneCodePicker;
    public DcaGreyEditText phoneEditText;
    public DcaWhiteEditText zeroLabelEditText;
    public TextView footerTextView;
    public ImageButton clearButton;
    public ListView codeListView;
    public Context context;

    // DATA
    public ArrayList<String> countryNames = null;
    public ArrayList<String> dialPrefixes = null;
    public ArrayList<String> countryCodes = null;
    public int preselectedIndex = -1;

    public static final int defaultIndex = 0;

    public boolean errorShown = false;
    public String footerText = null;

    // EVENTS
    public DcaGreyPhonePickerListener listener = null;

    /**
     * Is Valid, we need phone code picker and phone number with both values in order
     * to return valid value
     *
     * @return false, if at least one of inputs is empty, true if both are valid
     */
    public boolean isValid() {
        // The "+" is stripped before the check, so a code picker holding only "+" counts as empty
        // and the control is invalid.
        String prefix = getSelectedPrefixValue();
        String phone = getSelectedPhoneValue();

        return NavigationKt.isNotNullOrEmpty(prefix) && NavigationKt.isNotNullOrEmpty(phone);
    }

    /**
     * Delegate & Listeners
     * Adds/sets/delegation functionality for picker
     */
    public interface DcaGreyPhonePickerListener {
        void onPickerOpened(DcaGreyPhonePicker picker);

        void onInputChanged(DcaGreyPhonePicker picker);

        void onStateChanged(DcaGreyPhonePicker picker);
    }

    public void setListener(DcaGreyPhonePickerListener listener) {
        this.listener = listener;
    }

    public void refreshState() {
        // The selected state depends only on the code picker having a value. An empty phone number
        // still shows the selected state once a code is chosen.
        if (phoneCodePicker.getSelectedValue() != null && phoneCodePicker.getSelectedValue().length() > 0) {
            showSelectedState();
        } else {
            showCollapsedState();
        }

        if (listener != null) {
            listener.onStateChanged(this);
        }
    }

    public DcaGreyPhonePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(getContext()).inflate(R.layout.picker_grey_phone, this, true);

        headerTextView = (TextView) this.findViewById(R.id.header_text_view);
        phoneCodePicker = (DcaGreyPicker) this.findViewById(R.id.phone_code_picker);
        phoneCodePicker.setHeaderText(null);
        phoneCodePicker.hideFooter();
        // The code picker's own list is never shown, because showListState hides it when
        // listAllowed is false. Country names appear in codeListView instead.
        phoneCodePicker.listAllowed = false;
        // Opening, closing and value changes of the code picker are routed back to this control
        // through this listener.
        phoneCodePicker.setListener(this);

        // The inner edit text is looked up by id inside the code picker so that it gets its own
        // content description.
        EditText phoneCodeEditText = phoneCodePicker.findViewById(R.id.edit_text);
        String pickerId = getResources().getString(R.string.create_account_screen_phone_code_edit_text);
        phoneCodeEditText.setContentDescription(pickerId);

        phoneEditText = (DcaGreyEditText) this.findViewById(R.id.phone_edit_text);
        phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEditText.setListener(this);
        phoneEditText.setHeaderText(null);
        phoneEditText.setFooterText(null);
        phoneEditText.hideFooter();

        clearButton = (ImageButton) phoneEditText.findViewById(R.id.clear_btn);

        zeroLabelEditText = (DcaWhiteEditText) this.findViewById(R.id.phone_zero_label_edit_text);
        zeroLabelEditText.setHeaderText(null);
        zeroLabelEditText.setFooterText(null);
        zeroLabelEditText.footerTextView.setVisibility(GONE);
        // The zero label is display only. Its text comes from setZeroLabelText once a code is
        // chosen.
        zeroLabelEditText.setEditableEditText(false);

        footerTextView = (TextView) this.findViewById(R.id.phone_picker_footer_text_view);

        codeListView = (ListView) findViewById(R.id.phone_code_list_view);

        // The control starts collapsed, with the header invisible and the code list gone.
        showCollapsedState();
    }

    /**
     * Picker Listener - opened
     * When the phone code picker gets opened,
     * show the list of codes
     */
    @Override
    public void onPickerOpened(DcaGreyPicker picker) {

        headerTextView.setVisibility(INVISIBLE);
        phoneCodePicker.setVisibility(VISIBLE);
        phoneEditText.setVisibility(VISIBLE);
        zeroLabelEditText.setVisibility(VISIBLE);
        footerTextView.setVisibility(GONE);
        codeListView.setVisibility(VISIBLE);

        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorEditHeader));

        // Because listAllowed is false, this shows only the picker's field styling, not its list.
        phoneCodePicker.showListState(); // Puts the code picker into its list state

        // See if there is data to be preselected
        if (preselectedIndex != -1) {
            // preselectedIndex keeps the row last picked or preselected, so the list scrolls to it
            // every time the picker opens.
            codeListView.smoothScrollToPosition(preselectedIndex);
        }

        if (listener != null) {
            listener.onPickerOpened(this);
        }

        if (listener != null) {
            listener.onInputChanged(this);
        }
    }

    /**
     * Picker Listener - value changed
     * Sets the zero label and shows the selected state on the fields
     */
    @Override
    public void onValueChanged(DcaGreyPicker picker, String value) {
        // Only this control's own code picker updates the zero label and switches to the selected
        // state.
        if (picker == phoneCodePicker) {
            setZeroLabelText(context.getResources().getString(R.string.signup_phone_zero_label));
            showSelectedState();
        }
    }

    @Override
    public void onValueChanged(DcaGreyEditText editText, String value) {
        if (editText == phoneEditText) {

            // Typing a number hides the code list, because the selected state sets codeListView to
            // GONE.
            showSelectedState();
            if (listener != null) {
                listener.onInputChanged(this);
            }
        }
    }

    /**
     * Picker Listener - picker closed
     * Refresh the state of the fields and notify the listener
     */
    @Override
    public void onPickerClosed(DcaGreyPicker picker) {
        refreshState();
    }

    /**
     * Populate picker list with country codes and prefixes
     *
     * @param countryNames   full country names for picker display
     * @param dialPrefixes   dialing prefixes for phone numbers
     * @param countryCodes   country code for each item
     * @param preselectedIdx idx of preselected value, can be done by code as well
     */
    public void setPickerLists(ArrayList<String> countryNames, ArrayList<String> dialPrefixes, ArrayList<String> countryCodes, int preselectedIdx) {

        // The lists are stored before the checks below, so an early return still leaves them
        // available to getSelectedCountryCode and getFullPhoneNumber.
        this.countryNames = countryNames;
        this.dialPrefixes = dialPrefixes;
        this.countryCodes = countryCodes;
        this.preselectedIndex = preselectedIdx;

        // If names or prefixes are null or empty, neither the picker nor the list is populated and
        // no item click listener is attached. countryCodes is not checked here.
        if (countryNames == null || countryNames.size() <= 0) return;
        if (dialPrefixes == null || dialPrefixes.size() <= 0) return;

        // The three lists are parallel: index i of dialPrefixes, countryNames and countryCodes
        // must describe the same country. getSelectedCountryCode reads countryCodes at a
        // dialPrefixes index, so a shorter countryCodes list throws there.
        phoneCodePicker.setPickerValues(this.dialPrefixes);

        if (this.preselectedIndex != -1) {
            phoneCodePicker.setPreselectedValue(this.preselectedIndex);
        }

        CountryNameAdapter adapter = new CountryNameAdapter(this.countryNames);
        codeListView.setAdapter(adapter);
        codeListView.setVerticalScrollBarEnabled(false);

        // The list height is capped at five rows and the rest scroll. For example, with rows of 48
        // px and a 2 px divider, the height is 5*48 + 4*2 + 25 = 273.
        if (adapter.getCount() > 5) {
            int totalHeight = 0;
            for (int i = 0; i < 5; i++) {
                View listItem = adapter.getView(i, null, codeListView);
                // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
                // natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = codeListView.getLayoutParams();
            int totalDividersHeight = codeListView.getDividerHeight() * (5 - 1);
            int scrollbarOffset = 25;
            params.height = totalHeight + totalDividersHeight + scrollbarOffset;
            codeListView.setLayoutParams(params);
            // The touch listener is attached only when the list is capped and can scroll.
            codeListView.setOnTouchListener(PickerListTouchListener.INSTANCE);
        } else {
            int totalHeight = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, codeListView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = codeListView.getLayoutParams();
            // With three rows of 48 px and a 2 px divider, the height is 3*48 + 2*2 + 25 = 173.
            int totalDividersHeight = codeListView.getDividerHeight() * (adapter.getCount() - 1);
            int scrollbarOffset = 25;
            params.height = totalHeight + totalDividersHeight + scrollbarOffset;
            codeListView.setLayoutParams(params);
        }

        codeListView.setOnItemClickListener(new PhonePickerItemClickListener(this));
    }

    public void setPreselectedCode(int preselectedIdx) {
        if (preselectedIdx != -1) {
            phoneCodePicker.setPreselectedValue(preselectedIdx);
            this.preselectedIndex = preselectedIdx;
        }
    }

    public void setPreselectedValues(int preselectedIdx, String preselectedPhoneVal) {
        if (preselectedIdx != -1) {
            phoneCodePicker.setPreselectedValue(preselectedIdx);
            this.preselectedIndex = preselectedIdx;
        }

        phoneEditText.setPreselectedValue(preselectedPhoneVal);
    }

    /**
     * Public methods
     * Extendability, give ability to get current state of the fields
     */
    public String getSelectedPrefixValue() {
        // Every "+" is removed, so "+44" gives "44". A null selected value would throw here.
        return phoneCodePicker.getSelectedValue().replaceAll("[+]", "");
    }

    public String getSelectedCountryCode() {
        int prefixIdx = -1;

        // The row last picked or preselected wins, so countries sharing a dial prefix keep the
        // one chosen; without such a row, the first prefix that matches wins.
        String selectedValue = phoneCodePicker.getSelectedValue();
        if (selectedValue != null && dialPrefixes != null && preselectedIndex >= 0 && preselectedIndex < dialPrefixes.size()
                && selectedValue.equals(dialPrefixes.get(preselectedIndex))) {
            prefixIdx = preselectedIndex;
        } else if (selectedValue != null && selectedValue.length() > 0 && dialPrefixes != null) {
            for (int i = 0; i < dialPrefixes.size(); i++) {
                String v = dialPrefixes.get(i);
                if (selectedValue.equals(v)) {
                    prefixIdx = i;
                    break;
                }
            }
        }

        if (countryCodes != null && prefixIdx != -1) {
            return countryCodes.get(prefixIdx);
        }

        return null;
    }

    /**
     * The prefix is rebuilt from the country code and keeps its "+", unlike
     * getSelectedPrefixValue. For example, "+44" with "123" gives "+44123". With no matched
     * country, only the typed number is returned.
     */
    public String getFullPhoneNumber() {

        String countryCode = getSelectedCountryCode();
        String dialPrefix = "";

        if (NavigationKt.isNotNullOrEmpty(countryCode)) {
            int idx = indexOfCountryCode(countryCode);
            dialPrefix = dialPrefixes.get(idx);
        }

        StringBuilder fullNumber = new StringBuilder(dialPrefix);
        fullNumber.append(getSelectedPhoneValue());

        return fullNumber.toString();
    }

    public String getSelectedPhoneValue() {
        return phoneEditText.getSelectedValue();
    }

    /**
     * Returns the first match, or -1 when either the lists or the code is null or the code is
     * absent.
     */
    public int indexOfCountryCode(String countryCode) {
        if (countryCodes == null || countryCode == null) return -1;

        for (int i = 0; i < countryCodes.size(); i++) {
            if (countryCode.equals(countryCodes.get(i))) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Display & State methods
     * Manage control state internally
     */
    public final void resetFieldStyles() {
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        phoneCodePicker.showDefaultState();
        phoneEditText.showPlainState();
        zeroLabelEditText.setInactiveState();
    }

    /**
     * Show Error State - shows error styles/colors
     */
    public void showErrorState() {
        headerTextView.setVisibility(VISIBLE);
        phoneCodePicker.setVisibility(VISIBLE);
        phoneEditText.setVisibility(VISIBLE);
        zeroLabelEditText.setVisibility(VISIBLE);
        footerTextView.setVisibility(VISIBLE);
        codeListView.setVisibility(GONE);

        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        phoneCodePicker.headerTextView.setVisibility(VISIBLE);
        phoneCodePicker.listView.setVisibility(GONE);
        phoneCodePicker.editText.setVisibility(VISIBLE);
        phoneCodePicker.applyErrorStyle();
        phoneEditText.headerView.setVisibility(VISIBLE);
        phoneEditText.editText.setVisibility(VISIBLE);
        phoneEditText.showErrorState();
    }

    /**
     * Show Selected State
     * Set states on the controls, show footer text, and header text
     * When either of inputs is clicked/enabled and user starts editing
     */
    public void showSelectedState() {
        // The stored footerText replaces whatever is shown, including an error message from
        // setError, and errorShown is cleared.
        if (footerText != null)
            footerTextView.setText(footerText);
        else
            footerTextView.setText("");
        resetFieldStyles();
        errorShown = false;
        headerTextView.setVisibility(VISIBLE);
        phoneCodePicker.setVisibility(VISIBLE);
        phoneEditText.setVisibility(VISIBLE);
        zeroLabelEditText.setVisibility(VISIBLE);
        footerTextView.setVisibility(VISIBLE);
        codeListView.setVisibility(GONE);

        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorEditHeader));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        phoneCodePicker.showActiveState();
        phoneEditText.resetWithFooter();
        zeroLabelEditText.setActiveState();
    }

    /**
     * Show collapsed state, header hidden and code list hidden
     */
    public void showCollapsedState() {
        // The collapsed state leaves the footer text and errorShown as they were.
        headerTextView.setVisibility(INVISIBLE);
        phoneCodePicker.setVisibility(VISIBLE);
        phoneEditText.setVisibility(VISIBLE);
        zeroLabelEditText.setVisibility(VISIBLE);
        footerTextView.setVisibility(VISIBLE);
        codeListView.setVisibility(GONE);
        resetFieldStyles();
    }

    /**
     * Set text and show header
     */
    public void setHeaderText(CharSequence header) {
        // A non-null header only sets the text. Visibility is left to the state methods.
        if (header != null) {
            headerTextView.setText(header);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Set text and show footer
     */
    public void setFooterText(String footer) {
        // A null footer hides the view but keeps the previously stored footerText, which
        // showSelectedState will show again.
        if (footer != null) {
            footerTextView.setText(footer);
            footerText = footer;
        } else {
            footerTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Sets the hint of the phone code field,
     * pass string to the DcaGreyPicker component
     */
    public void setPhoneCodeHint(String hint) {
        if (hint != null) {
            phoneCodePicker.setEditTextHint(hint);
        }
    }
    public void setPhoneEditTextHint(String hint) {
        if (hint != null) {
            phoneEditText.setEditTextHint(hint);
        }
    }

    public void setZeroLabelHint(String hint) {
        if (hint != null) {
            zeroLabelEditText.setEditTextHint(hint);
        }
    }

    public void setMaxLength(int maxLength) {
        phoneEditText.setMaxLength(maxLength);
    }

    public void setZeroLabelText(String text) {
        if (text != null) {
            zeroLabelEditText.setEditTextText(text);
        }
    }

    public void setError(String errorMessage) {
        // The error text is not stored in footerText, so the next showSelectedState replaces it
        // with the normal footer.
        showErrorState();
        footerTextView.setText(errorMessage);
        errorShown=true;
    }

    /**
     * Set right picker values, and codes list content
     * @param countries countries to take names, dial codes and ids from
     */
    public void setPickerValues(ArrayList<DcaCountry> countries) {
        // The first country is always preselected.
        setPickerLists(NavigationKt.countryDialCodesWithNames(countries), NavigationKt.countryDialCodes(countries), NavigationKt.countryIds(countries), defaultIndex);
    }

    public void setContentDescriptionForPhoneNumber(String contentDescription) {
        phoneEditText.setDcaEditTextContentDescription(contentDescription);
    }

    /**
     * Rows are inflated with no view holder and take their count straight from the given list.
     */
    public class CountryNameAdapter extends ArrayAdapter<String> {

        public ArrayList<String> items;

        public CountryNameAdapter(ArrayList<String> dates) {
            super(context, 0, dates);
            this.items = dates;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String item = getItem(position);
            TextView textView;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_picker_grey, parent, false);

            }
            // Lookup view for data population
            textView = (TextView) convertView.findViewById(R.id.val_text_view);
            textView.setText(item);
            // Return the completed view to render on screen
            return convertView;
        }
    };
}
