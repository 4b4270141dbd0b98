/*
 * Owns a mutable Connector reference, which is set from outside, together with the container view
 * it draws into. disconnect, setMute and setSpeaker forward to the connector when one is set and
 * are no-ops otherwise. release disconnects, clears the device selections and event listeners,
 * disables the connector and sets it to null, which turns all later calls into no-ops.
 * GlobalLayoutListener reads connector and containerRef on each layout pass, and release removes
 * layoutListener from the container's view tree.
 */
package app.mibevo;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mibevo.MibevoClient.Connector.Connector;

import java.lang.ref.WeakReference;

/**
 * Manages the {@link Connector} object
 */
public final class ConnectorManager {
    public final ConnectorFactory connectorFactory;
    public final ConnectorCallbacks callbacks;

    /**
     * Null means there is no active connection; every method checks it before use.
     */
    public Connector connector;
    public final Connector.IConnect connectionListener;
    /**
     * Held weakly so this manager does not keep a destroyed container view alive.
     */
    public WeakReference<ViewGroup> containerRef;
    /**
     * Must be the same instance that was added to the container's view tree, or removal in release
     * has no effect.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    public ConnectorManager(ConnectorFactory connectorFactory, ConnectorCallbacks callbacks) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(connectorFactory, "connectorFactory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        this.connectorFactory = connectorFactory;
        this.callbacks = callbacks;
        // The same callbacks object is kept a second time, typed as the connector's IConnect
        // interface.
        this.connectionListener = callbacks;
    }

    /**
     * Leaves the room; the outcome comes back through the callbacks.
     */
    public final void disconnect() {
        Connector connector = this.connector;
        if (connector != null) {
            connector.disconnect();
        }
    }

    public final void setMute(boolean mute) {
        Connector connector = this.connector;
        if (connector != null) {
            // True sets microphone privacy, which mutes the local microphone.
            connector.setMicrophonePrivacy(mute);
        }
    }

    public final void setSpeaker(boolean off) {
        Connector connector = this.connector;
        if (connector != null) {
            // True sets speaker privacy, which turns local audio output off.
            connector.setSpeakerPrivacy(off);
        }
    }

    /**
     * Disconnects the connector, releases its devices and detaches the layout listener
     */
    public final void release() {
        // Every step re-reads the field and checks it for null, so release also works when no
        // connector was ever set.
        Connector connector = this.connector;
        if (connector != null) {
            connector.disconnect();
        }
        Connector connector2 = this.connector;
        if (connector2 != null) {
            // Null is passed to each local device selector: camera, microphone, monitor, speaker
            // and window share.
            connector2.selectLocalCamera(null);
        }
        Connector connector3 = this.connector;
        if (connector3 != null) {
            connector3.selectLocalMicrophone(null);
        }
        Connector connector4 = this.connector;
        if (connector4 != null) {
            connector4.selectLocalMonitor(null);
        }
        Connector connector5 = this.connector;
        if (connector5 != null) {
            connector5.selectLocalSpeaker(null);
        }
        Connector connector6 = this.connector;
        if (connector6 != null) {
            connector6.selectLocalWindowShare(null);
        }
        Connector connector7 = this.connector;
        if (connector7 != null) {
            connector7.unregisterLocalCameraEventListener();
        }
        Connector connector8 = this.connector;
        if (connector8 != null) {
            connector8.unregisterRemoteCameraEventListener();
        }
        Connector connector9 = this.connector;
        if (connector9 != null) {
            connector9.unregisterLocalMicrophoneEventListener();
        }
        Connector connector10 = this.connector;
        if (connector10 != null) {
            connector10.unregisterRemoteMicrophoneEventListener();
        }
        Connector connector11 = this.connector;
        if (connector11 != null) {
            // The connector is disabled only after the disconnect, the device deselection and the
            // listener removal.
            connector11.disable();
        }
        // From here on, disconnect, setMute and setSpeaker do nothing until a new connector is
        // assigned.
        this.connector = null;
        WeakReference<ViewGroup> weakReference = this.containerRef;
        if (weakReference != null) {
            ViewGroup viewGroup = weakReference.get();
            if (viewGroup != null) {
                ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.layoutListener;
                    // Skipped when the container has already been collected.
                    viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
            WeakReference<ViewGroup> weakReference2 = this.containerRef;
            if (weakReference2 != null) {
                // containerRef stays non-null but now yields null.
                weakReference2.clear();
            }
        }
        this.layoutListener = null;
    }
}
