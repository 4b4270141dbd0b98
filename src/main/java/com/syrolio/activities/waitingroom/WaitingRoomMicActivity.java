/*
 * Runs the microphone check by drawing a live waveform from recorded audio, with Yes, No, skip and
 * close buttons wired to listeners. onCreate reads the test result and wires the buttons. On
 * devices with a microphone it records whether RECORD_AUDIO is granted, otherwise posting a
 * MicPermissionRunnable, and hands the mic frame to a layout listener. When a grant arrives in
 * onRequestPermissionsResult and sizes are known, createWaveBitmap builds the drawing surface and
 * an AudioRecordTask starts. That task reads 44.1 kHz 16-bit mono samples in the background and
 * each buffer is redrawn on the main thread. isRecording and audioRecord are shared between those
 * threads, and stopRecording clears both.
 */
package com.syrolio.activities.waitingroom;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaWhiteDarkTextBtn;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import app.booking2.DialogFactory;
import app.booking2.FontLoader;
import app.waitingroom.MicCancelClick;
import app.waitingroom.MicFailDialogListener;
import app.waitingroom.MicLayoutListener;
import app.waitingroom.MicPermissionRunnable;
import app.waitingroom.MicStartClick;
import app.waitingroom.MicTestFailClickListener;
import app.waitingroom.MicTestPassListener;

import java.util.ArrayList;
import java.util.List;

public class WaitingRoomMicActivity extends BaseActivity {
    public static final int zeroValue;

    /**
     * Created and started inside AudioRecordTask, then stopped and released by stopRecording.
     */
    public AudioRecord audioRecord;
    public AudioRecordTask recordTask;
    public ImageView micImageView;
    /**
     * waveBitmap, waveCanvas and wavePaint are built together in createWaveBitmap and must exist
     * before the first progress update draws.
     */
    public Bitmap waveBitmap;
    public Canvas waveCanvas;
    public Paint wavePaint;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Read by the recording loop on the background thread and cleared by stopRecording on the main
     * thread to end it.
     */
    public boolean isRecording = false;
    public DcaWhiteDarkTextBtn noButton;
    public DcaWhiteDarkTextBtn yesButton;
    public TextView skipTextView;
    public boolean micPermissionGranted = false;
    public DcaWaitingRoomTestResult testResult;
    public Dialog dialog;

    static {
        zeroValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the layout is set before the extras are read; testResult stays null when no bundle
        // is supplied.
        setContentView(R.layout.activity_waiting_room_mic);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            testResult = (DcaWaitingRoomTestResult) bundle.getSerializable("wrTestResult");
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        TextView lateTitleTextView = findViewById(R.id.title_text_view);
        TextView messageTextView = findViewById(R.id.message_text_view);
        skipTextView = findViewById(R.id.skip_text_view);

        FontLoader.applyFontToTextView(lateTitleTextView, R.string.font_title);
        FontLoader.applyFontToTextView(messageTextView, R.string.font_text_regular);
        FontLoader.applyFontToTextView(skipTextView, R.string.font_skip_button);

        skipTextView.setOnClickListener(new MicTestFailClickListener(this));
        ImageButton closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new MicStartClick(this));
        noButton = findViewById(R.id.no_btn);
        noButton.setupBtnText(getResources().getString(R.string.waiting_room_no_btn));
        noButton.setOnClickListener(new MicFailDialogListener(this));
        yesButton = findViewById(R.id.yes_btn);
        yesButton.setupBtnText(getResources().getString(R.string.waiting_room_yes_btn));
        yesButton.setOnClickListener(new MicTestPassListener(this));

        // On a device without a microphone, micImageView stays null and no layout listener is
        // added.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
            boolean permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                micPermissionGranted = true;
            } else {
                micPermissionGranted = false;
                // Permission is not requested here; a MicPermissionRunnable is posted after 800 ms
                // instead.
                new Handler().postDelayed(new MicPermissionRunnable(this), 800);
            }

            micImageView = findViewById(R.id.mic_img_view);
            FrameLayout relativeLayout = findViewById(R.id.mic_layout);
            ViewTreeObserver vto = relativeLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new MicLayoutListener(this, relativeLayout));
        }
    }

    /**
     * Height is capped at 100 dp converted to pixels, but width is not. Example: at density 3 the
     * cap is 300 px, so a 450 px frame gives a 300 px tall bitmap. The bitmap is set directly on
     * micImageView, so drawing on waveCanvas changes what it shows once invalidated.
     */
    public final void createWaveBitmap(int width, int height) {
        int maxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        if (height > maxSize) {
            height = maxSize;
        }

        waveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        waveCanvas = new Canvas(waveBitmap);
        wavePaint = new Paint();
        micImageView.setImageBitmap(waveBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the recording loop and frees the recorder when the screen goes away.
        stopRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 200 is the microphone request. An empty or denied result does nothing, and a grant
            // starts recording only when neither stored size is -1.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (bitmapWidth != -1 && bitmapHeight != -1) {
                        createWaveBitmap(bitmapWidth, bitmapHeight);
                        // The flag is set before execute so the loop in doInBackground does not
                        // exit on its first check.
                        isRecording = true;
                        recordTask = new AudioRecordTask();
                        recordTask.execute();
                    }
                }
                break;
        }
    }

    /**
     * Samples are boxed into Short[] because publishProgress takes the task's progress type; each
     * published buffer is drawn once on the main thread.
     */
    public class AudioRecordTask extends AsyncTask<Void, Short, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                // get the buffer size to use with this audio record
                int bufferSize = AudioRecord.getMinBufferSize(44100,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

                // fall back to one second of 16-bit mono samples
                if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                    bufferSize = 44100 * 2;
                }

                // The buffer size is in bytes and each 16-bit sample takes two, so 88200 bytes
                // give 44100 shorts.
                short[] audioBuffer = new short[bufferSize / 2];

                // use the mic as source for pcm raw data
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

                // try to start recording
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.startRecording();
                } else {
                    // A recorder that fails to initialise ends the task without recording, and
                    // stopRecording then skips stop and release because its state check fails.
                    return null;
                }

                // Runs until stopRecording clears isRecording; each pass publishes the full buffer
                // length.
                while (isRecording) {
                    audioRecord.read(audioBuffer, 0, audioBuffer.length);
                    Short[] outData = new Short[audioBuffer.length];

                    for (int i = 0; i < audioBuffer.length; i++) {
                        outData[i] = new Short(audioBuffer[i]);
                    }
                    publishProgress(outData);
                }

                audioRecord.stop();
            } catch (Throwable throwable) {
                // Any exception ends the task after printing its trace; no error reaches the
                // screen.
                throwable.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Short... values) {
            // The whole bitmap is filled with the background colour first, so each update replaces
            // the previous wave instead of drawing over it.
            waveCanvas.drawColor(androidx.core.content.ContextCompat.getColor(WaitingRoomMicActivity.this, R.color.colorWaitingRoomBackground));
            wavePaint.setColor(androidx.core.content.ContextCompat.getColor(WaitingRoomMicActivity.this, R.color.colorWhite));
            wavePaint.setStyle(Paint.Style.STROKE);
            wavePaint.setStrokeWidth(1.2F);
            wavePaint.setStrokeJoin(Paint.Join.ROUND);
            wavePaint.setStrokeCap(Paint.Cap.ROUND);
            wavePaint.setPathEffect(new CornerPathEffect(10));
            wavePaint.setAntiAlias(true);
            wavePaint.setDither(true);

            float width = waveCanvas.getWidth();
            float height = waveCanvas.getHeight();
            int baseY = WaitingRoomMicActivity.zeroValue;
            float halfHeight = height / 2f;
            // Example: a width of 400 gives numberOfPeaks 100, so across the image the sine
            // argument runs from 0 to about 25 radians.
            int numberOfPeaks = (int) width / 4;

            // the loudest sample sets the wave amplitude
            double amplitude = 0;
            for (Short aShort : values) {
                // Math.abs on an unboxed short widens to int, so -32768 gives 32768.
                if (Math.abs(aShort) > amplitude) {
                    amplitude = Math.abs(aShort);
                }
            }

            List<WavePoint> wavePoints = new ArrayList<>();

            for (float position1 = 0F; position1 < width; position1 += 1F) {
                // The loudest sample is scaled against 32767 and then against height / 2.1,
                // keeping the wave inside the image. Example: height 300 and amplitude 16384 give
                // peaks about 71 px from the centre line at 150.
                float depth = height / 2.1F * (float) (amplitude / 32767F) * (float) Math.sin(position1 / numberOfPeaks * 6.2631855F);

                // Values within 0.1 px of zero become zero, so silence draws a flat line at
                // halfHeight.
                if (-0.1f < depth && depth < 0.1f) {
                    depth = 0;
                }

                // A positive depth moves the point up because y grows downward on a Canvas.
                float currentY = halfHeight - depth;
                wavePoints.add(new WavePoint(position1, currentY));
            }

            Canvas canvas = waveCanvas;
            Paint paint = wavePaint;

            Path path = new Path();
            int tangentRadius = 3;

            if (wavePoints.size() > 1) {
                // Every point gets tangents from its neighbours, which set the control points of
                // the cubics drawn below.
                for (int i = 0; i < wavePoints.size(); i++) {
                    if (i >= 0) {
                        WavePoint point = wavePoints.get(i);

                        if (i == 0) {
                            WavePoint next = wavePoints.get(i + 1);
                            // Points are one pixel apart, so tangentX truncates to 0 at the ends
                            // (1/3) and in the middle (2/3), and only tangentY bends the curve.
                            // Example: neighbours at y 140 and 146 give tangentY 2.
                            point.tangentX = (int) ((next.pointX - point.pointX) / tangentRadius);
                            point.tangentY = (int) ((next.pointY - point.pointY) / tangentRadius);
                        } else if (i == wavePoints.size() - 1) {
                            WavePoint prev = wavePoints.get(i - 1);
                            point.tangentX = (int) ((point.pointX - prev.pointX) / tangentRadius);
                            point.tangentY = (int) ((point.pointY - prev.pointY) / tangentRadius);
                        } else {
                            WavePoint next = wavePoints.get(i + 1);
                            WavePoint prev = wavePoints.get(i - 1);
                            point.tangentX = (int) ((next.pointX - prev.pointX) / tangentRadius);
                            point.tangentY = (int) ((next.pointY - prev.pointY) / tangentRadius);
                        }
                    }
                }
            }

            boolean first = true;

            for (int i = 0; i < wavePoints.size(); i++) {
                WavePoint point = wavePoints.get(i);

                if (first) {
                    first = false;
                    path.moveTo(point.pointX, point.pointY);
                } else {
                    WavePoint prev = wavePoints.get(i - 1);
                    // Control points lie one tangent after the previous point and one tangent
                    // before this one, joining consecutive points with smooth cubics.
                    path.cubicTo(prev.pointX + prev.tangentX,
                            prev.pointY + prev.tangentY,
                            point.pointX - point.tangentX,
                            point.pointY - point.tangentY,
                            point.pointX, point.pointY);
                }
            }

            canvas.drawPath(path, paint);
            // The bitmap was changed in place, so the view must be invalidated to redraw it.
            micImageView.invalidate();
        }
    }

    /**
     * One sampled position on the wave, plus the integer tangent used for its cubic control
     * points; tangents are filled in before the path is built.
     */
    public class WavePoint {
        public float pointX;
        public float pointY;

        public int tangentX;
        public int tangentY;

        public WavePoint(float x, float y) {
            this.pointX = x;
            this.pointY = y;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only shows the end dialog and never closes the screen by
        // itself.
        showEndDialog();
    }

    public final void showEndDialog() {
        // The dialog is kept in a field, and its end button is wired to MicCancelClick with this
        // activity.
        dialog = DialogFactory.createWaitingRoomDialog(this);
        Button endButton = dialog.findViewById(R.id.end_btn);
        endButton.setOnClickListener(new MicCancelClick(this));
    }

    public final void stopRecording() {
        // Cleared first so the recording loop stops asking for more samples.
        isRecording = false;

        // Stop and release apply only to an initialised recorder, and the field is then null, so a
        // second call only cancels the task again.
        if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        if (recordTask != null) {
            recordTask.cancel(true);
        }
    }
}
