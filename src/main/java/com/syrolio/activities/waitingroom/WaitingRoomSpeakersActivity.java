/*
 * Runs the speaker check screen of the waiting room. It reads a test result passed in the
 * launching intent, builds a full-screen layout, and hands each button and the speakers layout to
 * a listener object built with this activity. The listeners reach back through the public fields,
 * so the views, the media player, its visualizer and the dialog live here as shared state.
 * Hardware keys are taken over: back opens the exit dialog and the volume keys drive the music
 * stream directly. When the activity is destroyed, any player and visualizer are released.
 */
package com.syrolio.activities.waitingroom;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaWhiteDarkTextBtn;
import com.syrolio.views.waitingroom.VisualizerView;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import app.waitingroom.SpeakerExitClickListener;
import app.waitingroom.SpeakerFailDialogListener;
import app.waitingroom.SpeakerPassClickListener;
import app.waitingroom.SpeakerRetestClickListener;
import app.waitingroom.SpeakerTestFailClickListener;
import app.waitingroom.SpeakersLayoutListener;
import app.booking2.FontLoader;
import app.booking2.DialogFactory;

public class WaitingRoomSpeakersActivity extends BaseActivity {

  public static final int DEFAULT_FLAG;

  public TextView skipTextView;
  public ImageView speakerImage;
  public VisualizerView visualizerView;
  public Visualizer audioVisualizer;
  public MediaPlayer mediaPlayer;
  public AudioManager audioManager;
  public DcaWaitingRoomTestResult testResult;
  public Dialog dialog;
  public DcaWhiteDarkTextBtn noBtn;
  public DcaWhiteDarkTextBtn yesBtn;
  public int pendingCount;
  public int pendingState;

  static {
    DEFAULT_FLAG = 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Extras may be absent, and testResult then stays null, so code that reads it must allow for
    // that.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      testResult = (DcaWaitingRoomTestResult) bundle.getSerializable("wrTestResult");
    }

    setContentView(R.layout.activity_waiting_room_speakers);
    // Lays the content out behind the system bars while keeping insets stable, so the screen is
    // full-screen without hiding the bars.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

    final TextView titleTextView = (TextView) findViewById(R.id.title_text_view);
    final TextView messageTextView = (TextView) findViewById(R.id.message_text_view);
    FontLoader.applyFontToTextView(titleTextView, R.string.font_title);
    FontLoader.applyFontToTextView(messageTextView, R.string.font_text_regular);

    skipTextView = (TextView) findViewById(R.id.skip_text_view);
    FontLoader.applyFontToTextView(skipTextView, R.string.font_skip_button);
    // Each control gets a listener constructed with this activity, which is how the listener
    // reaches testResult, the dialog and the other fields.
    skipTextView.setOnClickListener(new SpeakerTestFailClickListener(this));

    final ImageButton closeBtn = (ImageButton) findViewById(R.id.close_btn);
    closeBtn.setOnClickListener(new SpeakerRetestClickListener(this));

    noBtn = (DcaWhiteDarkTextBtn) findViewById(R.id.no_btn);
    noBtn.setupBtnText(getResources().getString(R.string.waiting_room_no_btn));
    noBtn.setOnClickListener(new SpeakerFailDialogListener(this));

    yesBtn = (DcaWhiteDarkTextBtn) findViewById(R.id.yes_btn);
    yesBtn.setupBtnText(getResources().getString(R.string.waiting_room_yes_btn));
    yesBtn.setOnClickListener(new SpeakerPassClickListener(this));

    visualizerView = (VisualizerView) findViewById(R.id.visualizer_view);

    final FrameLayout speakersLayout = (FrameLayout) findViewById(R.id.speakers_layout);
    ViewTreeObserver observer2 = speakersLayout.getViewTreeObserver();
    // The speakers layout reaches its listener only after a global layout pass, when its measured
    // size is known.
    observer2.addOnGlobalLayoutListener(new SpeakersLayoutListener(this, speakersLayout));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    releaseMediaPlayer();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed and replaced by the exit dialog, and any other key returns false, reporting
    // it as unhandled.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        showDialog();
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
        // The stream is unmuted first, so either volume key makes a muted speaker audible again
        // before the step up or down, and the system volume panel is shown.
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI);
        return true;

      case KeyEvent.KEYCODE_VOLUME_DOWN:
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI);
        return true;

    }
    return false;
  }

  public final void showDialog() {
    // Every call creates a new dialog that replaces the field, and only its end button is wired
    // here.
    dialog = DialogFactory.createWaitingRoomDialog(this);
    Button endButton = (Button) dialog.findViewById(R.id.end_btn);
    endButton.setOnClickListener(new SpeakerExitClickListener(this));
  }

  public final void releaseMediaPlayer() {
    // The null check makes a second call do nothing. audioVisualizer must be set whenever
    // mediaPlayer is, because it is released without its own check.
    if (mediaPlayer != null) {
      audioVisualizer.release();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
