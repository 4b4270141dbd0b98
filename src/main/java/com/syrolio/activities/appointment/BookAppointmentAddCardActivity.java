/*
 * Form screen for entering a payment card. onCreate creates CardPaymentViewModel from the injected
 * factory, binds its summary, success, loading and refreshing LiveData to observers, and reads the
 * editMode extra. It then configures the name, number and CVV fields and the expiry month and year
 * pickers, registering this activity as their listener. onStart routes save-button clicks to
 * CreditCardFormValidator, and the field callbacks reveal the save button through showSaveButton.
 * Server error text is parsed into validation errors shown as toasts, or a general error when
 * parsing fails.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.appointment.detail.ConsumerEventObserver;
import net.quavotia.ApiException;
import app.booking.AddCardCloseListener;
import app.booking.AddCardErrorObserver;
import app.booking.AddCardLoaderObserver;
import app.booking.CardNumberFormatWatcher;
import app.booking.CreditCardFormValidator;
import app.booking.CreditCardResultObserver;
import app.booking.HideKeyboardClickListener;
import app.booking.InvalidCardObserver;
import app.booking.ScrollToPickerRunnable;
import app.booking2.DateUtils;
import app.booking2.FontLoader;
import app.appointment.CardPaymentViewModel;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.DcaGreyRightDrawableEditText;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BookAppointmentAddCardActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener, DcaGreyPicker.DCaGreyPickerListener, DcaGreyRightDrawableEditText.DcaEditTextListener {

    public DcaGreyEditText nameEditText;
    public DcaGreyEditText numberEditText;
    public DcaGreyRightDrawableEditText cvvEditText;
    public Button saveButton;
    public DcaScrollView scrollView;
    public Button cancelButton;
    public DcaGreyPicker expiryMonthPicker;
    public DcaGreyPicker expiryYearPicker;
    public boolean editMode = false;
    /**
     * Created in onCreate before the layout is set. Its LiveData observers are bound to this
     * activity's lifecycle.
     */
    public CardPaymentViewModel viewModel;
    public int pendingCount = 0;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Initialize interface
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        BookAppointmentAddCardActivity activity = this;

        viewModel = viewModelFactory.create(CardPaymentViewModel.class);
        CreditCardResultObserver navigationObserver2 = new CreditCardResultObserver(activity);
        viewModel.summaryLiveData.observe(activity, navigationObserver2);

        ConsumerEventObserver<Boolean> navigationObserver3 = new ConsumerEventObserver<>(new InvalidCardObserver(activity));
        viewModel.successLiveData.observe(activity, navigationObserver3);

        AddCardLoaderObserver navigationObserver4 = new AddCardLoaderObserver(activity);
        viewModel.isLoading.observe(activity, navigationObserver4);

        AddCardErrorObserver navigationObserver5 = new AddCardErrorObserver(activity);
        viewModel.isRefreshing.observe(activity, navigationObserver5);

        // With no extras, or no editMode key, editMode stays false and the add-card subtitle is
        // shown instead of the change-card one.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            editMode = extras.getBoolean("editMode", false);
        }

        // The layout must be set before the findViewById calls below; until then they would return
        // null.
        setContentView(R.layout.activity_book_appointment_add_credit_card);

        // Find scroll view
        scrollView = findViewById(R.id.scroll_view);

        ((ViewGroup) findViewById(R.id.add_credit_card_details_layout)).setOnClickListener(new HideKeyboardClickListener(activity));

        // Setup the Subtitle Text View
        TextView subtitleTextView = findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(subtitleTextView, R.string.font_title);

        if (this.editMode) {
            subtitleTextView.setText(getResources().getString(R.string.book_appt_step_three_change_credit_card_subtitle));
        } else {
            subtitleTextView.setText(getResources().getString(R.string.book_appt_step_three_add_credit_card_subtitle));
        }

        // setup CANCEL button
        cancelButton = findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView(cancelButton, R.string.font_text_highlighted);
        cancelButton.setOnClickListener(new AddCardCloseListener(activity));

        // setup SAVE button
        saveButton = findViewById(R.id.save_btn);
        FontLoader.applyFontToTextView(saveButton, R.string.font_text_highlighted);

        // Setup the Credit Card Name
        nameEditText = findViewById(R.id.name_edit_text);
        // Names are limited to 100 characters and capitalised at sentence starts.
        nameEditText.setMaxLength(100);
        nameEditText.setHeaderText(getResources().getString(R.string.book_appt_step_three_add_credit_card_name_header));
        nameEditText.setFooterText(null);
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        nameEditText.setEditTextHint(getResources().getString(R.string.book_appt_step_three_add_credit_card_name_hint));
        nameEditText.setListener(this);

        // Setup the Credit Card Number
        numberEditText = findViewById(R.id.number_edit_text);
        // The 19-character limit counts everything in the field, including any characters
        // CardNumberFormatWatcher writes while formatting the same EditText.
        numberEditText.setMaxLength(19);
        numberEditText.setHeaderText(getResources().getString(R.string.book_appt_step_three_add_credit_card_number_header));
        numberEditText.setFooterText(null);
        numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberEditText.setEditTextHint(getResources().getString(R.string.book_appt_step_three_add_credit_card_number_hint));
        numberEditText.getEditTextView().addTextChangedListener(new CardNumberFormatWatcher(activity));
        numberEditText.setListener(this);

        // Setup the CVV Number
        cvvEditText = findViewById(R.id.cvv_number_edit_text);
        // CVV input is numeric and capped at 3 characters.
        cvvEditText.setMaxLength(3);
        cvvEditText.setHeaderText(getResources().getString(R.string.book_appt_step_three_add_credit_card_cvv_number_header));
        cvvEditText.setFooterText(null);
        cvvEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        cvvEditText.setEditTextHint(getResources().getString(R.string.book_appt_step_three_add_credit_card_cvv_number_hint));
        cvvEditText.setListener(this);

        // Setup the Expiry Month Picker
        expiryMonthPicker = findViewById(R.id.expiry_month_picker);
        expiryMonthPicker.setHeaderText(getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_month_header));
        expiryMonthPicker.setFooterText(null);
        expiryMonthPicker.setEditTextHint(getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_month_hint));
        expiryMonthPicker.setListener(this);

        ArrayList<String> monthList = new ArrayList<>();
        // Months are the strings 1 to 12 without leading zeros, and the picker offers exactly
        // these values.
        Collections.addAll(monthList, "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");
        expiryMonthPicker.setPickerValues(monthList);

        // Setup the Expiry Year Picker
        expiryYearPicker = findViewById(R.id.expiry_year_picker);
        expiryYearPicker.setHeaderText(getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_year_header));
        expiryYearPicker.setFooterText(null);
        expiryYearPicker.setEditTextHint(getResources().getString(R.string.book_appt_step_three_add_credit_card_expiry_year_hint));
        expiryYearPicker.setListener(this);

        ArrayList<String> yearList = new ArrayList<>();
        // The year list holds 15 consecutive years from the current calendar year. If the year is
        // Y, the values run from Y to Y+14.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        for (int i = 0; i < 15; i++) {
            int nextYear = year + i;
            yearList.add(Integer.toString(nextYear));
        }

        expiryYearPicker.setPickerValues(yearList);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set up in onStart, so a new click subscription is added each time the activity starts.
        // ON_ERROR_MISSING sends any stream error to RxJava's global error handler.
        Observable clicks = DateUtils.clicksObservable(saveButton);
        disposables.add(clicks.subscribe(new CreditCardFormValidator(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public void onTextSubmitted(DcaGreyRightDrawableEditText editText, String text) {

        // The save button is revealed only when CVV text is submitted while the CVV's inner edit
        // text has focus.
        if (editText == cvvEditText) {
            if (getCurrentFocus() == editText.getEditTextView()) {
                // Make save button visible
                showSaveButton();
            }
        }
    }

    @Override
    public void onPickerOpened(DcaGreyPicker picker) {

        // Opening a picker hides the keyboard and reveals the save button before scrolling.
        hideKeyboard();

        // Make save button visible
        showSaveButton();

        // The scroll is posted to this thread's looper, so it runs after the current callback
        // returns and the picker has opened.
        Handler handler = new Handler();
        handler.post(new ScrollToPickerRunnable(this, picker));
    }

    @Override
    public void onValueChanged(DcaGreyPicker picker, String text) {

        // Make save button visible
        showSaveButton();
    }

    /**
     * Name and number changes reveal the save button only while that field's edit text has focus,
     * so text changed on an unfocused field does not reveal it.
     */
    @Override
    public void onValueChanged(DcaGreyEditText editText, String text) {

        // Make save button visible
        if (editText == nameEditText) {
            if (getCurrentFocus() == editText.getEditTextView()) {
                showSaveButton();
            }
        } else if (editText == numberEditText) {
            if (getCurrentFocus() == editText.getEditTextView()) {
                showSaveButton();
            }
        }
    }

    @Override
    public void onPickerClosed(DcaGreyPicker picker) {
    }

    /**
     * Makes the save button visible.
     */
    public final void showSaveButton() {

        // The check skips setVisibility when the button is already visible.
        if (saveButton.getVisibility() != View.VISIBLE) {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a toast for each validation error that reports a failed card addition
     *
     * @param result DcaResponseResult - local error container
     */
    public final void showValidationErrors(DcaResponseResult result) {
        // A null error list shows nothing. Each error whose first code is 2016 or 2017 shows the
        // same failure toast; errors with any other first code show none.
        List<DcaValidationError> errors = result.getErrors();
        if (errors != null) {
            for (DcaValidationError error : errors) {
                if (error.getErrorsCodes().get(0) == 2016) {
                    Toast.makeText(this, getString(R.string.adding_credit_card_failed), Toast.LENGTH_SHORT).show();
                }
                if (error.getErrorsCodes().get(0) == 2017) {
                    Toast.makeText(this, getString(R.string.adding_credit_card_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onServerError(String error) {
        // If the text cannot be parsed, ApiException falls back to the general server error. Other
        // exceptions are not caught here.
        try {
            DcaResponseResult result = DateUtils.parseValidationResponse(error);
            showValidationErrors(result);
        } catch (ApiException e1) {
            showGeneralServerError();
        }
    }
}
