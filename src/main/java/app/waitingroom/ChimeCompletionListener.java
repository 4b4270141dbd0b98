package app.waitingroom;

import android.media.MediaPlayer;

public final class ChimeCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        // Nothing to do; the chime is set to loop
    }

    public ChimeCompletionListener() {
    }

    /**
     * The listener holds no state, so one shared instance serves every player.
     */
    public static final ChimeCompletionListener INSTANCE = new ChimeCompletionListener();
}
