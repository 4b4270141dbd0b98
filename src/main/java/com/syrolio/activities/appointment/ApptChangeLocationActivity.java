/*
 * Lets the user add or edit the location of an appointment. onCreate reads the initial address,
 * postcode, appointment id and edit mode from the extras, builds both fields with this activity as
 * their listener, and in edit mode prefills them. Every edit in either field recomputes whether
 * Save is shown, and onStart routes save clicks to ApptChangeLocationSaveConsumer. A server error
 * body is parsed into per-field errors, and the view then scrolls to the first field that has an
 * error.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyMultilineEditText;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.booking2.PatientSessionApi;
import net.quavotia.ApiException;
import app.booking.ApptChangeLocationCloseListener;
import app.booking.ApptChangeLocationSaveConsumer;

import java.util.ArrayList;
import java.util.Iterator;

public class ApptChangeLocationActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener,
        DcaGreyMultilineEditText.DcaGreyMultilineEditTextListener {

    /**
     * Chooses the subtitle and whether the fields are prefilled; it stays false when no extras are
     * passed.
     */
    public boolean editMode = false;

    public DcaScrollView scrollView;
    public Button saveButton;
    public Button cancelButton;
    public DcaGreyEditText postcodeEditText;
    public DcaGreyMultilineEditText addressEditText;

    /**
     * Values received from the caller; they are used only to prefill the fields in edit mode.
     */
    public String initialAddress = null;
    public String initialPostcode = null;
    public String appointmentId = null;

    public PatientSessionApi presenter;

    @Override
    public void onValueChanged(DcaGreyEditText editText, String value) {
        this.updateSaveButtonVisibility();
    }

    /**
     * Save is shown only when both values are non-null and non-empty, and INVISIBLE keeps its
     * space in the layout; for example, address "1 High St" with an empty postcode hides it.
     */
    public final void updateSaveButtonVisibility() {

        String address = this.addressEditText.getSelectedValue();

        String postcode = this.postcodeEditText.getSelectedValue();

        if (NavigationKt.isNotNullOrEmpty(address) && NavigationKt.isNotNullOrEmpty(postcode)) {
            this.saveButton.setVisibility(View.VISIBLE);
        } else {
            this.saveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Errors are matched to fields by name, ignoring case, so "PatientAddress" and
     * "patientAddress" both land on the address field; other field names are ignored.
     */
    public final void showValidationErrors(DcaResponseResult response) {
        ArrayList<DcaValidationError> errors = response.getErrors();

        if (errors != null) {

            Iterator<DcaValidationError> iterator = errors.iterator();

            while(iterator.hasNext()) {

                DcaValidationError error = iterator.next();

                if (error.getFieldName().equalsIgnoreCase("patientAddress")) {

                   this.addressEditText.setError(error.getErrorMessage());
                } else if (error.getFieldName().equalsIgnoreCase("patientPostcode")) {

                  this.postcodeEditText.setError( error.getErrorMessage());
                }
            }
        }
    }

    /**
     * The address error takes precedence when both fields have one. The offset adds the field's
     * top to the content layout's top, e.g. 40 + 300 scrolls to 340; with no error, nothing
     * scrolls.
     */
    public final void scrollToError() {
        ViewGroup contentLayout = (ViewGroup)this.findViewById(R.id.content_layout);

        int scrollY;

        if (this.addressEditText.hasError) {
            scrollY = contentLayout.getTop() + this.addressEditText.getTop();
            this.scrollView.scrollTo(0, scrollY);
        } else if (this.postcodeEditText.errorState) {
            scrollY = contentLayout.getTop() + this.postcodeEditText.getTop();
            this.scrollView.scrollTo(0, scrollY);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title request precedes super.onCreate and setContentView because the window
        // feature has to be set before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.initialAddress = bundle.getString("address");
            this.initialPostcode = bundle.getString("postcode");
            this.appointmentId = bundle.getString("apptId");
            this.editMode = bundle.getBoolean("editMode", false);
        }

        this.setContentView(R.layout.activity_change_appt_location);
        this.scrollView = (DcaScrollView)this.findViewById(R.id.scroll_view);
        TextView subtitleTextView = this.findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(subtitleTextView, R.string.font_title);
        if (this.editMode) {
            subtitleTextView.setText(this.getResources().getString(R.string.activity_change_appt_location_edit_subtitle));
        } else {
            subtitleTextView.setText(this.getResources().getString(R.string.activity_change_appt_location_add_subtitle));
        }

        this.cancelButton = this.findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView((TextView)this.cancelButton, R.string.font_text_highlighted);
        this.cancelButton.setOnClickListener(new ApptChangeLocationCloseListener(this));
        this.saveButton = this.findViewById(R.id.save_btn);
        FontLoader.applyFontToTextView((TextView)this.saveButton, R.string.font_text_highlighted);
        this.addressEditText = this.findViewById(R.id.address_edit_text);
        // The address is limited to 200 characters and the postcode to 100.
        this.addressEditText.setMaxLength(200);
        this.addressEditText.setHeaderText(this.getResources().getString(R.string.activity_change_appt_location_addr_subtitle));
        this.addressEditText.setFooterText((String)null);
        this.addressEditText.setEditTextHint(this.getResources().getString(R.string.activity_change_appt_location_addr_hint));
        this.addressEditText.setListener(this);
        this.postcodeEditText = this.findViewById(R.id.postcode_edit_text);
        this.postcodeEditText.setMaxLength(100);
        this.postcodeEditText.setHeaderText(this.getResources().getString(R.string.activity_change_appt_location_postcode_subtitle));
        this.postcodeEditText.setFooterText((String)null);
        this.postcodeEditText.setInputType(16385);
        this.postcodeEditText.setEditTextHint(this.getResources().getString(R.string.activity_change_appt_location_postcode_hint));
        this.postcodeEditText.setListener(this);
        // Prefilling happens only in edit mode and skips null or empty initial values.
        if (this.editMode) {
            if (NavigationKt.isNotNullOrEmpty(this.initialAddress)) {
                this.addressEditText.setPreselectedValue(this.initialAddress);
            }

            if (NavigationKt.isNotNullOrEmpty(this.initialPostcode)) {
                this.postcodeEditText.setPreselectedValue(this.initialPostcode);
            }
        }

    }

    @Override
    public void onValueChanged(DcaGreyMultilineEditText editText, String value) {
        this.updateSaveButtonVisibility();
    }

    @Override
    public void onServerError(String errorMessage) {
        try {
            // scrollToError runs after the errors are set because it reads the error flags they
            // raise; a parse failure or a missing field in the response falls back to the generic
            // error.
            showValidationErrors(AppUtils.parseValidationResponse(errorMessage));
            scrollToError();
        } catch (ApiException | NullPointerException e) {
            showGeneralServerError();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each save click is passed to ApptChangeLocationSaveConsumer, and the subscription is
        // kept in disposables so it is released with the others.
        this.disposables.add(AppUtils.clicksObservable(this.saveButton).subscribe(new ApptChangeLocationSaveConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }
}
