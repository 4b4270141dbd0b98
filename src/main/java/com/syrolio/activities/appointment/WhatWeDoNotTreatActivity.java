/*
 * Static modal that fills the medical emergencies section's header and description from string
 * resources and closes through CloseClickListener.
 */
package com.syrolio.activities.appointment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.booking.CloseClickListener;

public class WhatWeDoNotTreatActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before content is set, so this call comes before
    // super.onCreate and setContentView.
    requestWindowFeature(1);
    super.onCreate(savedInstanceState);

    getWindow().setFlags(1024, 1024);
    setContentView(R.layout.activity_what_we_do_not_treat);

    Button closeModal = (Button) findViewById(R.id.close_btn);
    closeModal.setOnClickListener(new CloseClickListener(this));

    LinearLayout medicalEmergencies = (LinearLayout) findViewById(R.id.medical_emergencies);
    // Searching within medical_emergencies scopes the lookup to that section's own
    // header_text_view and desc_text_view.
    TextView header = (TextView) medicalEmergencies.findViewById(R.id.header_text_view);
    String string = getString(R.string.activity_what_we_do_not_treat_med_emerg_header);
    header.setText(string);

    TextView desc = (TextView) medicalEmergencies.findViewById(R.id.desc_text_view);
    string = getString(R.string.activity_what_we_do_not_treat_med_emerg_desc);
    desc.setText(string);
  }
}
