/*
 * Measures download speed to judge whether the connection is good enough, then hands the shared
 * test result to a follow-up screen. onCreate reads the DcaWaitingRoomTestResult extra and builds
 * the screen. A SpeedTestTask times a download of speedTestUrl, converts it to kilobits per second
 * and passes that to navigateToResult, which opens a good or weak screen for a result.
 * onActivityResult reacts to those screens either by posting a ConnectionTaskStarter or by
 * broadcasting the result, removing delayedRunnable and finishing; navigateToResult and
 * sendResultBroadcast both update the same testResult object.
 */
package com.syrolio.activities.waitingroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.views.waitingroom.ConnView;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import app.booking2.DialogFactory;
import app.booking2.FontLoader;
import app.waitingroom.ConnectionLayoutListener;
import app.waitingroom.ConnectionTaskStarter;
import app.waitingroom.EndConfirmClick;
import app.waitingroom.EndDialogClick;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class WaitingRoomConnectionActivity extends BaseActivity {
    public static final int zeroValue;

    /**
     * Carried in and out under the "wrTestResult" extra. navigateToResult sets its connection flag
     * and sendResultBroadcast marks the tests as run, so both need it non-null.
     */
    public DcaWaitingRoomTestResult testResult;
    public ConnView connView;
    public int retryCounter = 0;
    /**
     * Removed from handler by cancelDelayedRunnable on each path in onActivityResult that finishes
     * the activity.
     */
    public Runnable delayedRunnable;

    public int timerValue;

    public int unusedCounter;
    public ImageView circleImageView;
    // Measured size of the animation frame, set once layout has run.
    public int containerWidth;
    public int containerHeight;

    public androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    public Handler handler = new Handler();

    /**
     * Null until a test is started; onDestroy cancels whatever task is stored here.
     */
    public SpeedTestTask speedTestTask = null;

    // file downloaded to measure the connection speed
    public String speedTestUrl = "https://member.clinic.example/assets/mobile/sample-image.jpg";

    static {
        zeroValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle testResult stays null, and navigateToResult or sendResultBroadcast
        // would then throw NullPointerException.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            testResult = (DcaWaitingRoomTestResult) bundle.getSerializable("wrTestResult");
        }
        setContentView(R.layout.activity_waiting_room_connection);

        // Lets the layout draw behind the status bar while keeping insets stable across system bar
        // changes.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        TextView lateTitleTextView = findViewById(R.id.title_text_view);
        TextView messageTextView = findViewById(R.id.message_text_view);
        TextView skipTextView = findViewById(R.id.skip_text_view);

        FontLoader.applyFontToTextView(lateTitleTextView, R.string.font_title);
        FontLoader.applyFontToTextView(messageTextView, R.string.font_text_regular);
        FontLoader.applyFontToTextView(skipTextView, R.string.font_skip_button);

        ImageButton closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new EndDialogClick(this));

        connView = findViewById(R.id.connection_view);
        circleImageView = findViewById(R.id.circle_img_view);
        FrameLayout relativeLayout = findViewById(R.id.conn_layout);
        // Sizes are not known until layout has run, so the frame is handed to a global layout
        // listener rather than measured here.
        ViewTreeObserver vto = relativeLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ConnectionLayoutListener(this, relativeLayout));
    }

    /**
     * Removes only pending posts of delayedRunnable from handler; a run already in progress is not
     * stopped.
     */
    public final void cancelDelayedRunnable() {
        if (handler != null) {
            handler.removeCallbacks(delayedRunnable);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself; leaving goes through the
        // dialog's end button and EndConfirmClick.
        Dialog dialog = DialogFactory.createWaitingRoomDialog(this);
        Button endButton = dialog.findViewById(R.id.end_btn);
        endButton.setOnClickListener(new EndConfirmClick(this, dialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the good-connection screen started by navigateToResult. RESULT_OK broadcasts the
        // result and closes this screen, while any other result code leaves it open.
        if (requestCode == 109) {
            if (resultCode == RESULT_OK) {
                sendResultBroadcast();
                cancelDelayedRunnable();
                finish();
            }
        } else if (requestCode == 110) {
            // 110 is the weak-connection screen. RESULT_OK posts a ConnectionTaskStarter after 800
            // ms, RESULT_CANCELED reports the result and closes, and other codes do nothing.
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(new ConnectionTaskStarter(this), 800);
            } else if (resultCode == RESULT_CANCELED) {
                sendResultBroadcast();
                cancelDelayedRunnable();
                finish();
            }
        }
    }

    public final void sendResultBroadcast() {
        // Marks the tests as run before sending, so the receiver that WaitingRoomHomeActivity_
        // registers for this action gets a result with that flag set.
        testResult.setHaveTestsBeenRun(true);
        Intent intent = new Intent();
        intent.setAction("com.syrolio.WAITING_ROOM_TEST_BROADCAST");
        intent.putExtra("wrTestResult", testResult);
        // Sent through the local broadcast manager, so only receivers registered with it in this
        // app see the result.
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An AsyncTask cancelled before finishing skips onPostExecute, so navigateToResult cannot
        // start a screen from a destroyed activity.
        if (speedTestTask != null) {
            speedTestTask.cancel(true);
        }
    }

    /**
     * Downloads one URL on a background thread while counting bytes, and times the transfer from
     * onPreExecute to onPostExecute on the main thread.
     */
    public class SpeedTestTask extends AsyncTask<String, Void, Boolean> {
        public long startTime = -1L;
        public long endTime = -1L;
        public long bytesRead = 0L;

        public SpeedTestTask(ConnectionLayoutListener listener) {
        }

        @Override
        public void onPreExecute() {
            // The clock starts before the background work, so the elapsed time covers connecting
            // as well as reading.
            startTime = System.currentTimeMillis();
        }

        @Override
        public Boolean doInBackground(String... params) {
            String uri = params[0];
            boolean success = true;

            try {
                URL url = new URL(uri);
                URLConnection conn = url.openConnection();
                // A connect timeout makes the test fail. A read timeout inside the loop below is
                // swallowed, and the bytes received so far are kept.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Caches are off so the bytes come over the network and the timing reflects the
                // connection.
                conn.setUseCaches(false);
                conn.connect();

                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);

                try {
                    byte[] buffer = new byte[1024];
                    int chunkSize;
                    // Only the byte total matters; the buffer contents are discarded.
                    while ((chunkSize = bis.read(buffer)) != -1) {
                        bytesRead += chunkSize;
                    }
                } catch (Throwable ignored) {
                    // a failed read still counts the bytes received so far
                }
                is.close();
            } catch (IOException e) {
                // An IOException while opening, connecting or closing reports failure, which
                // onPostExecute turns into a speed of 0.
                success = false;
            }
            return success;
        }

        @Override
        public void onPostExecute(Boolean success) {
            double kbps = 0d;
            if (success) {
                endTime = System.currentTimeMillis();
                double elapsed = (endTime - startTime);
                // bytesRead / 1024 is long division, so the total is truncated to whole KiB before
                // scaling. Example: 512000 bytes in 2000 ms give 500 / 2.0 * 8 = 2000 kbps; fewer
                // than 1024 bytes give 0.
                kbps = (bytesRead / 1024) / (elapsed / 1000d) * 8;
                navigateToResult(WaitingRoomConnectionActivity.this, kbps);
            } else {
                navigateToResult(WaitingRoomConnectionActivity.this, kbps);
            }
        }
    }

    /**
     * Results of 150 or more mark the connection test passed and open the good screen with request
     * code 109. Anything lower, including 0 from a failed download, marks it failed and opens the
     * weak screen with 110. onActivityResult switches on these request codes.
     */
    public static void navigateToResult(WaitingRoomConnectionActivity containerActivity, double result) {
        if (result >= 150) {
            containerActivity.testResult.setConnectionTestPassed(true);
            DcaWaitingRoomTestResult testResult = containerActivity.testResult;

            Intent intent = new Intent(containerActivity, WaitingRoomConnGoodActivity.class);
            intent.putExtra("wrTestResult", testResult);
            containerActivity.startActivityForResult(intent, 109);
            containerActivity.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
        } else {
            containerActivity.testResult.setConnectionTestPassed(false);
            DcaWaitingRoomTestResult testResult = containerActivity.testResult;

            Intent intent = new Intent(containerActivity, WaitingRoomConnWeakActivity.class);
            intent.putExtra("wrTestResult", testResult);
            containerActivity.startActivityForResult(intent, 110);
            containerActivity.overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
        }
    }
}
