/*
 * Edits a patient's NHS number in a single numeric field. onCreate reads editMode, patientId and
 * nhsNumber from the intent and sets the subtitle for edit or add. It wires cancel and save to
 * NhsBackClickListener and GpNhsSaveClickListener, and pre-fills the number when editing.
 * onValueChanged reveals the save button on a focused edit, and scrollToFirstError brings the
 * field into view when it is in error.
 */
package com.syrolio.activities.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import app.profile.GpNhsSaveClickListener;
import app.profile.GpEditKeyboardHideListener;
import app.profile.NhsBackClickListener;
import app.booking2.UserRepository;
import app.lifecycle.NavigationKt;

public class ProfileGPDetailsEditNhsActivity extends BaseActivity
implements DcaGreyEditText.DcaEditTextListener {
    public static final int DEFAULT_VALUE = 0;

    public UserRepository userRepository;
    public boolean editMode = false;

    public DcaScrollView scrollView;
    public DcaGreyEditText nhsNumberEditText;

    public String patientId;
    public String nhsNumber;

    public Button cancelButton;
    public Button saveButton;

    @Override
    public void onValueChanged(DcaGreyEditText dcaGreyEditText, String s) {
        DcaGreyEditText editText = dcaGreyEditText;
        boolean isAnyTextChanged = false;

        // Only edits to the NHS field made while its inner EditText has focus count. Once shown,
        // the save button is never hidden here.
        if (editText == this.nhsNumberEditText &&
                getCurrentFocus() == this.nhsNumberEditText.getEditTextView()) {
            isAnyTextChanged = true;
        }

        if (isAnyTextChanged) {
            if (this.saveButton.getVisibility() != View.VISIBLE) {
                this.saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scrolls to the content layout's top plus the field's top when the field is in error;
     * otherwise nothing moves. For example, 80 px plus 40 px scrolls to y = 120.
     */
    public final void scrollToFirstError() {
        ViewGroup contentLayout = findViewById(R.id.content_layout);

        if (nhsNumberEditText.errorState) {
            int childTop = contentLayout.getTop();
            int clickPosition = childTop + nhsNumberEditText.getTop();
            scrollView.scrollTo(0, clickPosition);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // region Parse bundle
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Without extras the activity stays in add mode, with a null patientId and nhsNumber.
            this.editMode = extras.getBoolean("editMode", false);
            this.patientId = extras.getString("patientId");
            this.nhsNumber = extras.getString("nhsNumber");
        }
        // endregion Parse bundle

        this.setContentView(R.layout.activity_profile_edit_nhs_details);

        // region View init
        this.scrollView = (DcaScrollView) findViewById(R.id.scroll_view);
        ViewGroup layout = (ViewGroup) findViewById(R.id.profile_edit_nhs_details_layout);
        layout.setOnClickListener(new GpEditKeyboardHideListener(this));

        TextView titleText = (TextView) findViewById(R.id.subtitle_text_view);
        if (editMode) {
            titleText.setText(getResources().getString(R.string.profile_edit_gp_edit_nhs_subtitle));
        }
        else {
            titleText.setText(getResources().getString(R.string.profile_edit_gp_add_nhs_subtitle));
        }

        this.cancelButton = findViewById(R.id.cancel_btn);
        this.cancelButton.setOnClickListener(new NhsBackClickListener(this));

        this.saveButton = findViewById(R.id.save_btn);
        this.saveButton.setOnClickListener(new GpNhsSaveClickListener(this));

        this.nhsNumberEditText = findViewById(R.id.nhs_number_edit_text);
        // Allows ten characters at most, typed on the numeric keyboard.
        this.nhsNumberEditText.setMaxLength(10);
        this.nhsNumberEditText.setHeaderText(getResources().getString(R.string.profile_edit_gp_nhs_number_header));
        this.nhsNumberEditText.setFooterText(getResources().getString(R.string.profile_edit_gp_nhs_number_footer));
        this.nhsNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.nhsNumberEditText.setEditTextHint(getResources().getString(R.string.profile_edit_gp_nhs_number_hint));
        this.nhsNumberEditText.setListener(this);
        // pre-fill the data if in edit mode
        if (editMode && NavigationKt.isNotNullOrEmpty(this.nhsNumber)) {
            // Add mode never pre-fills the field. In edit mode, an empty or null number also
            // leaves it blank.
            this.nhsNumberEditText.setPreselectedValue(this.nhsNumber);
        }
        // endregion View init
    }


}
