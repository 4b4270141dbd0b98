/*
 * Collects a voucher code for an appointment and reacts to the server's verdict on it. onCreate
 * reads the appointment id from the intent extras, builds the voucher field and both buttons, and
 * registers this activity as the field's listener, so each edit toggles the done button through
 * onValueChanged. onStart routes done-button clicks to AddVoucherApplyListener. When the server
 * answers with an error body, onServerError parses it and maps known error codes to messages on
 * the voucher field.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.webservice.entities.DcaValidationError;
import com.syrolio.webservice.entities.DcaVoucherValidationResponse;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.booking2.PaymentRepository;
import net.quavotia.ApiException;
import app.booking.AddVoucherApplyListener;
import app.booking.AddVoucherCloseListener;

import java.util.List;

public class AddVoucherActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener {
    public Button cancelButton;
    public Button doneButton;

    public DcaGreyEditText voucherEditText;

    public PaymentRepository presenter;

    public String apptId;

    @Override
    public void onValueChanged(DcaGreyEditText editText, String newString) {
        // The done button appears on the first non-empty value and is hidden again (GONE, so it
        // takes no space) when the text is cleared; for example, typing "A" shows it and deleting
        // back to "" hides it.
        if (doneButton.getVisibility() != View.VISIBLE && !newString.equals("")) {
            doneButton.setVisibility(View.VISIBLE);
        } else if (newString.equals("")) {
            doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first code of each error is checked: 2015 sets the subscription message and 2014
     * the invalid-voucher message, and each match calls setError in turn, in list order.
     */
    public final void showValidationErrors(DcaVoucherValidationResponse response) {
        List<DcaValidationError> errors = response.getErrors();

        if (errors != null)
            for (DcaValidationError error : errors) {
                if (error.getErrorsCodes().get(0) == 2015) {
                    this.voucherEditText.setError(this.getResources().getString(R.string.voucher_subscription_error_msg));
                }
                if (error.getErrorsCodes().get(0) == 2014) {
                    this.voucherEditText.setError(this.getResources().getString(R.string.voucher_invalid_error_msg));
                }
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is added to the window, so it
        // comes ahead of super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(1024, 1024);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // apptId stays null when the activity is started without extras.
            this.apptId = (String)bundle.get("apptId");
        }

        this.setContentView(R.layout.activity_add_voucher);
        FontLoader.applyFontToTextView(this.findViewById(R.id.subtitle_text_view), R.string.font_title);
        this.cancelButton = this.findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView(this.cancelButton, R.string.font_text_highlighted);
        this.cancelButton.setOnClickListener(new AddVoucherCloseListener(this));
        this.doneButton = this.findViewById(R.id.done_btn);
        FontLoader.applyFontToTextView(this.doneButton, R.string.font_text_highlighted);
        this.voucherEditText = this.findViewById(R.id.voucher_number_edit_text);
        this.voucherEditText.setMaxLength(100);
        this.voucherEditText.setHeaderText(this.getResources().getString(R.string.add_voucher_header_text));
        this.voucherEditText.setFooterText((String)null);
        this.voucherEditText.setEditTextHint(this.getResources().getString(R.string.add_voucher_hint_text));
        this.voucherEditText.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.cancelAll();
    }

    @Override
    public void onServerError(String errorMessage) {
        try {
            DcaVoucherValidationResponse errorResponse = AppUtils.parseVoucherResponse(errorMessage);
            this.showValidationErrors(errorResponse);
        } catch (ApiException | NullPointerException e) {
            this.showGeneralServerError();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        AddVoucherApplyListener applyListener = new AddVoucherApplyListener(this);
        // Done-button clicks are delivered to AddVoucherApplyListener, and the subscription goes
        // into disposables so it is released together with the activity's other subscriptions.
        this.disposables.add(AppUtils.clicksObservable(this.doneButton).subscribe(applyListener, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }
}
