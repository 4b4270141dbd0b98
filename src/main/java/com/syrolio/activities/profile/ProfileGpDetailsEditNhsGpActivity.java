/*
 * Edits which NHS GP practice is linked to a patient. On creation it reads the edit flag and
 * patient id from the intent and starts a fetch of the practice list behind the loader. When a
 * patient id is present, it also starts a fetch of the patient's details. Each fetch is handled by
 * a callback that is given this activity. A practice choice returns to onActivityResult as an
 * index into gpPractices; that index then sets the button text, puts the practice id on
 * updateRequest and reveals the save button.
 */
package com.syrolio.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaNhsGpPractice;
import com.syrolio.webservice.entities.DcaUpdateNhsPractice;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.GpPracticesRepository;
import app.booking2.UserRepository;
import app.profile.GpCancelListener;
import app.profile.GpDetailsKeyboardHideListener;
import app.profile.GpDetailsLoadCallback;
import app.profile.GpPracticesCallback;
import app.profile.GpSearchClickListener;
import app.profile.GpUpdateClickListener;

import java.util.ArrayList;

public class ProfileGpDetailsEditNhsGpActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; a result counts only if it arrives with this code
     * and RESULT_OK.
     */
    private static final int GP_SEARCH_REQUEST_CODE = 142;

    public Button addGpButton;
    public Button saveButton;

    public GpPracticesRepository dataService;
    public UserRepository gpService;
    public ArrayList<DcaNhsGpPractice> gpPractices;
    /**
     * -1 means no practice has been picked; any other value is an index into gpPractices.
     */
    public int selectedGpIndex = -1;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once in onCreate and filled in step by step: the patient id at creation, the
     * practice id when a practice is chosen.
     */
    public DcaUpdateNhsPractice updateRequest;
    public String patientId;
    public boolean editMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // retrieve any intent parameters that have been passed
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editMode = bundle.getBoolean("editMode", false);
            patientId = bundle.getString("patientId");
        }

        // patientId stays null when the intent has no extras, so the request may be created
        // without a patient id.
        updateRequest = new DcaUpdateNhsPractice();
        updateRequest.setPatientId(patientId);

        // fetch the list of GP practices
        loaderManager.show(this);
        // The practice fetch is started before the layout is inflated and before the buttons are
        // assigned.
        dataService.fetchGpPractices(new GpPracticesCallback(this));

        setContentView(R.layout.activity_edit_nhs_gp_details);
        ViewGroup layout = findViewById(R.id.profile_edit_gp_details_layout);
        layout.setOnClickListener(new GpDetailsKeyboardHideListener(this));

        TextView subtitleTextView = findViewById(R.id.subtitle_text_view);
        if (editMode) {
            subtitleTextView.setText(getResources().getString(R.string.profile_edit_gp_edit_gp_subtitle));
        }
        else {
            subtitleTextView.setText(getResources().getString(R.string.profile_edit_gp_add_gp_subtitle));
        }

        Button cancelButton = findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new GpCancelListener(this));

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new GpUpdateClickListener(this));

        addGpButton = findViewById(R.id.add_gp_button);
        addGpButton.setOnClickListener(new GpSearchClickListener(this));

        if (NavigationKt.isNotNullOrEmpty(patientId)) {
            // fetch patient's details for editing
            loaderManager.show(this);
            gpService.fetchGeneralInfo(patientId, new GpDetailsLoadCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GP_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // extract the selected GP index from the bundle
            selectedGpIndex = data.getExtras().getInt("nhsGpIndex");
            if (selectedGpIndex != -1) {
                // Bounds check: with 3 practices loaded, index 2 is used and index 3 is ignored; a
                // null list also skips the whole branch.
                if (gpPractices != null && gpPractices.size() > selectedGpIndex) {
                    // fetch the corresponding GP practice and show its details
                    DcaNhsGpPractice gpPractice = gpPractices.get(selectedGpIndex);
                    if (gpPractice != null && gpPractice.getAddress() != null) {
                        addGpButton.setText(gpPractice.getAddress());
                        addGpButton.setSelected(true);
                        updateRequest.setGpPracticeId(gpPractice.getGpPracticeId());

                        // isSelected was just set to true, so this branch always makes the save
                        // button visible.
                        saveButton.setVisibility(addGpButton.isSelected() ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }
        }
    }
}
