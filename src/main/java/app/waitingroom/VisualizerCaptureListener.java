/*
 * Passes waveform bytes captured by an Android Visualizer to the speakers screen's VisualizerView
 * and redraws it; FFT captures are ignored.
 */
package app.waitingroom;

import android.media.audiofx.Visualizer;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.syrolio.views.waitingroom.VisualizerView;

public class VisualizerCaptureListener implements Visualizer.OnDataCaptureListener {
	public final WaitingRoomSpeakersActivity activity;

	@Override
	public void onFftDataCapture(Visualizer visualizer, byte[] bArr, int i) {
	}

	@Override
	public void onWaveFormDataCapture(Visualizer visualizer, byte[] bArr, int i) {
		VisualizerView visualizerView = this.activity.visualizerView;
		// The view keeps a reference to the array passed in this callback, not a copy.
		visualizerView.waveform = bArr;
		visualizerView.invalidate();
	}

	public VisualizerCaptureListener(WaitingRoomSpeakersActivity waitingRoomSpeakersActivity) {
		this.activity = waitingRoomSpeakersActivity;
	}
}
