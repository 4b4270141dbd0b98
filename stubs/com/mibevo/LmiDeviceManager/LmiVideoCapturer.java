// Stand-in for the video SDK's capturer base class (the video SDK is a device library and is not rebuilt).
package com.mibevo.LmiDeviceManager;

/**
 * Base of a camera capturer. The SDK's native side would take the frames; this stand-in hands each
 * delivered frame straight back, so the capturer's buffers are reused.
 */
public abstract class LmiVideoCapturer {
    protected final long handle;
    private String lastError;
    private boolean disconnected;

    public LmiVideoCapturer(long handle) {
        this.handle = handle;
    }

    public abstract LmiVideoCapturerCapability[] getCapabilities();

    public abstract LmiVideoCapturerCapability[] getCapabilitiesCapture();

    public abstract int getFacing();

    public abstract String getName();

    public abstract int getOrientation();

    public abstract boolean getMirrored();

    public abstract int getTorchModeInternal();

    public abstract boolean hasTorchInternal();

    public abstract boolean isTorchModeSupportedInternal(int mode);

    public abstract void setTorchModeInternal(int mode);

    public abstract void releaseFrame(LmiVideoFrame frame);

    public abstract boolean startInternal(String encode, int width, int height, long frameInterval, boolean preview,
                                          int captureWidth, int captureHeight, int captureBuffers);

    public abstract void stopInternal(boolean last);

    public abstract boolean CapturePicture(int quality, int flashMode);

    public boolean capturePicture(int quality, int flashMode) {
        return CapturePicture(quality, flashMode);
    }

    protected void frameReceived(LmiVideoFrame frame) {
        releaseFrame(frame);
    }

    protected void pictureReceived(LmiVideoFrame frame) {
        if (frame != null) {
            releaseFrame(frame);
        }
    }

    protected void pictureReceivedStop() {
    }

    protected void notifyError(String error) {
        lastError = error;
    }

    protected void notifyDisconnected() {
        disconnected = true;
    }

    public String getLastError() {
        return lastError;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
