// Small replacement of the identity-check capture SDK's image helpers (not served): NV21 camera frames
// to ARGB pixels, and NV21 frames turned by a multiple of 90 degrees.
package com.ixsafen.android.sdk.capture.utils;

public class ImageUtils {

    /** ARGB pixels of an NV21 frame (a Y plane, then interleaved V and U at half resolution). */
    public int[] getPixelsForByteArray(byte[] data, int width, int height) {
        int frameSize = width * height;
        int[] pixels = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uvIndex = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max((data[row * width + col] & 0xff) - 16, 0);
                int index = uvIndex + (col & ~1);
                int v = (data[index] & 0xff) - 128;
                int u = (data[index + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                pixels[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return pixels;
    }

    /** The NV21 frame turned clockwise by degrees (0, 90, 180 or 270). */
    public byte[] rotateNV21(byte[] data, int width, int height, int degrees) {
        int turns = ((degrees / 90) % 4 + 4) % 4;
        if (turns == 0) {
            return data;
        }
        int frameSize = width * height;
        byte[] out = new byte[data.length];
        boolean swap = turns % 2 == 1;
        int outWidth = swap ? height : width;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int[] target = turn(col, row, width, height, turns);
                out[target[1] * outWidth + target[0]] = data[row * width + col];
            }
        }
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        int outChromaWidth = swap ? chromaHeight : chromaWidth;
        for (int row = 0; row < chromaHeight; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int[] target = turn(col, row, chromaWidth, chromaHeight, turns);
                int from = frameSize + 2 * (row * chromaWidth + col);
                int to = frameSize + 2 * (target[1] * outChromaWidth + target[0]);
                out[to] = data[from];
                out[to + 1] = data[from + 1];
            }
        }
        return out;
    }

    private static int[] turn(int x, int y, int width, int height, int turns) {
        switch (turns) {
            case 1:
                return new int[]{height - 1 - y, x};
            case 2:
                return new int[]{width - 1 - x, height - 1 - y};
            default:
                return new int[]{y, width - 1 - x};
        }
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143);
    }
}
