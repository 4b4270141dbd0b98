/*
 * Shows a full-screen screen where the user attaches one identity document through a
 * DcaUploadFilePicker, with cancel and done buttons whose clicks are handled by listener objects
 * that receive this activity. Picker callbacks and the file chooser result both lead to
 * updateDoneVisibility. That method shows the done button only while the picker holds a non-empty
 * value and reports no error, and hides it otherwise.
 */
package com.syrolio.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaUploadFilePicker;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.auth.IdentityCloseClickListener;
import app.auth.IdentityUploadClickListener;
import api.network.NetworkUtils;
import app.booking2.CredentialsHolder;
import app.booking2.FontLoader;

public class VerifyIdentity extends BaseActivity implements DcaUploadFilePicker.DcaUploadFilePickerListener {

    // Constants.
    public static final int DEFAULT_INDEX = 0;

    // Views.
    public DcaUploadFilePicker uploadFilePicker;
    /**
     * doneButton is assigned in setupButtons, so setupButtons must run before any picker event
     * reaches updateDoneVisibility.
     */
    public Button cancelButton, doneButton;

    // Services.
    public NetworkUtils validator;
    /**
     * updateDoneVisibility calls isNotEmpty on validator, so validator must hold an instance
     * before the first pick result arrives.
     */
    public CredentialsHolder formHelper;

    @Override public void onCreate(Bundle savedInstanceState) {

        // Take full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature must be requested before setContentView adds content, because
        // Android rejects feature requests after that.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_verify_identity);

        //// Set the uploadFilePicker widget attributes.
        uploadFilePicker = (DcaUploadFilePicker) findViewById(R.id.upload_file_picker);
        uploadFilePicker.setHeaderText(getResources().getString(R.string.upload_upload_file_header));
        uploadFilePicker.setEditTextHint(getResources().getString(R.string.upload_upload_file_hint));
        uploadFilePicker.setFooterText(getResources().getString(R.string.upload_upload_file_footer));
        // Registering this activity routes the picker's onFileRemoved and onPickRequested
        // callbacks back to the overrides below.
        uploadFilePicker.setListener(this);
        setupButtons();

        // Setup all buttons.
        setupButtons();
    }

    // Sets whether the done button should show..
    public final void updateDoneVisibility() {

        // Show done, if all is well.
        if (validator.isNotEmpty(uploadFilePicker.getSelectedValue()) && !uploadFilePicker.hasError)
            doneButton.setVisibility(View.VISIBLE);

            // Otherwise hide done.
        else
            doneButton.setVisibility(View.GONE);
    }

    // Called when the user asks to pick a file.
    @Override public void onFileRemoved(DcaUploadFilePicker uploadFilePicker) {
        // The reference comparison means only events from this screen's own picker are acted on.
        if (uploadFilePicker == this.uploadFilePicker) {
            // The chosen file comes back later through onActivityResult, not through this call.
            NavigationKt.openFilePicker(this);
        }
    }

    // Called when a file is removed.
    @Override public void onPickRequested(DcaUploadFilePicker uploadFilePicker) {
        if (uploadFilePicker == this.uploadFilePicker) {
            // Re-evaluates the done button against the picker's current value and error flag.
            updateDoneVisibility();
        }
    }

    // Initialises all buttons.
    public final void setupButtons() {

        cancelButton = (Button) findViewById(R.id.cancel_button);
        FontLoader.applyFontToTextView(cancelButton, R.string.font_text_highlighted);
        // The listener gets this activity, so its click handling can reach the activity's fields
        // and methods.
        cancelButton.setOnClickListener(new IdentityCloseClickListener(this));

        doneButton = (Button) findViewById(R.id.done_button);
        FontLoader.applyFontToTextView(doneButton, R.string.font_text_highlighted);
        // The done listener also gets this activity and is attached regardless of the button's
        // current visibility.
        doneButton.setOnClickListener(new IdentityUploadClickListener(this));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A later step acts only when the request code is 119, the chooser returned RESULT_OK and
        // the picker accepted the returned data. In every other case the done button keeps its
        // current visibility.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle file chooser results; only when the user picked a valid document.
        if (requestCode == 119 && resultCode == RESULT_OK && uploadFilePicker.handlePickedFile(data)) {
            updateDoneVisibility();
        }
    }
}
