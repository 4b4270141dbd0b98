// Stand-in for the identity-check capture SDK (not served): its camera screen. With no camera it
// captures nothing and ends at once, cancelled.
package com.ixsafen.android.sdk.capture.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
