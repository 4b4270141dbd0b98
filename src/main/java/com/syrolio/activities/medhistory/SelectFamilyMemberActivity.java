/*
 * Shows a full-screen list for choosing a family member, with a loader visible while the
 * accessible patients load through FamilyMembersCallback. Cancel and done are handled by separate
 * listeners bound to this activity, and the static hideLoader switches the loader off.
 */
package com.syrolio.activities.medhistory;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syrolio.base.BaseActivity;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import app.booking2.MedicalHistoryService;
import app.medhistory.FamilyMemberCancelListener;
import app.medhistory.FamilyMemberConfirmListener;
import app.medhistory.FamilyMembersCallback;

public class SelectFamilyMemberActivity extends BaseActivity {

    public static final String TAG = SelectFamilyMemberActivity.class.getSimpleName();

    public ListView membersList;
    public Button cancelButton, doneButton;
    public DcaLargeDarkLoaderView loader = null;
    public FrameLayout loaderLayout;

    /**
     * Stays -1 until a member position is assigned.
     */
    public int selectedMemberIndex = -1;
    public MedicalHistoryService memberRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // addFlags ORs the flag into the window's existing flags instead of replacing them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_select_family_member);

        loader = (DcaLargeDarkLoaderView) findViewById(R.id.loader);
        loaderLayout = (FrameLayout) findViewById(R.id.loader_layout);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new FamilyMemberCancelListener(this));
        doneButton = (Button) findViewById(R.id.done_btn);
        doneButton.setOnClickListener(new FamilyMemberConfirmListener(this));

        // show loading icon
        loaderLayout.setVisibility(View.VISIBLE);
        // The loader layout is made visible first, and layout is requested again so the loader is
        // measured before its animation starts.
        loader.requestLayout();
        loader.startLoadingAnimation();

        memberRepository.loadAccessiblePatients(new FamilyMembersCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the repository to cancel its outstanding requests when the screen is destroyed.
        memberRepository.cancelAll();
    }

    /**
     * Stops the spinner and hides its layout only while the layout is visible, so repeated calls
     * do nothing.
     */
    public static void hideLoader(SelectFamilyMemberActivity context) {

        if (context.loaderLayout.getVisibility() == View.VISIBLE) {
            context.loader.loaderImageView.clearAnimation();
            context.loaderLayout.setVisibility(View.GONE);
        }
    }
}
