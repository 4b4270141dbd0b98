/*
 * onCreate reads the incoming test result, lays the window out full screen, styles the texts and
 * wires the buttons. It then starts the camera at once if permission is already held; otherwise it
 * schedules the permission step. startCamera waits for the camera provider and passes it to a
 * runnable on the main executor. bindCameraPreview attaches a front-camera preview to a given
 * view. The back key and the close button both go through CameraTestDialogListener.
 */
package com.syrolio.activities.waitingroom;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaWhiteDarkTextBtn;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.waitingroom.CameraFailDialogClickListener;
import app.waitingroom.CameraPermissionRunnable;
import app.waitingroom.CameraPreviewBindRunnable;
import app.waitingroom.CameraTestDialogListener;
import app.waitingroom.CameraTestFailClickListener;
import app.waitingroom.CameraTestPassClickListener;

/**
 * Camera test screen, the first of the device tests. It shows the front camera preview and lets the
 * user say whether they could see themselves; the result goes on to the microphone test.
 */
public class WaitingRoomCameraActivity extends BaseActivity {
    /**
     * Shared with the skip and yes listeners, which get it at creation.
     */
    public DcaWaitingRoomTestResult testResult;
    public TextView skipTextView;
    public DcaWhiteDarkTextBtn noButton;
    public DcaWhiteDarkTextBtn yesButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_room_camera);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Stays null when the intent has no extras, and the listeners below then receive null.
            testResult = (DcaWaitingRoomTestResult) bundle.getSerializable("wrTestResult");
        }
        // Lays the content out behind the system bars, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        TextView titleTextView = findViewById(R.id.title_text_view);
        TextView messageTextView = findViewById(R.id.message_text_view);
        skipTextView = findViewById(R.id.skip_text_view);

        FontLoader.applyFontToTextView(titleTextView, R.string.font_title);
        FontLoader.applyFontToTextView(messageTextView, R.string.font_text_regular);
        FontLoader.applyFontToTextView(skipTextView, R.string.font_skip_button);

        // Skip and yes get testResult as read above. The no button's listener holds only the
        // activity.
        skipTextView.setOnClickListener(new CameraTestFailClickListener(this, testResult));
        ImageButton closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new CameraTestDialogListener(this));
        noButton = findViewById(R.id.no_btn);
        noButton.setupBtnText(getResources().getString(R.string.waiting_room_no_btn));
        noButton.setOnClickListener(new CameraFailDialogClickListener(this));
        yesButton = findViewById(R.id.yes_btn);
        yesButton.setupBtnText(getResources().getString(R.string.waiting_room_yes_btn));
        yesButton.setOnClickListener(new CameraTestPassClickListener(this, testResult));

        // With permission already granted, the preview starts right away, with no delay.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            // As on the microphone test, the permission step runs 800 ms later, not inside onCreate.
            new Handler().postDelayed(new CameraPermissionRunnable(this), 800);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the camera permission request code.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    /**
     * The preview is bound on the main thread once the camera provider is ready.
     */
    public final void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The main executor makes the listener run on the main thread, where binding happens.
        future.addListener(new CameraPreviewBindRunnable(this, future), ContextCompat.getMainExecutor(this));
    }

    public final void bindCameraPreview(ProcessCameraProvider cameraProvider, PreviewView previewView) {
        Preview preview = new Preview.Builder().build();
        // Connects the preview's output to the given view's surface.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Everything is unbound first, so a second call leaves only this preview bound. A second
        // call can happen when the camera is started again after a permission result.
        cameraProvider.unbindAll();
        // Tied to this activity's lifecycle, so the camera follows the activity's start and stop.
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview);
    }

    @Override
    public void onBackPressed() {
        // Passes null because no view was clicked, so back behaves like the close button.
        new CameraTestDialogListener(this).onClick(null);
    }
}
