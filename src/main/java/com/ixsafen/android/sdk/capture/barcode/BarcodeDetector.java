package com.ixsafen.android.sdk.capture.barcode;

import kotlin.jvm.internal.Intrinsics;

import com.ixsafen.android.sdk.capture.ui.camera.CameraFrameData;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.zxing.LuminanceSource;
import com.ixsafen.zxing.pdf417.PDF417Reader;

import app.booking2.x9;
import g.j.c.a.e;
import g.j.c.b;
import g.j.c.d;
import g.j.c.f;
import g.j.c.i;
import g.j.c.j;
import g.j.c.k;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Reports whether a PDF417 barcode decodes inside the frame's outer rectangle, for either a
 * capture or a preview frame.
 */
public class BarcodeDetector {

    private final PDF417Reader pdF417Reader;
    private final ImageUtils imageUtils;
    /**
     * A single, unmodifiable entry: POSSIBLE_FORMATS maps to a list holding only PDF_417, so the
     * reader tries no other format.
     */
    private final Map<f, List<b>> hints;

    public BarcodeDetector(PDF417Reader pdF417Reader, ImageUtils imageUtils) {
        Intrinsics.checkNotNullParameter(pdF417Reader, "pdF417Reader");
        Intrinsics.checkNotNullParameter(imageUtils, "imageUtils");
        this.pdF417Reader = pdF417Reader;
        this.imageUtils = imageUtils;
        List<b> formats = x9.c1(b.PDF_417);
        Pair<f, List<b>> pair = new Pair<>(f.POSSIBLE_FORMATS, formats);
        Map<f, List<b>> mapOf = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(mapOf, "java.util.Collections.si\u2026(pair.first, pair.second)");
        this.hints = mapOf;
    }

    /**
     * Returns true only when the reader gives a non-null result. A thrown k is swallowed and
     * reported as false.
     */
    private final boolean isBarcodeReadable(LuminanceSource luminanceSource) {
        d binaryBitmap;
        boolean readable = false;
        binaryBitmap = new d(new e(luminanceSource));
        try {
            readable = this.pdF417Reader.b(binaryBitmap, this.hints) != null;
        } catch (k ignored) {
        }
        return readable;
    }


    /**
     * Converts the byte data to pixels first, then crops. The crop offsets are added to the full
     * source's own offsets.
     */
    public boolean detectOnCapture(CameraFrameData cameraFrameData) {
        Intrinsics.checkNotNullParameter(cameraFrameData, "frameData");

        int[] pixels =
            this.imageUtils.getPixelsForByteArray(cameraFrameData.getData(), cameraFrameData.getFrameWidth(),
                cameraFrameData.getFrameHeight());

        j fullFrameSource = new j(
            cameraFrameData.getFrameHeight(),
            cameraFrameData.getFrameWidth(),
            pixels
        );

        int outerRectLeft = cameraFrameData.getOuterRect().getLeft();
        int outerRectTop = cameraFrameData.getOuterRect().getTop();
        int outerRectWidth = cameraFrameData.getOuterRect().getWidth();
        int outerRectHeight = cameraFrameData.getOuterRect().getHeight();

        // Crop the full frame to the outer rectangle
        return isBarcodeReadable(
            new j(
                fullFrameSource.c,
                fullFrameSource.d,
                fullFrameSource.e,
                fullFrameSource.f + outerRectLeft,
                fullFrameSource.g + outerRectTop,
                outerRectWidth,
                outerRectHeight
            )
        );
    }

    /**
     * getRotation() is multiplied by 90 to give degrees for rotateNV21, so 3 becomes 270.
     */
    public boolean detectOnPreview(CameraFrameData cameraFrameData) {
        Intrinsics.checkNotNullParameter(cameraFrameData, "frameData");
        return isBarcodeReadable(new i(
                this.imageUtils.rotateNV21(
                    cameraFrameData.getData(),
                    cameraFrameData.getFrameWidth(),
                    cameraFrameData.getFrameHeight(),
                    cameraFrameData.getRotation() * 90
                ),
                cameraFrameData.getFrameHeight(),
                cameraFrameData.getFrameWidth(),
                cameraFrameData.getOuterRect().getTop(),
                cameraFrameData.getOuterRect().getLeft(),
                cameraFrameData.getOuterRect().getHeight(),
                cameraFrameData.getOuterRect().getWidth(),
                false
        ));
    }
}
