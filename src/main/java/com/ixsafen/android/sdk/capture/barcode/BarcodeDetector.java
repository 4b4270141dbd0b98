/*
 * Checks whether a PDF417 barcode can be decoded inside the outer rectangle of a camera frame.
 * Both entry points turn the frame into a ZXing luminance source limited to that rectangle and
 * pass it to isBarcodeReadable. That method binarizes the source and asks the reader for a result,
 * using hints that allow only PDF_417. detectOnCapture goes through ImageUtils to an int pixel
 * array and builds an RGB source that is then cropped. detectOnPreview passes the raw bytes
 * through rotateNV21 and builds a planar YUV source with the crop built in.
 */
package com.ixsafen.android.sdk.capture.barcode;

import kotlin.jvm.internal.Intrinsics;

import com.ixsafen.android.sdk.capture.ui.camera.CameraFrameData;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.google.zxing.LuminanceSource;
import com.google.zxing.pdf417.PDF417Reader;

import kotlin.collections.CollectionsKt;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class BarcodeDetector {

    private final PDF417Reader pdF417Reader;
    private final ImageUtils imageUtils;
    /**
     * Immutable single-entry map, built once in the constructor and reused for every decode.
     */
    private final Map<DecodeHintType, List<BarcodeFormat>> hints;

    public BarcodeDetector(PDF417Reader pdF417Reader, ImageUtils imageUtils) {
        Intrinsics.checkNotNullParameter(pdF417Reader, "pdF417Reader");
        Intrinsics.checkNotNullParameter(imageUtils, "imageUtils");
        this.pdF417Reader = pdF417Reader;
        this.imageUtils = imageUtils;
        List<BarcodeFormat> formats = CollectionsKt.listOf(BarcodeFormat.PDF_417);
        Pair<DecodeHintType, List<BarcodeFormat>> pair = new Pair<>(DecodeHintType.POSSIBLE_FORMATS, formats);
        Map<DecodeHintType, List<BarcodeFormat>> mapOf = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(mapOf, "java.util.Collections.si\u2026(pair.first, pair.second)");
        this.hints = mapOf;
    }

    /**
     * Returns true only when the reader gives a non-null result. A thrown ReaderException is swallowed and
     * reported as false.
     */
    private final boolean isBarcodeReadable(LuminanceSource luminanceSource) {
        BinaryBitmap binaryBitmap;
        boolean readable = false;
        // HybridBinarizer picks thresholds per local block instead of using one global cutoff.
        binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
        try {
            readable = this.pdF417Reader.decode(binaryBitmap, this.hints) != null;
        } catch (ReaderException ignored) {
        }
        return readable;
    }


    /**
     * The frame dimensions are swapped when the source is built: frame height is passed as the row
     * width and frame width as the row count, so getPixelsForByteArray must return pixels in that
     * layout. The outer rectangle is applied as given, with left and top as x and y. If the
     * rectangle does not fit the source, crop throws IllegalArgumentException, which is not caught
     * here.
     */
    public boolean detectOnCapture(CameraFrameData cameraFrameData) {
        Intrinsics.checkNotNullParameter(cameraFrameData, "frameData");

        int[] pixels =
            this.imageUtils.getPixelsForByteArray(cameraFrameData.getData(), cameraFrameData.getFrameWidth(),
                cameraFrameData.getFrameHeight());

        RGBLuminanceSource fullFrameSource = new RGBLuminanceSource(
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
            fullFrameSource.crop(
                outerRectLeft,
                outerRectTop,
                outerRectWidth,
                outerRectHeight
            )
        );
    }

    /**
     * Rotation is counted in quarter turns and multiplied by 90, so 1 becomes 90 degrees. The
     * rotated data is described with frame height as its width and frame width as its height, and
     * the outer rectangle is transposed to match: its top becomes the left offset, its left the
     * top, its height the width and its width the height. A rectangle outside the data makes the
     * PlanarYUVLuminanceSource constructor throw IllegalArgumentException, which is not caught.
     */
    public boolean detectOnPreview(CameraFrameData cameraFrameData) {
        Intrinsics.checkNotNullParameter(cameraFrameData, "frameData");
        return isBarcodeReadable(new PlanarYUVLuminanceSource(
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
