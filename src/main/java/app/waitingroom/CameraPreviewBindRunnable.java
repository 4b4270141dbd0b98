/*
 * Finishes camera setup once the CameraX provider future is available. It gets the
 * ProcessCameraProvider, asks the activity to bind the preview to its PreviewView, then hides the
 * placeholder layout.
 */
package app.waitingroom;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.perkbox.medical.R;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.ExecutionException;

public final class CameraPreviewBindRunnable implements Runnable {

    @Override
    public final void run() {
        // On failure the placeholder stays visible
        try {
            // get blocks until the future completes and returns at once if it already has; a
            // failed future or an interrupt is caught below and ignored.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider)this.future.get();
            this.activity.bindCameraPreview(cameraProvider, (PreviewView)this.activity.findViewById(R.id.preview_view));
            this.activity.findViewById(R.id.placeholder_layout).setVisibility(View.GONE);
        } catch (ExecutionException e) {
        } catch (InterruptedException e) {
        }

    }

    public CameraPreviewBindRunnable(WaitingRoomCameraActivity activity, ListenableFuture future) {
        this.activity = activity;
        this.future = future;
    }

    public final WaitingRoomCameraActivity activity;
    public final ListenableFuture future;

}
