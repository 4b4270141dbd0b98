/*
 * Shows GP and NHS details for the signed-in patient or a selected family member, and launches the
 * editors for them. onCreate sets the starting visibility of the GP, NHS and contact views.
 * onResume fetches general info for patientId each time the screen returns and hands it to
 * GpDetailsResultListener. Picking a family member in onActivityResult replaces patientId, so the
 * next onResume loads that member. openGpDetailsEditor chooses which editor to open from the
 * repository's isLoggedIn check.
 */
package com.syrolio.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage;
import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.perkbox.medical.R;

import app.profile.GpDetailsCollapseClickListener;
import app.profile.GpNhsEditClickListener;
import app.profile.GpDetailsExpandClickListener;
import app.profile.SelectFamilyMemberClickListener;
import app.profile.GpDetailsResultListener;
import app.profile.ContactUsOpener;
import app.booking2.UserRepository;
import app.booking2.MedicalHistoryService;
import app.booking2.SyncTask;
import app.booking2.AppointmentSession;
import app.booking2.AppUtils;
import app.lifecycle.NavigationKt;

import java.util.ArrayList;

public class ProfileGPDetailsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public DcaAddItemButtonWithLeftImage selectButton;
    public UserRepository userRepository;
    public ViewGroup gpLayout;
    public String patientId;
    public String nhsNumber;
    public TextView gpTextView;
    public TextView gpPracticeTextView;
    public TextView nhsNoteTextView;
    public Button nhsButton;

    public String selectedGpName;

    public DcaClearBorderedBtn editGpButton;
    public Button addGpButton;

    public ArrayList<Button> contactButtons = new ArrayList<>();
    public Button contact1Button;
    public Button contact2Button;
    public Button contact3Button;
    public MedicalHistoryService medicalHistoryService;
    public String selectedMemberName;
    public String selectedMemberDetail;
    /**
     * Declared as SyncTask but cast to AppointmentSession in onDestroy, so it must hold that type
     * at runtime.
     */
    public SyncTask appointmentSession;

    /**
     * When isLoggedIn is true, this opens ProfileGpDetailsEditNhsGpActivity for a result with
     * request code 143, which onActivityResult has no branch for. Otherwise it calls
     * openEditPrivateGp with false and the current patientId.
     */
    public final void openGpDetailsEditor(boolean isEditMode) {
        if (this.userRepository.isLoggedIn()) {
            String patientId = this.patientId;
            Intent intent = new Intent(this, ProfileGpDetailsEditNhsGpActivity.class);
            intent.putExtra("editMode", isEditMode);
            intent.putExtra("patientId", patientId);
            startActivityForResult(intent, 143);
        }
        else {
            NavigationKt.openEditPrivateGp(this, false, this.patientId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 104 with RESULT_OK shows the contact-saved toast. Request 140 with RESULT_OK
        // applies the chosen family member. Any other result only reaches super.
        if (requestCode != 104) {
            if (requestCode == 140) {
                if (resultCode == RESULT_OK) {
                    // The index defaults to 0 when the extra is missing. It selects the same
                    // position in three lists, so the item label, selected item and medical item
                    // name lists must share one order. Android delivers this result before
                    // onResume, which then fetches with the new patientId.
                    final int familyMemberIndex = intent.getIntExtra("familyMemberIndex", DEFAULT_VALUE);
                    this.patientId = this.medicalHistoryService.getItemLabel(familyMemberIndex);
                    this.selectedMemberName = this.medicalHistoryService.getSelectedItems().get(familyMemberIndex);
                    this.selectedMemberDetail = this.medicalHistoryService.getMedicalItemNames().get(familyMemberIndex);
                }
            }
        }
        else if (resultCode == RESULT_OK) {
            String message = getResources().getString(R.string.profile_edit_gp_contact_toast_message);
            AppUtils.showInfoToast(this, this.gpLayout, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_profile_gp_details);
        View v = getWindow().getDecorView();
        // Lays the content out under the status bar while keeping insets stable.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        gpLayout = findViewById(R.id.profile_gp_layout);

        selectButton = findViewById(R.id.profile_select_button);
        selectButton.setOnClickListener(new SelectFamilyMemberClickListener(this));

        gpTextView = findViewById(R.id.gp_text_view);
        // The screen starts with the GP name and the edit button hidden and the add button shown.
        gpTextView.setVisibility(View.GONE);

        gpPracticeTextView = findViewById(R.id.gp_practice_text_view);

        editGpButton = findViewById(R.id.edit_gp_button);
        editGpButton.setupBtnText(getResources().getString(R.string.profile_info_edit_btn));
        editGpButton.setOnClickListener(new GpDetailsExpandClickListener(this));
        editGpButton.setVisibility(View.GONE);

        addGpButton = findViewById(R.id.add_gp_button);
        addGpButton.setOnClickListener(new GpDetailsCollapseClickListener(this));
        addGpButton.setVisibility(View.VISIBLE);

        nhsNoteTextView = findViewById(R.id.add_nhs_note_text_view);
        String nhsNote = getString(R.string.profile_gp_det_nhs_number_info);
        String phoneNumber = getString(R.string.profile_gp_det_customer_services);
        NavigationKt.highlightTextFromSequence(this, nhsNoteTextView, nhsNote, getResources().getColor(R.color.colorTextBlue), phoneNumber, new ContactUsOpener(this));

        // Logged-in users get no NHS section, and nhsButton stays null for them. Only other users
        // see the section and get its click listener.
        if (this.userRepository.isLoggedIn()) {
            findViewById(R.id.nhs_section_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.nhs_section_layout).setVisibility(View.VISIBLE);
            nhsButton = findViewById(R.id.add_nhs_button);
            nhsButton.setOnClickListener(new GpNhsEditClickListener(this));
        }

        contact1Button = findViewById(R.id.add_contact1_button);
        contact2Button = findViewById(R.id.add_contact2_button);
        contact3Button = findViewById(R.id.add_contact3_button);

        // The list order maps index 0, 1 and 2 to contact buttons 1, 2 and 3.
        contactButtons.add(contact1Button);
        contactButtons.add(contact2Button);
        contactButtons.add(contact3Button);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending work on both the repository and the appointment session when the
        // activity is destroyed.
        this.userRepository.cancelAll();
        ((AppointmentSession) this.appointmentSession).cancelAll();
    }

    /**
     * Loads the selected patient's details each time this activity is resumed
     */
    @Override
    public void onResume() {
        super.onResume();

        // The loader is shown before every fetch, including repeat resumes.
        loaderManager.show(this);

        // Falls back to the access token as the id when no family member has been chosen. Once a
        // member is chosen, that id survives later resumes.
        this.patientId = (this.patientId != null) ? this.patientId : this.userRepository.getAccessToken();

        this.userRepository.fetchGeneralInfo(this.patientId,
                new GpDetailsResultListener(this));
    }

}
