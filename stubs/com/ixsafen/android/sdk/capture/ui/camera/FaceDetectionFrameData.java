// Stand-in for the identity-check capture SDK (not served): one NV21 camera frame for face detection.
package com.ixsafen.android.sdk.capture.ui.camera;

public class FaceDetectionFrameData {

    private final byte[] data;
    private final int frameWidth;
    private final int frameHeight;
    private final int rotation;

    public FaceDetectionFrameData(byte[] data, int frameWidth, int frameHeight, int rotation) {
        this.data = data;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.rotation = rotation;
    }

    public byte[] getData() {
        return data;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getRotation() {
        return rotation;
    }
}
