// Stand-in for the identity-check capture SDK (not served): one NV21 camera frame and the rectangle of
// the document outline on it.
package com.ixsafen.android.sdk.capture.ui.camera;

public class CameraFrameData {

    private final byte[] data;
    private final int frameWidth;
    private final int frameHeight;
    private final int rotation;
    private final OuterRect outerRect;

    public CameraFrameData(byte[] data, int frameWidth, int frameHeight, int rotation, OuterRect outerRect) {
        this.data = data;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.rotation = rotation;
        this.outerRect = outerRect;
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

    /** In quarter turns: 3 is 270 degrees. */
    public int getRotation() {
        return rotation;
    }

    public OuterRect getOuterRect() {
        return outerRect;
    }

    public static class OuterRect {
        private final int left;
        private final int top;
        private final int width;
        private final int height;

        public OuterRect(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
