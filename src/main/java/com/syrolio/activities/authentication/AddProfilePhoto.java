/*
 * Shows a file picker for a profile photo, with Cancel and Done buttons, in a full-screen window
 * with no title bar. onCreate inflates the layout, labels the picker and registers this activity
 * as its listener, then wires each button to a click listener that receives this activity. The
 * Done button is shown only while the picker holds a non-empty value and no error. That check
 * reruns when the picker reports a pick request and when a picked file comes back through
 * onActivityResult.
 */
package com.syrolio.activities.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaUploadFilePicker;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.CredentialsHolder;
import app.booking2.FontLoader;
import api.network.NetworkUtils;
import app.auth.CancelPhotoClickListener;
import app.auth.UploadPhotoClickListener;

public class AddProfilePhoto extends BaseActivity implements DcaUploadFilePicker.DcaUploadFilePickerListener {
    public static final int defaultFlag = 0;

    /* properties */
    public CredentialsHolder presenter;
    public NetworkUtils inputValidator;

    /* view references */
    public DcaUploadFilePicker uploadFilePicker;

    public Button cancelButton;
    public Button doneButton;

    /**
     * Done is VISIBLE only when inputValidator reports the value as non-empty and hasError is
     * false. Otherwise it is GONE, so it takes no layout space. uploadFilePicker, inputValidator
     * and doneButton must all be set before this runs.
     */
    public final void updateDoneButtonVisibility() {
        String mobilePhone = uploadFilePicker.getSelectedValue();
        boolean donePossible = inputValidator.isNotEmpty(mobilePhone) && !uploadFilePicker.hasError;
        doneButton.setVisibility(donePossible ? View.VISIBLE : View.GONE);
    }

    public final void setupButtons() {
        cancelButton = (Button) findViewById(R.id.cancel_button);
        FontLoader.applyFontToTextView(cancelButton, R.string.font_text_highlighted);
        cancelButton.setOnClickListener(new CancelPhotoClickListener(this));

        doneButton = (Button) findViewById(R.id.done_button);
        FontLoader.applyFontToTextView(doneButton, R.string.font_text_highlighted);
        doneButton.setOnClickListener(new UploadPhotoClickListener(this));
    }

    @Override
    public void onFileRemoved(DcaUploadFilePicker sender) {
        // Callbacks from any other picker are ignored.
        if (sender == uploadFilePicker) {
            NavigationKt.openFilePicker(this);
        }
    }

    @Override
    public void onPickRequested(DcaUploadFilePicker sender) {
        // Callbacks from any other picker are ignored.
        if (sender == uploadFilePicker) {
            updateDoneButtonVisibility();
        }
    }

    /* event handlers */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results go only to the superclass. Done visibility is
        // refreshed only when the picker reports that it accepted the returned data.
        if (requestCode == 119 && resultCode == RESULT_OK) {
            boolean handled = uploadFilePicker.handlePickedFile(data);
            if (handled) {
                updateDoneButtonVisibility();
            }
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        /* no title bar */
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        // The no-title feature is requested above, before super.onCreate and setContentView,
        // because Android rejects window feature requests once content has been added.
        super.onCreate(savedInstanceState);

        /* set fullscreen */
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_add_profile_photo);

        /* look up views */
        uploadFilePicker = (DcaUploadFilePicker) findViewById(R.id.upload_file_picker);
        uploadFilePicker.setHeaderText(getResources().getString(R.string.upload_upload_file_header));
        uploadFilePicker.setEditTextHint(getResources().getString(R.string.upload_upload_file_hint));
        uploadFilePicker.setFooterText(getResources().getString(R.string.upload_upload_file_footer));
        uploadFilePicker.setListener(this);

        setupButtons();
        setupButtons();
    }
}
