// Stand-in for the video SDK's Connector (the video-call engine is not rebuilt). It keeps the call state and
// reports connect/disconnect to the caller's IConnect on the main thread; no media is sent or shown.
package com.mibevo.MibevoClient.Connector;

import android.os.Handler;
import android.os.Looper;

public class Connector {

    public enum ConnectorViewStyle {
        MIBEVO_CONNECTORVIEWSTYLE_Default,
        MIBEVO_CONNECTORVIEWSTYLE_Tiles
    }

    public enum ConnectorDisconnectReason {
        MIBEVO_CONNECTORDISCONNECTREASON_Disconnected,
        MIBEVO_CONNECTORDISCONNECTREASON_ConnectionLost,
        MIBEVO_CONNECTORDISCONNECTREASON_ConnectionTimeout,
        MIBEVO_CONNECTORDISCONNECTREASON_NoResponse,
        MIBEVO_CONNECTORDISCONNECTREASON_Terminated,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscLocalError,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscRemoteError,
        MIBEVO_CONNECTORDISCONNECTREASON_MiscError
    }

    public enum ConnectorFailReason {
        MIBEVO_CONNECTORFAILREASON_ConnectionFailed,
        MIBEVO_CONNECTORFAILREASON_ConnectionLost,
        MIBEVO_CONNECTORFAILREASON_ConnectionTimeout,
        MIBEVO_CONNECTORFAILREASON_NoResponse,
        MIBEVO_CONNECTORFAILREASON_Terminated,
        MIBEVO_CONNECTORFAILREASON_InvalidToken,
        MIBEVO_CONNECTORFAILREASON_NotAllowed,
        MIBEVO_CONNECTORFAILREASON_InvalidRoomKey,
        MIBEVO_CONNECTORFAILREASON_RoomLocked,
        MIBEVO_CONNECTORFAILREASON_RoomFull,
        MIBEVO_CONNECTORFAILREASON_MiscError
    }

    public interface IConnect {
        void onSuccess();

        void onFailure(ConnectorFailReason reason);

        void onDisconnected(ConnectorDisconnectReason reason);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConnectorViewStyle viewStyle;
    private final int remoteParticipants;
    private Object viewId;
    private IConnect connectListener;
    private boolean enabled = true;
    private boolean connected;
    private boolean microphonePrivacy;
    private boolean speakerPrivacy;
    private boolean cameraPrivacy;
    private int cameraIndex;

    public Connector(Object viewId, ConnectorViewStyle viewStyle, int remoteParticipants, String logFileFilter,
                     String logFileName, long userData) {
        this.viewId = viewId;
        this.viewStyle = viewStyle;
        this.remoteParticipants = remoteParticipants;
    }

    public boolean connectToRoomAsGuest(String host, String displayName, String roomKey, String roomPin,
                                        final IConnect listener) {
        // Unlike the real engine, which can report failures such as an invalid room key or a full
        // room, this stub never calls onFailure: it refuses only by returning false, and accepts
        // any non-null host and room key without checking the pin or display name.
        if (!enabled || connected || host == null || roomKey == null || listener == null) {
            return false;
        }
        connectListener = listener;
        connected = true;
        handler.post(listener::onSuccess);
        return true;
    }

    public boolean disconnect() {
        if (!connected) {
            return false;
        }
        connected = false;
        final IConnect listener = connectListener;
        connectListener = null;
        if (listener != null) {
            handler.post(() -> listener.onDisconnected(ConnectorDisconnectReason.MIBEVO_CONNECTORDISCONNECTREASON_Disconnected));
        }
        return true;
    }

    public void disable() {
        disconnect();
        enabled = false;
        viewId = null;
    }

    public boolean showViewAt(Object viewId, int x, int y, int width, int height) {
        this.viewId = viewId;
        return enabled;
    }

    public boolean showAudioMeters(Object viewId, boolean show) {
        return enabled;
    }

    public boolean showViewLabel(Object viewId, boolean show) {
        return enabled;
    }

    public boolean cycleCamera() {
        if (!enabled) {
            return false;
        }
        // Only a counter moves here and no camera is switched; the privacy setters below likewise
        // just store their flags without muting anything.
        cameraIndex++;
        return true;
    }

    public boolean setMicrophonePrivacy(boolean privacy) {
        microphonePrivacy = privacy;
        return enabled;
    }

    public boolean setSpeakerPrivacy(boolean privacy) {
        speakerPrivacy = privacy;
        return enabled;
    }

    public boolean setCameraPrivacy(boolean privacy) {
        cameraPrivacy = privacy;
        return enabled;
    }

    public boolean selectLocalCamera(Object camera) {
        return enabled;
    }

    public boolean selectLocalMicrophone(Object microphone) {
        return enabled;
    }

    public boolean selectLocalMonitor(Object monitor) {
        return enabled;
    }

    public boolean selectLocalSpeaker(Object speaker) {
        return enabled;
    }

    public boolean selectLocalWindowShare(Object windowShare) {
        return enabled;
    }

    public boolean unregisterLocalCameraEventListener() {
        return true;
    }

    public boolean unregisterRemoteCameraEventListener() {
        return true;
    }

    public boolean unregisterLocalMicrophoneEventListener() {
        return true;
    }

    public boolean unregisterRemoteMicrophoneEventListener() {
        return true;
    }

    public boolean isConnected() {
        return connected;
    }
}
