/*
 * Runs an upload form made of a file picker, a title field, an optional "assign to" picker and an
 * accept toggle. The activity listens to all three custom controls, and each relevant change ends
 * in updateSubmitVisibility, which shows the Done button only while the form is complete. Picking
 * a new file resets the other inputs, and removing the file reopens the file picker. The chosen
 * file comes back through onActivityResult. Intent extras can hide the assign-to picker and carry
 * appointment and patient ids, and onStart requests the bookable patients through
 * PickerValuesObserver.
 */
package com.syrolio.activities.upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.lifecycle.NavigationKt;
import api.network.NetworkUtils;
import upload.FileChoiceColorListener;
import upload.HideKeyboardClickListener;
import upload.PickerValuesObserver;
import upload.UploadBackClickListener;
import upload.UploadSubmitClickListener;
import app.booking2.BookablePatientSource;
import app.booking2.CredentialsHolder;
import app.booking2.FontLoader;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.DcaUploadFilePicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaBookablePatient;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UploadActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener,
        DcaUploadFilePicker.DcaUploadFilePickerListener, DcaGreyPicker.DCaGreyPickerListener {

    public CredentialsHolder uploadHelper;
    public BookablePatientSource patientRepository;
    public NetworkUtils fileHelper;

    public DcaScrollView scrollView;
    public DcaUploadFilePicker filePicker = null;
    public DcaGreyEditText titleEditText = null;
    public Button cancelButton;
    public DcaGreyPicker assignToPicker = null;
    public ToggleButton acceptToggle = null;
    public Button doneButton;
    public boolean hideAssignTo = false;
    public String apptId;
    public String patientId;

    public static final int initialCode = 0;


    /**
     * DcaEditTextListener implementation
     */
    @Override
    public void onValueChanged(DcaGreyEditText view, String value) {
        // Views are compared by reference, so only the title field triggers a recheck; any other
        // edit text reporting to this listener is ignored.
        if(view == titleEditText) {
            updateSubmitVisibility();
        }
    }

    /**
     * DCaGreyPickerListener implementation
     */
    @Override
    public void onValueChanged(DcaGreyPicker view, String value) {
        if(view == assignToPicker) {
            updateSubmitVisibility();
        }
    }

    @Override
    public void onPickerOpened(DcaGreyPicker view) {

    }

    @Override
    public void onPickerClosed(DcaGreyPicker view) {

    }


    /**
     * DcaUploadFilePickerListener implementation
     */
    @Override
    public void onFileRemoved(DcaUploadFilePicker view) {
        // Removing the selected file opens the file picker straight away instead of leaving the
        // field empty.
        if(view == filePicker) {
            NavigationKt.openFilePicker(this);
        }
    }

    @Override
    public void onPickRequested(DcaUploadFilePicker view) {

        // A new pick clears every other input, so a title, assignee or acceptance given for the
        // previous file does not carry over.
        if(view == filePicker) {
            titleEditText.resetToDefault();

            // Reset the "assign to" picker to its default value
            DcaGreyPicker picker = this.assignToPicker;
            String defaultText = picker.defaultText;
            // Without a default text the field is emptied. Clearing the footer and setting
            // preselectedIndex to -1 also drops any earlier choice before showDefaultState redraws
            // the picker.
            if (defaultText != null) {
                picker.editText.setText(defaultText);
            } else {
                picker.editText.setText("");
            }
            picker.footerTextView.setText("");
            picker.preselectedIndex = -1;
            picker.showDefaultState();

            acceptToggle.setChecked(false);

            // The toggle was just unchecked, so this always hides Done until the user accepts
            // again.
            updateSubmitVisibility();
        }
    }

    public final void updateSubmitVisibility() {
        // Every condition must hold: a non-empty title, a selected file with no error, an assignee
        // unless hideAssignTo is set, and a checked toggle. For example, with hideAssignTo true
        // and no assignee picked, Done shows once the other conditions hold; with hideAssignTo
        // false, the same state hides Done.
        if(
            fileHelper.isNotEmpty(titleEditText.getSelectedValue()) &&
            fileHelper.isNotEmpty(filePicker.getSelectedValue()) &&
            !filePicker.hasError &&
            (fileHelper.isNotEmpty(assignToPicker.getSelectedValue()) || hideAssignTo) &&
            acceptToggle.isChecked()
         ) {
            doneButton.setVisibility(View.VISIBLE);
        }
        else {
            doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 119:

                // For request code 119, only RESULT_OK hands the returned data to the file picker,
                // and the button is rechecked only when handlePickedFile returns true. A cancelled
                // pick changes nothing.
                if(resultCode == RESULT_OK) {
                    if(filePicker.handlePickedFile(data)) {
                        updateSubmitVisibility();
                    }
                }

                break;
        }
    }

    /**
     * Lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // A window feature has to be requested before any content is added to the window, so this
        // call comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_upload);

        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Missing keys leave hideAssignTo false and both ids null.
            this.hideAssignTo = extras.getBoolean("hideAssignTo");
            this.apptId = extras.getString("apptId");
            this.patientId = extras.getString("patientId");
        }

        scrollView = findViewById(R.id.scroll_view);

        final ViewGroup topContainer = this.findViewById(R.id.upload_file_layout);

        topContainer.setOnClickListener(new HideKeyboardClickListener(this));

        cancelButton = this.findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView(cancelButton,R.string.font_text_highlighted);
        cancelButton.setOnClickListener(new UploadBackClickListener(this));

        doneButton = this.findViewById(R.id.done_btn);
        FontLoader.applyFontToTextView(doneButton,R.string.font_text_highlighted);
        doneButton.setOnClickListener(new UploadSubmitClickListener(this));

        /*
         * Set picker for selecting file to upload:
         */
        filePicker = findViewById(R.id.upload_file_picker);
        filePicker.setHeaderText(this.getResources().getString(R.string.upload_upload_file_header));
        filePicker.setEditTextHint(this.getResources().getString(R.string.upload_upload_file_hint));
        filePicker.setFooterText(this.getResources().getString(R.string.upload_upload_file_footer));
        filePicker.setListener(this);

        /*
         * Set edit text to input title:
         */
        titleEditText = findViewById(R.id.add_title_edit_text);
        titleEditText.setHeaderText(this.getResources().getString(R.string.upload_add_title_header));
        titleEditText.setFooterText(null);
        // Titles are capped at 100 characters, and the keyboard capitalises the start of each
        // sentence.
        titleEditText.setMaxLength(100);
        titleEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        titleEditText.setEditTextHint(this.getResources().getString(R.string.upload_add_title_hint));
        titleEditText.setListener(this);

        /*
         * Set picker for "assign to:"
         */
        assignToPicker = findViewById(R.id.assign_to_picker);
        assignToPicker.setHeaderText(this.getResources().getString(R.string.upload_assign_to_header));
        assignToPicker.setFooterText(null);
        assignToPicker.setListener(this);
        assignToPicker.setEditTextHint(this.getResources().getString(R.string.upload_assign_to_hint));

        // Hiding the picker matches updateSubmitVisibility, which accepts an empty assignee
        // whenever hideAssignTo is set.
        if(hideAssignTo) {
            assignToPicker.setVisibility(View.GONE);
        }

        /*
         * Set accept toggle:
         */
        TextView acceptText = findViewById(R.id.accept_text_view);
        FontLoader.applyFontToTextView(acceptText,R.string.font_text_highlighted);

        acceptToggle = findViewById(R.id.accept_btn);
        acceptToggle.setOnClickListener(new FileChoiceColorListener(this, acceptText));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart starts a new bookable-patients request. The observer gets this activity for
        // both of its arguments and is added to the activity's disposables together with its other
        // subscriptions.
        CompositeDisposable disposables = this.disposables;
        Single<List<DcaBookablePatient>> single = this.patientRepository.loadBookablePatients();
        PickerValuesObserver observer = new PickerValuesObserver(this, this);
        single.subscribe(observer);
        disposables.add(observer);
    }
}
