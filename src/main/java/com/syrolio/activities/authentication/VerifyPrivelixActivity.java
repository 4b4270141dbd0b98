/*
 * Runs a full-screen step where a document is attached through a DcaUploadFilePicker, next to two
 * accept toggles and a link explaining why the document is asked for. The launching intent may
 * carry a family member index and a dependant id, which are kept in public fields. Picker events
 * and chooser results go to updateSubmitState. That method re-runs setupAcceptToggles when the
 * picker holds a non-empty, error-free value and the declaration toggle is checked; otherwise it
 * hides done and unchecks the declaration. Toggle, cancel and link clicks are handled by listener
 * objects that receive this activity.
 */
package com.syrolio.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaUploadFilePicker;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.auth.PrivelixAcceptClickListener;
import app.auth.PrivelixCheckClickListener;
import app.auth.PrivelixCloseClickListener;
import app.auth.GuardianWhyAskingClickListener;
import api.network.NetworkUtils;
import app.booking2.CredentialsHolder;
import app.booking2.FontLoader;

public class VerifyPrivelixActivity extends BaseActivity implements DcaUploadFilePicker.DcaUploadFilePickerListener {

    // Constants.
    public static final int DEFAULT_INDEX = 0;

    // Views.
    public DcaUploadFilePicker uploadFilePicker;
    public Button cancelButton, doneButton;
    /**
     * Both toggles stay null until setupAcceptToggles runs, and updateSubmitState reads
     * acceptDeclarationToggle, so the toggles must be set up before any picker event arrives.
     */
    public ToggleButton acceptDeclarationToggle = null;
    public ToggleButton acceptBookingToggle = null;
    public TextView whyWeAskingText;

    // Services.
    public NetworkUtils validator;
    public CredentialsHolder formHelper;

    // Values.
    public int familyMemberIndex = DEFAULT_INDEX - 1;
    public String familyDependantId;
    public boolean bookingAccepted = false;
    public boolean documentChecked = false;

    @Override public void onCreate(Bundle savedInstanceState) {

        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_verify_privelix);

        // Extract the required info from the bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "familyMemberIndex"
            // gives 0 rather than -1.
            familyMemberIndex = bundle.getInt("familyMemberIndex");
            // Stays null when the key is absent.
            familyDependantId = bundle.getString("familyDependantId");
        }

        //// Set the uploadFilePicker widget attributes.
        uploadFilePicker = (DcaUploadFilePicker) findViewById(R.id.upload_file_picker);
        uploadFilePicker.setHeaderText(getResources().getString(R.string.upload_upload_file_header));
        uploadFilePicker.setEditTextHint(getResources().getString(R.string.upload_upload_file_hint));
        uploadFilePicker.setFooterText(getResources().getString(R.string.upload_upload_file_footer));
        uploadFilePicker.setListener(this);
        // Looks up the buttons here so that doneButton exists before a picker event can reach
        // updateSubmitState.
        setupButtons();

        // Get the why we are asking hyperlink.
        whyWeAskingText = (TextView) findViewById(R.id.whyWeAskingText);
        // Tapping the explanation text is handled by a listener that gets this activity.
        whyWeAskingText.setOnClickListener(new GuardianWhyAskingClickListener(this));

        // Setup the accept toggles.
        setupAcceptToggles();

        // Setup all buttons.
        setupButtons();
    }

    // Updates the done button and the declaration toggle from the picked file.
    public final void updateSubmitState() {

        // Set up the accept toggles again, if all is well.
        if (validator.isNotEmpty(uploadFilePicker.getSelectedValue()) && !uploadFilePicker.hasError && acceptDeclarationToggle.isChecked())
            setupAcceptToggles();

        // Otherwise hide done.
        else {
            // The failing branch runs when the value is empty, the picker reports an error, or the
            // declaration is not yet checked.
            doneButton.setVisibility(View.GONE);
            // Unchecking the declaration makes the user accept it again after any change that
            // fails the check.
            acceptDeclarationToggle.setChecked(false);
        }

    }

    // Sets up the Accept buttons.
    public final void setupAcceptToggles() {
        // Each call looks the views up again and attaches new listener instances, so repeated
        // calls from updateSubmitState replace the earlier listeners.
        final TextView acceptDeclarationText = (TextView) findViewById(R.id.acceptDeclarationText);
        final TextView acceptTextViewAppointments = (TextView) findViewById(R.id.acceptTextViewAppointments);

        FontLoader.applyFontToTextView(acceptDeclarationText, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(acceptTextViewAppointments, R.string.font_text_highlighted);

        acceptBookingToggle = (ToggleButton) findViewById(R.id.acceptBookingBtn);
        acceptDeclarationToggle = (ToggleButton) findViewById(R.id.acceptDeclarationBtn);
        // The booking toggle and the declaration toggle use different listener classes, and each
        // listener receives this activity.
        acceptBookingToggle.setOnClickListener(new PrivelixAcceptClickListener(this));
        acceptDeclarationToggle.setOnClickListener(new PrivelixCheckClickListener(this));
    }

    // Called when the user asks to pick a file.
    @Override public void onFileRemoved(DcaUploadFilePicker uploadFilePicker) {
        // The reference comparison ignores events from any picker other than this screen's own.
        if (uploadFilePicker == this.uploadFilePicker) {
            // The picked file comes back through onActivityResult.
            NavigationKt.openFilePicker(this);
        }
    }

    // Called when a file is removed.
    @Override public void onPickRequested(DcaUploadFilePicker uploadFilePicker) {
        if (uploadFilePicker == this.uploadFilePicker) {
            // Re-checks the picker value, the picker error and the declaration toggle together.
            updateSubmitState();
        }
    }

    // Initialises all buttons.
    public final void setupButtons() {

        cancelButton = (Button) findViewById(R.id.cancel_button);
        FontLoader.applyFontToTextView(cancelButton, R.string.font_text_highlighted);
        cancelButton.setOnClickListener(new PrivelixCloseClickListener(this));

        // No click listener is set on the done button here; updateSubmitState only hides it.
        doneButton = (Button) findViewById(R.id.done_button);
        FontLoader.applyFontToTextView(doneButton, R.string.font_text_highlighted);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle file chooser results; only when the user picked a valid document.
        if (requestCode == 119 && resultCode == RESULT_OK && uploadFilePicker.handlePickedFile(data)) {
            // Reached only for request code 119 with RESULT_OK, and only when the picker accepted
            // the returned data.
            updateSubmitState();
        }

    }
}
