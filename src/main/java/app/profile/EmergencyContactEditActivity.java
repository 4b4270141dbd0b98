/*
 * Screen for adding or editing one emergency contact, with a name field and a phone picker. In
 * edit mode the contact at contactIndex in contacts fills the fields, and the save button appears
 * once a field differs from that stored contact; in add mode it appears once either field holds
 * text. onStart shows the loader and subscribes a CountriesObserver to the country list, and
 * onStop cancels the presenter's tasks. Server errors go to the matching field or to a general
 * error.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.AppointmentSession;
import app.booking2.CountryRepositoryApi;
import app.booking2.SyncTask;
import net.quavotia.ApiException;

import java.util.ArrayList;

@SuppressLint("Registered")
public class EmergencyContactEditActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener, DcaGreyPhonePicker.DcaGreyPhonePickerListener {

    public static final int noneValue = 0;

    //VIEWS
    public DcaScrollView scrollView;
    public RelativeLayout layout;
    public Button cancelButton;
    public Button saveButton;
    public DcaGreyEditText nameField;
    public DcaGreyPhonePicker phonePicker;
    public DcaClearBorderedBtn clearButton;
    public TextView titleView;

    //PRESENTER
    public AppointmentSession presenter;
    public CountryRepositoryApi countryRepository;

    public ArrayList<DcaCountry> countries;

    //DATA
    public boolean editMode;
    public String patientId;
    public ArrayList<DcaContact> contacts;
    /**
     * Position in contacts of the contact being edited; loadContact and DeleteConfirmClickListener
     * both read it, so it must be a valid index for contacts in edit mode.
     */
    public int contactIndex;
    /**
     * In edit mode, the stored contact that field values are compared against; in add mode, an
     * empty contact from createEmptyContact.
     */
    public DcaContact selectedContact;

    @Override
    public void onValueChanged(DcaGreyEditText dcaGreyEditText, String oldValue) {
        // Only changes to the name field made while its inner edit text has focus are handled.
        if (dcaGreyEditText == nameField && getCurrentFocus() == dcaGreyEditText.getEditTextView()) {
            if(editMode) {
                // When the name matches, the button is hidden only if isContactChanged finds all
                // three fields equal to the stored contact, so a pending phone change keeps it
                // shown.
                if (selectedContact != null && isDifferent(dcaGreyEditText.getSelectedValue().trim(), selectedContact.getContactName()))
                    saveButton.setVisibility(View.VISIBLE);
                else if (isContactChanged()) saveButton.setVisibility(View.INVISIBLE);
            }
            else  updateClearVisibility();
        }
    }

    @Override
    public void onPickerOpened(DcaGreyPhonePicker dcaGreyPhonePicker) {
        hideKeyboard();
    }

    /**
     * A null prefix is compared as an empty string. For example, prefix "44" against stored "44"
     * with number "7700" against "7701" counts as a phone change and shows save.
     */
    public final void onPhonePickerChanged(DcaGreyPhonePicker dcaGreyPhonePicker) {
        if(editMode) {
            if(selectedContact != null) {
                String value = dcaGreyPhonePicker.getSelectedPhoneValue().trim();
                String code = dcaGreyPhonePicker.getSelectedPrefixValue() != null? dcaGreyPhonePicker.getSelectedPrefixValue().trim(): "";
                boolean isPhoneChanged = isDifferent(value, selectedContact.getContactPhoneNumber());
                boolean isCodeChanged = isDifferent(code, selectedContact.getContactPhoneNumberPrefix());
                if (isPhoneChanged || isCodeChanged) saveButton.setVisibility(View.VISIBLE);
                else if (isContactChanged()) saveButton.setVisibility(View.INVISIBLE);
            }
        }
        else updateClearVisibility();
    }

    /**
     * Returns true only when the trimmed name, prefix and phone all equal the stored contact,
     * meaning nothing has been edited; with no contact loaded it returns false.
     */
    public final boolean isContactChanged() {
        if(selectedContact == null) return false;
        String name = nameField.getSelectedValue().trim();
        String prefix = phonePicker.getSelectedPrefixValue() != null? phonePicker.getSelectedPrefixValue().trim(): "";
        String phone = phonePicker.getSelectedPhoneValue().trim();
        return !(isDifferent(name, selectedContact.getContactName()) || isDifferent(prefix, selectedContact.getContactPhoneNumberPrefix()) || isDifferent(phone, selectedContact.getContactPhoneNumber()));
    }

    /**
     * Field names are matched ignoring case: "name" goes to the name field, the three phone keys
     * go to the picker, and any other name is skipped.
     */
    public final void showValidationErrors(DcaResponseResult responseResult){
        ArrayList<DcaValidationError> validationErrorArrayList = responseResult.getErrors();
        if(validationErrorArrayList != null) {
            for (DcaValidationError error: validationErrorArrayList ) {
                if(error.getFieldName().equalsIgnoreCase("name")) nameField.setError(error.getErrorMessage());
                if(error.getFieldName().equalsIgnoreCase("phonePrefix") ||
                        error.getFieldName().equalsIgnoreCase("phonePrefixId") ||
                        error.getFieldName().equalsIgnoreCase("phoneNumber")) {
                    phonePicker.setError(error.getErrorMessage());
                }
            }
        }
    }

    /**
     * Hides the loader, then tries to read field errors from the message. Found errors are shown
     * and scrolled to; a result without errors, or a parse failure, shows the general server
     * error.
     */
    @Override
    public void onServerError(String message) {
        dismissLoader();
        try {
            DcaResponseResult result = AppUtils.parseValidationResponse(message);
            if(result.getErrors() != null) {
                showValidationErrors(result);
                scrollToFirstError();
            }
            else showGeneralServerError();
        }catch (ApiException exception){
            showGeneralServerError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loaderManager.show(this);
        CountriesObserver observer = new CountriesObserver(this, this);
        countryRepository.loadCountries().subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((SyncTask)presenter).cancelAll();
    }

    @Override
    public void onInputChanged(DcaGreyPhonePicker dcaGreyPhonePicker) {
        onPhonePickerChanged(dcaGreyPhonePicker);
    }

    /**
     * Name errors take precedence over phone errors. The scroll target is the content layout's top
     * plus the field's top, e.g. 40 + 300 scrolls to 340.
     */
    public final void scrollToFirstError(){
        ViewGroup contentView = findViewById(R.id.content_layout);
        if (nameField.errorState) scrollView.scrollTo(0, contentView.getTop() + nameField.getTop());
        else if (phonePicker.errorShown) scrollView.scrollTo(0, contentView.getTop() + phonePicker.getTop());
    }

    /**
     * Does nothing while contacts is null. In edit mode it prefills the name when present, and it
     * sets the picker to the country index of the stored prefix id plus the number only when a
     * number exists.
     */
    public final void loadContact() {
        if(contacts == null) return;
        if(editMode) {
            selectedContact = contacts.get(contactIndex);
            if(selectedContact.getContactName() != null) nameField.setPreselectedValue(selectedContact.getContactName());
            if(selectedContact.phoneNumberExists()){
                int index = phonePicker.indexOfCountryCode(selectedContact.getPhonePrefixId());
                phonePicker.setPreselectedValues(index, selectedContact.getContactPhoneNumber());
            }
        }
        else selectedContact = DcaContact.createEmptyContact();
    }

    /**
     * Add-mode rule: save is visible when the name or the phone number has non-blank text, and
     * hidden when both are blank.
     */
    public final void updateClearVisibility() {
        boolean shouldShowClear = !nameField.getSelectedValue().trim().isEmpty() || !phonePicker.getSelectedPhoneValue().trim().isEmpty();
        if(shouldShowClear) saveButton.setVisibility(View.VISIBLE);
        else saveButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Case-sensitive equals called on the first argument; callers pass the trimmed field value
     * first and the stored value second.
     */
    public final boolean isDifferent(String oldValue, String newValue){
        return !oldValue.equals(newValue);
    }

    @Override
    public void onStateChanged(DcaGreyPhonePicker dcaGreyPhonePicker) {
        onPhonePickerChanged(dcaGreyPhonePicker);
    }
}
