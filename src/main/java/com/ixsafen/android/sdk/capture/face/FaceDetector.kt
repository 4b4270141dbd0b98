/*
 * Runs Firebase ML Kit face detection on NV21 camera frames or bitmaps and reports the first
 * face's box and Y head angle. Frame calls return a Flowable fed by the task listeners. Bitmap
 * calls and synchronous detector exceptions push into shared PublishSubjects that callers observe.
 * The constructor registers a Firebase app under a name built from the interactor's app name, and
 * the lazy detector later looks it up by that same name.
 */
package com.ixsafen.android.sdk.capture.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrameData

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class FaceDetector(context: Context, identityInteractor: IdentityInteractor) {

    private val firebaseAppName = "ixsafen-android-sdk-" + identityInteractor.getAppName()

    /**
     * initializeApp throws IllegalStateException when an app with this name already exists, so a
     * second detector reuses the first registration.
     */
    init {
        try {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                    .setApiKey(firebaseAppName)
                    .setApplicationId(firebaseAppName)
                    .build(), firebaseAppName)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from initialization is ignored
        }
    }

    private val faceDetectionOptions by lazy {
        FirebaseVisionFaceDetectorOptions.Builder()
                .setModeType(2)
                .setLandmarkType(1)
                .setClassificationType(1)
                .build()
    }

    internal val detector by lazy {
        FirebaseVision.getInstance(FirebaseApp.getInstance(firebaseAppName)).getVisionFaceDetector(faceDetectionOptions)
    }

    /**
     * One builder is shared by every frame call; each call overwrites its width, height and
     * rotation before build.
     */
    internal val metadataBuilder by lazy { FirebaseVisionImageMetadata.Builder().setFormat(ImageFormat.NV21) }

    private val faceDetectionSubscription by lazy { PublishSubject.create<FaceDetectionData>() }
    private val faceDetectionErrorsSubscription by lazy { PublishSubject.create<FaceDetectionError>() }
    private val frameDataSubject by lazy { PublishSubject.create<FaceDetectionFrameData>() }

    open fun detect(faceDetectionFrameData: FaceDetectionFrameData): Flowable<FaceDetectionData> {
        // Each subscription starts one asynchronous detection. The emitter gets one item per
        // frame, or an error, and is never completed; with no face the item is an empty
        // FaceDetectionData. LATEST keeps only the newest unread item.
        return Flowable.create<FaceDetectionData>({ emitter ->
            val metadata =  metadataBuilder
                    .setWidth(faceDetectionFrameData.frameWidth)
                    .setHeight(faceDetectionFrameData.frameHeight)
                    .setRotation(faceDetectionFrameData.rotation).build()

            // A synchronous exception here goes to the error subject, not to this emitter, so such
            // a subscriber receives nothing.
            guardForDetectorException {
                detector.detectInImage(FirebaseVisionImage.fromByteArray(faceDetectionFrameData.data, metadata))
                        .addSuccessAndFailureListeners(faceDetectionFrameData.rotation, faceDetectionFrameData.frameWidth, faceDetectionFrameData.frameHeight, emitter)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Without an emitter (bitmap path), results go to the shared subjects, and an empty face list
     * emits nothing at all.
     */
    internal fun Task<List<FirebaseVisionFace>>.addSuccessAndFailureListeners(
            rotation: Int = 0,
            frameWidth: Int = 0,
            frameHeight: Int = 0,
            observableEmitter: FlowableEmitter<FaceDetectionData>? = null) {
        addOnSuccessListener {
            if (it.isNotEmpty()) {
                val boundingBox = rotate(it.first().boundingBox, rotation, frameWidth, frameHeight)
                val faceAngle = it.first().headEulerAngleY
                val data = FaceDetectionData(boundingBox, faceAngle)

                if (observableEmitter != null) {
                    observableEmitter.onNext(data)
                }else{
                    faceDetectionSubscription.onNext(data)
                }
            }else{
                if (observableEmitter != null) {
                    observableEmitter.onNext(FaceDetectionData())
                }
            }
        }

        addOnFailureListener {
            val error = FaceDetectionError(it.message ?: "")

            if (observableEmitter != null)
                observableEmitter.onError(error)
            else
                faceDetectionErrorsSubscription.onNext(error)
        }
    }

    /**
     * Catches only exceptions thrown while starting detection; asynchronous failures arrive
     * through the task's failure listener instead.
     */
    internal fun guardForDetectorException(function : () -> Unit){
        try {
            function.invoke()
        }catch (e: Exception){
            faceDetectionErrorsSubscription.onNext(FaceDetectionError(e.message ?: ""))
        }
    }

    /**
     * Mutates and returns the same Rect, and rect.set reads all four arguments from the old
     * values. Example: frameWidth 640, box left 100, top 50, right 200, bottom 130 (width 100,
     * height 80); ROTATION_90 gives left 510, top 100, right 590, bottom 200. Rotation 0 or any
     * other value leaves the box unchanged.
     */
    private fun rotate(rect: Rect, rotation: Int, frameWidth: Int, frameHeight: Int): Rect {
       when(rotation){
            FirebaseVisionImageMetadata.ROTATION_90 -> {
                rect.set(frameWidth - rect.top - rect.height(), rect.left, frameWidth - rect.top, rect.left + rect.width())
            }
            FirebaseVisionImageMetadata.ROTATION_180 -> {
                rect.set(rect.left, frameHeight - rect.top - rect.height(), rect.right, frameHeight - rect.top)
            }
            FirebaseVisionImageMetadata.ROTATION_270 -> {
                // Swaps axes only: left and top trade places and width and height trade places,
                // with no frame-size offset.
                rect.set(rect.top, rect.left, rect.top + rect.height(), rect.left + rect.width())
            }
        }
        return rect
    }

    open fun close() = detector.close()

    open fun detect(bitmap: Bitmap) {
        guardForDetectorException { detector.detectInImage(FirebaseVisionImage.fromBitmap(bitmap)).addSuccessAndFailureListeners() }
    }

    open fun getFrameData(): PublishSubject<FaceDetectionFrameData> = frameDataSubject
    /**
     * PublishSubjects replay nothing, so subscribe before calling detect to receive its results or
     * errors.
     */
    open fun observeFaceDetectionErrors(): Observable<FaceDetectionError> = faceDetectionErrorsSubscription
    open fun observeFaceDetectionResults(): Observable<FaceDetectionData> = faceDetectionSubscription
}
