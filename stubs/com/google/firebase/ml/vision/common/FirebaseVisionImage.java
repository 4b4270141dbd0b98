// Stand-in for Firebase ML Kit vision (not served): an image to run a detector on.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

public class FirebaseVisionImage {

    private final byte[] bytes;
    private final FirebaseVisionImageMetadata metadata;
    private final Bitmap bitmap;

    private FirebaseVisionImage(byte[] bytes, FirebaseVisionImageMetadata metadata, Bitmap bitmap) {
        this.bytes = bytes;
        this.metadata = metadata;
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(bytes, metadata, null);
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(null, null, bitmap);
    }
}
