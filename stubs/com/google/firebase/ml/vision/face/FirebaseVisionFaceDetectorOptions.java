// Stand-in for Firebase ML Kit vision (not served): the settings of a face detector.
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {

    private final int modeType;
    private final int landmarkType;
    private final int classificationType;

    /**
     * The settings are only stored here and no detector reads them, while ML Kit's detector is set
     * up by them.
     */
    private FirebaseVisionFaceDetectorOptions(Builder builder) {
        this.modeType = builder.modeType;
        this.landmarkType = builder.landmarkType;
        this.classificationType = builder.classificationType;
    }

    public static class Builder {
        private int modeType;
        private int landmarkType;
        private int classificationType;

        public Builder setModeType(int modeType) {
            this.modeType = modeType;
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            this.classificationType = classificationType;
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(this);
        }
    }
}
