// Stand-in for the identity-check capture SDK (not served): the module its generated factories call.
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.google.zxing.pdf417.PDF417Reader;
import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.audio.VolumeManager;
import com.ixsafen.android.sdk.capture.barcode.BarcodeDetector;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.config.ConfigurationInteractor;
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import com.ixsafen.android.sdk.capture.face.FaceDetector;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessInteractor;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesDrawer;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesRepository;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesTransformer;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.turn.LivenessProgressManager;
import com.ixsafen.android.sdk.capture.utils.ImageUtils;
import com.ixsafen.android.sdk.capture.validation.BackendDocumentValidationsManager;
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationTransformer;
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;
import com.ixsafen.android.sdk.capture.validation.RealTimeDocumentValidationsManager;
import com.ixsafen.api.client.IxsafenAPI;

public class SdkModule {

    public BarcodeDetector provideBarcodeDetector(ImageUtils imageUtils) {
        return new BarcodeDetector(new PDF417Reader(), imageUtils);
    }

    public CapturePresenter provideCapturePresenter(NativeDetector nativeDetector, AnalyticsInteractor analyticsInteractor,
            LivenessInteractor livenessInteractor, BackendDocumentValidationsManager backendDocumentValidationsManager,
            RealTimeDocumentValidationsManager realTimeDocumentValidationsManager,
            PostCaptureDocumentValidationsManager postCaptureDocumentValidationsManager,
            OnDeviceValidationTransformer onDeviceValidationTransformer, RuntimePermissionsManager runtimePermissionsManager,
            FaceDetector faceDetector, IdentityInteractor identityInteractor,
            DocumentConfigurationManager documentConfigurationManager, TimestampProvider timestampProvider) {
        return new CapturePresenter();
    }

    public DocumentConfigurationManager provideDocumentConfigurationManager(ConfigurationInteractor configurationInteractor) {
        return new DocumentConfigurationManager();
    }

    public FaceDetector provideFaceDetector(Context context, IdentityInteractor identityInteractor) {
        return new FaceDetector(context, identityInteractor);
    }

    public IxsafenAPI provideIxsafenAPI() {
        return new IxsafenAPI();
    }

    public LivenessChallengesDrawer provideLivenessChallengesDrawer() {
        return new LivenessChallengesDrawer();
    }

    public LivenessChallengesRepository provideLivenessChallengesRepository(IxsafenAPI ixsafenAPI,
            LivenessChallengesTransformer livenessChallengesTransformer) {
        return new LivenessChallengesRepository();
    }

    public LivenessConfirmationPresenter provideLivenessConfirmationPresenter(IxsafenAPI ixsafenAPI,
            IdentityInteractor identityInteractor, AnalyticsInteractor analyticsInteractor, VolumeManager volumeManager) {
        return new LivenessConfirmationPresenter();
    }

    public LivenessOverlayPresenter provideLivenessOverlayPresenter(FaceDetector faceDetector,
            LivenessProgressManager livenessProgressManager, AnalyticsInteractor analyticsInteractor) {
        return new LivenessOverlayPresenter();
    }

    public OnDeviceValidationTransformer provideOnDeviceValidationMapper(NativeDetector nativeDetector,
            BarcodeDetector barcodeDetector) {
        return new OnDeviceValidationTransformer();
    }

    public PostCaptureDocumentValidationsManager providePostCaptureDocumentValidationsManager() {
        return new PostCaptureDocumentValidationsManager();
    }

    public RealTimeDocumentValidationsManager provideRealTimeDocumentValidationsManager() {
        return new RealTimeDocumentValidationsManager();
    }
}
