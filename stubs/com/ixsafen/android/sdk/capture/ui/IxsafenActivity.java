// Stand-in for the identity-check capture SDK (not served): its capture screen. With no camera it
// captures nothing and ends at once as finished by the user, handing back the applicant id it was
// started with. The verdict stays with the server: finishing the capture verifies no one.
package com.ixsafen.android.sdk.capture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixsafen.android.sdk.capture.IxsafenFactory;

public class IxsafenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent().putExtra(IxsafenFactory.EXTRA_APPLICANT_ID,
                getIntent().getStringExtra(IxsafenFactory.EXTRA_APPLICANT_ID));
        setResult(RESULT_OK, data);
        finish();
    }
}
