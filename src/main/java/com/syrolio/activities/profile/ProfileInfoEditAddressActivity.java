/*
 * Form for adding or editing a patient's address, made of four text fields and a country picker.
 * onCreate sets up the fields and buttons, and onStart loads the countries into the picker behind
 * the loader. The save button appears on the first change the user makes. A server error summary
 * is parsed into field errors, which are shown on the matching inputs before the scroll view jumps
 * to the first field in error; if parsing fails, a general error is shown instead. Pending calls
 * on both services are cancelled in onDestroy.
 */
package com.syrolio.activities.profile;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.booking2.CountryRepositoryApi;
import app.booking2.DateUtils;
import app.booking2.PatientSessionApi;
import net.quavotia.ApiException;
import api.network.ApiConstants;
import app.profile.AddressBackClickListener;
import app.profile.AddressKeyboardClickListener;
import app.profile.AddressPickerCallback;
import app.profile.SaveAddressClickListener;
import app.profile.ScrollToPickerRunnable;
import app.user.address.AddressUpdateUseCase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfoEditAddressActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener,
        DcaGreyPicker.DCaGreyPickerListener {

    /**
     * Supplies the country list in onStart and is cancelled in onDestroy.
     */
    public CountryRepositoryApi addressService;

    public AddressUpdateUseCase dataHandler;

    /**
     * Used here only to cancel its pending calls in onDestroy.
     */
    public PatientSessionApi countryService;

    public DcaScrollView scrollView;
    public DcaGreyEditText addressLine1Edit;
    public DcaGreyEditText addressLine2Edit;
    public DcaGreyEditText cityEdit;
    public DcaGreyEditText postcodeEdit;
    public DcaGreyPicker countryPicker;

    public Button cancelButton;
    public Button saveButton;

    /**
     * Only chooses the subtitle; the fields are set up the same way in both modes.
     */
    public boolean editMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, as Android accepts window features only before content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // retrieve any intent parameters that have been passed
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editMode = bundle.getBoolean("editMode", false);
        }

        setContentView(R.layout.activity_profile_info_edit_address);
        scrollView = findViewById(R.id.scroll_view);
        ViewGroup layout = findViewById(R.id.profile_edit_details_layout);
        layout.setOnClickListener(new AddressKeyboardClickListener(this));

        TextView subtitleTextView = findViewById(R.id.subtitle_text_view);
        if (editMode) {
            subtitleTextView.setText(getResources().getString(R.string.profile_info_edit_address_subtitle));
        }
        else {
            subtitleTextView.setText(getResources().getString(R.string.profile_info_add_address_subtitle));
        }

        cancelButton = findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new AddressBackClickListener(this));

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new SaveAddressClickListener(this));

        addressLine1Edit = findViewById(R.id.address_1_edit_text);
        // Length caps are 100 for each address line, 80 for city and 20 for postcode; the picker
        // gets no cap here.
        addressLine1Edit.setMaxLength(100);
        addressLine1Edit.setHeaderText(getResources().getString(R.string.profile_info_edit_address_line_1_header));
        addressLine1Edit.setFooterText(null);
        // Each field is plain text with sentence capitalisation, and this activity is its listener
        // so edits reach onValueChanged.
        addressLine1Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        addressLine1Edit.setEditTextHint(getResources().getString(R.string.profile_info_edit_address_line_1_hint));
        addressLine1Edit.setListener(this);

        addressLine2Edit = findViewById(R.id.address_2_edit_text);
        addressLine2Edit.setMaxLength(100);
        addressLine2Edit.setHeaderText(getResources().getString(R.string.profile_info_edit_address_line_2_header));
        addressLine2Edit.setFooterText(null);
        addressLine2Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        addressLine2Edit.setEditTextHint(getResources().getString(R.string.profile_info_edit_address_line_2_hint));
        addressLine2Edit.setListener(this);

        cityEdit = findViewById(R.id.city_edit_text);
        cityEdit.setMaxLength(80);
        cityEdit.setHeaderText(getResources().getString(R.string.profile_info_edit_city_header));
        cityEdit.setFooterText(null);
        cityEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        cityEdit.setEditTextHint(getResources().getString(R.string.profile_info_edit_city_hint));
        cityEdit.setListener(this);

        postcodeEdit = findViewById(R.id.postcode_edit_text);
        postcodeEdit.setMaxLength(20);
        postcodeEdit.setHeaderText(getResources().getString(R.string.profile_info_edit_postcode_header));
        postcodeEdit.setFooterText(null);
        postcodeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        postcodeEdit.setEditTextHint(getResources().getString(R.string.profile_info_edit_postcode_hint));
        postcodeEdit.setListener(this);

        countryPicker = findViewById(R.id.country_picker);
        countryPicker.setHeaderText(getResources().getString(R.string.profile_info_edit_country_header));
        countryPicker.setFooterText(null);
        countryPicker.setEditTextHint(getResources().getString(R.string.profile_info_edit_country_hint));
        // Picker open, change and close events come back to the DCaGreyPickerListener methods
        // below.
        countryPicker.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so both services are cancelled only once the screen itself
        // is being torn down, not when it is merely stopped.
        addressService.cancelAll();
        countryService.cancelAll();
    }

    public final void showServerErrors(DcaResponseResult error) {
        // A result with no error list leaves every field untouched. Field names match
        // case-insensitively, and any name that matches no input is skipped; postcode is matched
        // by a literal rather than an ApiConstants value.
        ArrayList<DcaValidationError> errors = error.getErrors();
        if (errors != null) {
            for (DcaValidationError e : errors) {
                if (e.getFieldName().equalsIgnoreCase(ApiConstants.addressLine1Param)) {
                    addressLine1Edit.setError(e.getErrorMessage());
                }
                else if (e.getFieldName().equalsIgnoreCase(ApiConstants.addressLine2Param)) {
                    addressLine2Edit.setError(e.getErrorMessage());
                }
                else if (e.getFieldName().equalsIgnoreCase(ApiConstants.cityParam)) {
                    cityEdit.setError(e.getErrorMessage());
                }
                else if (e.getFieldName().equalsIgnoreCase("postcode")) {
                    postcodeEdit.setError(e.getErrorMessage());
                }
                else if (e.getFieldName().equalsIgnoreCase(ApiConstants.countryParam)) {
                    countryPicker.setError(e.getErrorMessage());
                }
            }
        }
    }

    public final void scrollToError() {
        ViewGroup layout = findViewById(R.id.content_layout);
        if (addressLine1Edit.errorState) {
            int y = addressLine1Edit.getTop();
            y += layout.getTop();
            scrollView.scrollTo(0, y);
        }
        else if (addressLine2Edit.errorState) {
            int y = addressLine2Edit.getTop();
            y += layout.getTop();
            scrollView.scrollTo(0, y);
        }
        else if (cityEdit.errorState) {
            int y = cityEdit.getTop();
            y += layout.getTop();
            scrollView.scrollTo(0, y);
        }
        else if (postcodeEdit.errorState) {
            int y = postcodeEdit.getTop();
            y += layout.getTop();
            scrollView.scrollTo(0, y);
        }
        else if (countryPicker.errorShown) {
            int y = countryPicker.getTop();
            y += layout.getTop();
            scrollView.scrollTo(0, y);
        }
    }

    @Override
    public void onServerError(String summary) {
        try {
            // Parsing failures arrive as ApiException and fall back to the general error instead
            // of field errors.
            DcaResponseResult response = DateUtils.parseValidationResponse(summary);
            showServerErrors(response);
            // Errors must be set before scrolling, since scrollToError reads each field's error
            // flag.
            scrollToError();
        }
        catch (ApiException e) {
            showGeneralServerError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loaderManager.show(this);
        // Runs on every start, so the countries reload each time the screen is started again. The
        // observer is added to disposables so it is tracked with the activity's other
        // subscriptions.
        Observable<List<DcaCountry>> countries = addressService.loadCountries();
        AddressPickerCallback countriesObserver = new AddressPickerCallback(this, this);
        countries.subscribe(countriesObserver);
        disposables.add(countriesObserver);
    }

    //region DCaGreyPickerListener
    @Override
    public void onPickerOpened(DcaGreyPicker picker) {
        // Opening the picker counts as a change, so the save button is shown even before a value
        // is picked.
        hideKeyboard();
        showSaveButton();

        Handler handler = new Handler();
        // Posting defers the scroll to a later turn of this thread's message queue, after the
        // current event has been handled, rather than running it inline.
        handler.post(new ScrollToPickerRunnable(this, picker));
    }

    @Override
    public void onValueChanged(DcaGreyPicker picker, String value) {
        // Picker changes show the save button whatever has focus, unlike text changes.
        showSaveButton();
    }

    @Override
    public void onPickerClosed(DcaGreyPicker picker) {
    }
    //endregion

    //region DcaEditTextListener
    @Override
    public void onValueChanged(DcaGreyEditText editText, String value) {
        // A text change counts only when the changed field's inner edit view has focus. For
        // example, typing in city shows the save button, while a value set on city while focus is
        // elsewhere does not.
        if (((editText == addressLine1Edit) && (getCurrentFocus() == addressLine1Edit.getEditTextView())) ||
                ((editText == addressLine2Edit) && (getCurrentFocus() == addressLine2Edit.getEditTextView())) ||
                ((editText == cityEdit) && (getCurrentFocus() == cityEdit.getEditTextView())) ||
                ((editText == postcodeEdit) && (getCurrentFocus() == postcodeEdit.getEditTextView()))) {
            showSaveButton();
        }
    }
    //endregion

    //region util
    public final void showSaveButton() {
        // Shows the button once; nothing in this class hides it again.
        if (saveButton.getVisibility() != View.VISIBLE) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }
    //endregion
}
