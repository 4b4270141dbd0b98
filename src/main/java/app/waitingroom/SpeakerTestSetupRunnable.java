/*
 * Sets up the speakers test. It sizes the speaker image and the visualizer from the activity's
 * pendingState and pendingCount, and sets the music stream's mute state from the ringer mode. It
 * then plays a looping chime while a Visualizer feeds its waveform to VisualizerCaptureListener.
 */
package app.waitingroom;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.perkbox.medical.R;

public final class SpeakerTestSetupRunnable implements Runnable {
    @Override
    public final void run() {
        WaitingRoomSpeakersActivity activity = this.owner.activity;
        ImageView imageView = (ImageView)activity.findViewById(R.id.white_img_view);
        activity.speakerImage = imageView;
        // The image is a square of side pendingState / 3; with pendingState 900 it is 300 by 300.
        int size = activity.pendingState / 3;
        imageView.getLayoutParams().height = size;
        activity.speakerImage.getLayoutParams().width = size;
        // Unit 1 is COMPLEX_UNIT_DIP, so margin is 40dp in pixels; at density 2.0 that is 80,
        // giving the visualizer a max height of 900 - 80 = 820 and a min height of 300 + 80 = 380.
        int margin = (int)TypedValue.applyDimension(1, 40.0F, activity.getResources().getDisplayMetrics());
        activity.visualizerView.setMaxHeight(activity.pendingState - margin);
        activity.visualizerView.setMinHeight(activity.pendingState / 3 + margin);
        activity.visualizerView.setMaxWidth(activity.pendingCount);
        WaitingRoomSpeakersActivity speakersActivity = this.owner.activity;
        // Stream 3 is AudioManager.STREAM_MUSIC, so the volume keys adjust the stream the chime
        // plays on.
        speakersActivity.setVolumeControlStream(3);
        // Mute the music stream unless the ringer is in normal mode
        int ringerMode = speakersActivity.audioManager.getRingerMode();
        // Ringer modes 0 (silent) and 1 (vibrate) mute it, 2 (normal) unmutes it, and any other
        // value leaves it as it was.
        if (ringerMode != 0) {
            if (ringerMode != 1) {
                if (ringerMode == 2) {
                    speakersActivity.audioManager.setStreamMute(3, false);
                }
            } else {
                speakersActivity.audioManager.setStreamMute(3, true);
            }
        } else {
            speakersActivity.audioManager.setStreamMute(3, true);
        }

        speakersActivity.mediaPlayer = MediaPlayer.create(speakersActivity, R.raw.chime);
        speakersActivity.mediaPlayer.setLooping(true);
        speakersActivity.audioVisualizer = new Visualizer(speakersActivity.mediaPlayer.getAudioSessionId());
        // Index 1 of the capture size range is the largest size; the capture rate is half the
        // maximum, and the listener asks for waveform data only, not FFT.
        speakersActivity.audioVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        speakersActivity.audioVisualizer.setDataCaptureListener(new VisualizerCaptureListener(speakersActivity), Visualizer.getMaxCaptureRate() / 2, true, false);
        speakersActivity.audioVisualizer.setEnabled(true);
        speakersActivity.mediaPlayer.setOnCompletionListener(ChimeCompletionListener.INSTANCE);
        speakersActivity.mediaPlayer.start();
    }

    public SpeakerTestSetupRunnable(SpeakersLayoutListener owner) {
        this.owner = owner;
    }

    public final SpeakersLayoutListener owner;
}
