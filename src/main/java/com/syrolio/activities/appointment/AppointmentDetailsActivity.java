/*
 * Shows appointment details by hosting a DiagnosticDetailsFragment in a layout container. The
 * activity's intent extras are handed unchanged to the fragment as its arguments, so the fragment
 * reads whatever keys the caller put in the intent.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.diagnostic.details.DiagnosticDetailsFragment;

public class AppointmentDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_details);

        View decoreView = getWindow().getDecorView();
        // The layout is drawn behind the system bars with stable insets, so the fragment content
        // extends edge to edge.
        decoreView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Fragment diagnosticDetailsFragment = new DiagnosticDetailsFragment();
        Bundle args = getIntent().getExtras();
        diagnosticDetailsFragment.setArguments(args);

        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace removes any fragment already in the container, so the container holds only this
        // new details fragment.
        transaction.replace(R.id.fragment_container_view_tag, diagnosticDetailsFragment, null);
        transaction.commit();
    }
}
