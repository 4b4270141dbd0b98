/*
 * Wraps one Android Camera2 device as a capturer that streams preview frames and takes still
 * pictures. The constructor reads the camera's characteristics, names the camera and rejects it
 * when no frame-rate range qualifies. startInternal builds a streaming ImageReader and a
 * still-capture ImageReader, then opens the camera and creates a session, blocking on semaphores
 * that callbacks on the manager's handler release. onImageAvailable sends each image to
 * frameReceived or pictureReceived depending on which reader produced it. ImageReaderWrapper
 * counts frames still held by consumers, so a closed reader is shut only after releaseFrame
 * returns its last frame; stopInternal pauses streaming or, when final, tears everything down.
 */
package com.mibevo.LmiDeviceManager;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LmiVideoCapturerCamera2 extends LmiVideoCapturer implements ImageReader.OnImageAvailableListener {
    /*****************************************************************
     * Private Member Variables
     ******************************************************************/
	private LmiVideoCapturerCapability[] capabilityArray = null;
	/**
	 * Still-capture (JPEG) capabilities, filled lazily by getCapabilitiesCapture; the array above
	 * holds streaming capabilities, filled lazily by getCapabilities. Either stays null while
	 * enumeration fails, so the next call retries.
	 */
	private LmiVideoCapturerCapability[] capabilityArrayCapture = null;

    /**
     * Cleared at every start and set only by a final stop.
     */
    private boolean stopping = false;
    /**
     * Nanoseconds between preview frames; 33,333,333 ns is about 30 fps. It is updated only after
     * a start's repeating request succeeds, and setTorchModeInternal reuses it when rebuilding the
     * request.
     */
    private long frameInterval = 33333333L;
    /**
     * Holds a CameraMetadata flash constant (OFF or TORCH), not the 0/1 value used by the public
     * torch methods.
     */
    private int torchMode = CameraMetadata.FLASH_MODE_OFF;
    private Context context;
    private OrientationEventListener rotationNotifier;
    private CameraManager manager;
    private String deviceId;
    /**
     * Sensor orientation in degrees, read once from SENSOR_ORIENTATION and used by both
     * orientation calculations.
     */
    private int cameraRotation = 0;
    private boolean mirrored = false;
    /**
     * Back only when the lens reports LENS_FACING_BACK; any other facing value is treated as
     * front.
     */
    private int facing = 0;
    private String name = null;
    private CameraCharacteristics cameraCharacteristics;
    // Integer.MAX_VALUE marks a rotation that has not been read yet.
    private Integer mDeviceRotation = Integer.MAX_VALUE;
    private Integer mAppUiRotation = Integer.MAX_VALUE; // Rotation of the app's UI as read from the display.
    /**
     * Last flash mode given to CapturePicture; any value above zero asks for a single flash. It is
     * reused when pending pictures are replayed at start.
     */
    private int capturePictureFlashMode = CameraCharacteristics.FLASH_MODE_OFF;
    /**
     * Format name of the still reader, resolved through pixelFormatFromString.
     */
    private String capturePictureFormat = "JPEG";
    /**
     * Zero means the JPEG quality key is left unset; CapturePicture stores only values from 1 to
     * 100.
     */
    private byte capturePictureQuality = 0;

    /*****************************************************************
     * Member variables to track when camera is being opened
     * Using semaphores to know when to block for the open
     ******************************************************************/
    private Semaphore openComplete = null;
    /**
     * Each semaphore is created with zero permits just before its asynchronous call, so acquiring
     * it blocks the starting thread until a callback releases it.
     */
    private Semaphore createCaptureComplete = null;
    /**
     * Set true in onOpened and false in onConfigureFailed, written before the matching semaphore
     * release so the waiting thread sees the outcome.
     */
    private boolean startSuccess = false;

    /*****************************************************************
     * Private Member Variables
     * These are used to capture data from the camera
     ******************************************************************/
    private CameraDevice cameraDevice = null;
    /**
     * Streaming reader, recreated on each start that asks for preview.
     */
    private ImageReader imagereader = null;
    /**
     * Counts frames from the streaming reader that are out with consumers.
     */
    private ImageReaderWrapper imageReaderWrapper = null;
	private CameraCaptureSession captureSession = null;

    /**
     * Still-capture reader, created once and kept across non-final stops; a final stop or a failed
     * start drops it.
     */
    private ImageReader imagereadercapture = null;
    private ImageReaderWrapper imageReaderCaptureWrapper = null;
    /**
     * Created on the first picture and released by a final stop.
     */
    private MediaActionSound shutterSound = null;

    /**
     * Buffer count of the streaming reader; frames not yet passed to releaseFrame keep these
     * buffers occupied.
     */
    private final int NUM_IMAGES = 8;

    /*****************************************************************
     * Private Methods
     ******************************************************************/
    private static String cameraDeviceErrToString(int err) {
        // Turns CameraDevice.StateCallback error codes into text for notifyError; unrecognised
        // codes keep their number, as in "unknown error 7".
        switch (err) {
        case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
            return "fatal device error";
        case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
            return "camera disabled";
        case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
            return "camera in use";
        case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
            return "fatal camera service error";
        case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
            return "too many open cameras";
        default:
            return "unknown error " + err;
        }
    }

    /**
     * Run from the constructor, so an unsupported camera fails at construction. Any other failure
     * while reading or scanning the ranges, such as a missing array, is reported as the same
     * CameraNotSupportedException.
     */
    private void checkForKnownCameraBugs() throws CameraNotSupportedException {
        try {
            Range<Integer>[] supportedVideoFpsRanges = cameraCharacteristics
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

            boolean foundMinFpsBelow1000 = false;

            for (Range<Integer> range : supportedVideoFpsRanges) {
                if (range.getLower() < 1000) {
                    foundMinFpsBelow1000 = true;
                    break;
                }
            }

            // The camera is only supported if at least one FPS range has a lower bound below 1000.
            if (!foundMinFpsBelow1000) {
                Arrays.toString(supportedVideoFpsRanges);
                throw new CameraNotSupportedException();
            }
        } catch (CameraNotSupportedException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new CameraNotSupportedException();
        }
    }

    /**
     * Stores null when enumeration throws, which makes getCapabilities try again on its next call.
     */
    private void enumerateCapabilities() {
        capabilityArray = enumerateCapabilitiesStatic(cameraCharacteristics, deviceId);
    }

    /**
     * Lists JPEG output sizes, each with a single rate derived from its stall duration: a
     * 200,000,000 ns stall gives 1e9 / 2e8 = 5 fps, stored as both the minimum and the maximum.
     * Any exception leaves the previous array, usually null, in place.
     */
    private void enumerateCapabilitiesJPEG() {
        try {

            StreamConfigurationMap map = cameraCharacteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            List<LmiVideoCapturerCapability> resolutions = new ArrayList<LmiVideoCapturerCapability>();

            for (int pixelFormat : map.getOutputFormats()) {
                String pixelFormatName = pixelFormatToString(pixelFormat);

                // Only JPEG passes this filter, and only when it has a name.
                if (pixelFormatName == null || pixelFormat != ImageFormat.JPEG) {
                    continue;
                }

                for (Size outputSize : map.getOutputSizes(pixelFormat)) {
                    long minFrameDuration = map.getOutputMinFrameDuration(pixelFormat, outputSize);

                    long frameDuration = map.getOutputStallDuration(pixelFormat, outputSize);
                    // A zero stall would divide by zero; 10,000,000 ns is used instead, which
                    // gives 100 fps.
                    if (frameDuration == 0) {
                        frameDuration = 10000000;
                    }
                    long fps = TimeUnit.SECONDS.toNanos(1) / frameDuration;

                    resolutions.add(new LmiVideoCapturerCapability(outputSize.getWidth(), outputSize.getHeight(), fps,
                            fps, pixelFormatName));

                    pixelFormatToString(pixelFormat);
                    outputSize.getWidth();
                    outputSize.getHeight();
                    long frameDurationMs = frameDuration / 1000000;
                }
            }

            capabilityArrayCapture = resolutions.toArray(new LmiVideoCapturerCapability[resolutions.size()]);
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the streaming list without an instance so hasCapabilities can use it. Each named
     * format, each size without stall and each auto-exposure target range yields one entry. Any
     * exception, including a range with a lower bound of 0 that makes the division below throw,
     * turns the whole result into null.
     */
    private static LmiVideoCapturerCapability[] enumerateCapabilitiesStatic(CameraCharacteristics cameraCharacteristics,
            String deviceId) {
        try {

            StreamConfigurationMap map = cameraCharacteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            Range<Integer>[] supportedVideoFpsRanges = cameraCharacteristics
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

            Arrays.toString(supportedVideoFpsRanges);

            List<LmiVideoCapturerCapability> resolutions = new ArrayList<LmiVideoCapturerCapability>();
            int pixelFormatArray[] = map.getOutputFormats();
            for (int pixelFormat : pixelFormatArray) {
                String pixelFormatName = pixelFormatToString(pixelFormat);

                // JPEG is dropped from streaming when other formats exist, and kept if it is the
                // only one.
                if (pixelFormatName == null || (pixelFormat == ImageFormat.JPEG && pixelFormatArray.length > 1)) {
                    continue;
                }

                for (Size outputSize : map.getOutputSizes(pixelFormat)) {
                    long minFrameDuration = map.getOutputMinFrameDuration(pixelFormat, outputSize);

                    long frameDuration = map.getOutputStallDuration(pixelFormat, outputSize);
                	// Sizes with any stall duration are left out of the streaming list.
                	if (frameDuration > 0) {
                        continue;
                    }

                    // Ranges become frame intervals in ns: [15,30] gives fpsLowerBound = 1e9/30 =
                    // 33,333,333 and fpsUpperBound = 1e9/15 = 66,666,666. With a minimum frame
                    // duration of 50,000,000, the range survives as [50,000,000, 66,666,666]. A
                    // minimum of 70,000,000 exceeds even the longest interval, so the range is
                    // skipped.
                    for (Range<Integer> fpsRange : supportedVideoFpsRanges) {
                        long fpsLowerBound = TimeUnit.SECONDS.toNanos(1) / fpsRange.getUpper();
                        long fpsUpperBound = TimeUnit.SECONDS.toNanos(1) / fpsRange.getLower();

                        if (minFrameDuration > 0) {
                            if (fpsUpperBound < minFrameDuration) {
                                continue;
                            }

                            if (fpsLowerBound < minFrameDuration) {
                                fpsLowerBound = minFrameDuration;
                            }
                        }
                        StringBuilder msg = new StringBuilder();
                        msg.append("Found Configuration format for device ");
                        msg.append(deviceId);
                        msg.append(pixelFormatToString(pixelFormat));
                        msg.append(" size: ");
                        msg.append(outputSize.getWidth());
                        msg.append("x");
                        msg.append(outputSize.getHeight());
                        msg.append(" range: ");
                        msg.append(fpsRange.getLower());
                        msg.append(" - ");
                        msg.append(fpsRange.getUpper());

                        // The longest interval is passed before the shortest.
                        resolutions.add(new LmiVideoCapturerCapability(outputSize.getWidth(), outputSize.getHeight(),
                        		fpsUpperBound, fpsLowerBound, pixelFormatName));                    }
                }
            }
            return resolutions.toArray(new LmiVideoCapturerCapability[resolutions.size()]);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns null only for a null or empty array. Example with preferred 30 and ranges [7,30],
     * [30,30] and [15,15]: both of the first two contain 30 with equal uppers, so the smaller
     * lower wins and [7,30] is returned. Among ranges entirely below the preferred value, the
     * highest upper wins. Among ranges entirely above it, the lowest lower wins, with ties going
     * to the smaller upper.
     */
    private Range<Integer> findBestRange(Range<Integer>[] avail, int preferred) {
        if (avail == null) {
            return null;
        }

        // If there is an exact match, use that. Prefer smallest maximum value.
        Range<Integer> exactMax = null;
        Range<Integer> lowMax = null;
        Range<Integer> highMax = null;

        // Otherwise choose the closest range below or above the preferred value.
        for (Range<Integer> range : avail) {
            if (range.contains(preferred)) {
                if ((exactMax == null) || (exactMax.getUpper() > range.getUpper())
                        || (exactMax.getUpper().equals(range.getUpper())
                                && exactMax.getLower() > range.getLower())) {
                    exactMax = range;
                }
            }

            if (range.getUpper() < preferred) {
                if ((lowMax == null) || (lowMax.getUpper() < range.getUpper())
                        || (lowMax.getUpper().equals(range.getUpper())
                                && lowMax.getLower() > range.getLower())) {
                    lowMax = range;
                }
            }

            if (range.getLower() > preferred) {
                if ((highMax == null) || (highMax.getLower() > range.getLower())
                        || (highMax.getLower().equals(range.getLower())
                                && highMax.getUpper() > range.getUpper())) {
                    highMax = range;
                }
            }
        }

        // A containing range beats one below, and a range below beats one above.
        if (exactMax != null) {
            return exactMax;
        } else if (lowMax != null) {
            return lowMax;
        } else {
            return highMax;
        }
    }

    private int getAppUiRotation() {
        synchronized (mAppUiRotation) {
            //On some devices we might not have updated value yet, use safe fallback of zero
            if (mAppUiRotation == Integer.MAX_VALUE)
                return 0;
            else
                return mAppUiRotation;
        }
    }

    /**
     * Stays 0 until the orientation listener has reported a usable orientation.
     */
    private int getDeviceRotation() {
        synchronized (mDeviceRotation) {
            //On some devices we might not have updated value yet, use safe fallback of zero
            if (mDeviceRotation == Integer.MAX_VALUE) {
                return 0;
            } else {
                return mDeviceRotation;
            }
        }
    }

    /**
     * Returns false when the characteristics can't be read or when the streaming enumeration gives
     * null or nothing.
     */
    public static boolean hasCapabilities(CameraManager manager, String cameraId) {
        try {
            CameraCharacteristics cameraCharacteristics = manager
                    .getCameraCharacteristics(cameraId);
            LmiVideoCapturerCapability[] capabilities = enumerateCapabilitiesStatic(cameraCharacteristics, cameraId);
            return capabilities != null && capabilities.length > 0;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null array means the characteristic is absent, so nothing counts as supported.
     */
    private static boolean isSupported(int[] modes, int value) {
        if (modes == null) {
            return false;
        }
        for (int nextValue : modes) {
            if (nextValue == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * "I420" maps to YUV_420_888, matching the name pixelFormatToString produces. The remaining
     * names are recognised only on API 23 and later. A result of 0 means unsupported, and
     * startInternal rejects it.
     */
    private static int pixelFormatFromString(String fmt) {
        if (fmt.equals("JPEG")) {
            return ImageFormat.JPEG;
        }
        else if (fmt.equals("NV16")) {
            return ImageFormat.NV16;
        }
        else if (fmt.equals("NV21")) {
            return ImageFormat.NV21;
        }
        else if (fmt.equals("YUY2")) {
            return ImageFormat.YUY2;
        }
        else if (fmt.equals("YV12")) {
            return ImageFormat.YV12;
        }
        else if (fmt.equals("I420")) {
            return ImageFormat.YUV_420_888;
        }
        else if (Build.VERSION.SDK_INT >= 23) {
            return pixelFormatFromStringApi23(fmt);
        }
        // Default to not supported
        else {
            return 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static int pixelFormatFromStringApi23(String fmt) {
        if (fmt.equals("I422")) {
            return ImageFormat.YUV_422_888;
        }
        else if (fmt.equals("I444")) {
            return ImageFormat.YUV_444_888;
        }
        else if (fmt.equals("PRGB")) {
            return ImageFormat.FLEX_RGB_888;
        }
        else if (fmt.equals("PRGA")) {
            return ImageFormat.FLEX_RGBA_8888;
        }
        // Default to not supported
        else {
            return 0;
        }
    }

    /**
     * Autofocus prefers continuous video, then plain auto, and otherwise keeps the template's
     * default. When optical stabilization is available it is turned on and video stabilization is
     * forced off; only without it is video stabilization enabled, when supported.
     */
    private void setAdvancedCameraParameters(CaptureRequest.Builder request) {
        // Set capture parameters
        request.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);

        int afModes[] = cameraCharacteristics
                .get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (isSupported(afModes, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
            request.set(CaptureRequest.CONTROL_AF_MODE, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        } else if (isSupported(afModes, CameraCharacteristics.CONTROL_AF_MODE_AUTO)) {
            request.set(CaptureRequest.CONTROL_AF_MODE, CameraCharacteristics.CONTROL_AF_MODE_AUTO);
        }
        request.set(CaptureRequest.CONTROL_AE_MODE, CameraCharacteristics.CONTROL_AE_MODE_ON);
        request.set(CaptureRequest.CONTROL_AWB_MODE, CameraCharacteristics.CONTROL_AWB_MODE_AUTO);

        int opticalStabilization[] = cameraCharacteristics
                .get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        int videoStabilization[] = cameraCharacteristics
                .get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (isSupported(opticalStabilization, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON)) {
            request.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                    CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
            request.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
        } else if (isSupported(videoStabilization, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON)) {
            request.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
        }
    }

    /**
     * Needs imagereader to be set, because the minimum frame duration is read for its format and
     * size. The interval becomes whole fps by integer division: 33,333,333 ns gives 30. An
     * auto-exposure target range from findBestRange is used when one exists. Otherwise the sensor
     * frame duration is set directly, raised to the minimum duration when the request is shorter.
     */
    private void setFrameRate(CaptureRequest.Builder request, long newFrameInterval) {
        StreamConfigurationMap map = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        long minFrameDuration = map
                .getOutputMinFrameDuration(imagereader.getImageFormat(),
                        new Size(imagereader.getWidth(), imagereader.getHeight()));
        int[] availableModes = cameraCharacteristics
                .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        Range aeTimestampRange = (Range) cameraCharacteristics
                .get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);

        int newFps = (int) (TimeUnit.SECONDS.toNanos(1) / newFrameInterval);

        Range availableRanges[] = cameraCharacteristics
                .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> bestRange = findBestRange(availableRanges, newFps);

        request.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);

        if (bestRange != null) {
            bestRange.toString();

            request.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    bestRange);
        } else {
            if (minFrameDuration != 0) {
                if (newFrameInterval < minFrameDuration) {
                    newFrameInterval = minFrameDuration;
                }
                request.set(CaptureRequest.SENSOR_FRAME_DURATION, newFrameInterval);
            }
        }
    }

    /*****************************************************************
     * Public Member Methods
     ******************************************************************/
    public LmiVideoCapturerCamera2(Context ctx, String id, long hnd)
            throws CameraAccessException, CameraNotSupportedException {
        // Uses the application context so this object doesn't hold an activity, and takes the
        // manager shared through LmiVideoCapturerManagerCamera2. An unknown id fails here with
        // CameraAccessException.
        super(hnd);

        deviceId = id;
        context = ctx.getApplicationContext();
        manager = LmiVideoCapturerManagerCamera2.getManager(ctx);
        cameraCharacteristics = manager.getCameraCharacteristics(deviceId);


        // Only LENS_FACING_BACK is kept; every other value becomes LENS_FACING_FRONT.
        facing = (cameraCharacteristics
                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK ? CameraCharacteristics.LENS_FACING_BACK
                        : CameraCharacteristics.LENS_FACING_FRONT);
        cameraRotation = cameraCharacteristics
                .get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();

        // "Back" and "Front" are given only to ids "0" and "1" with the matching facing; a front
        // camera with id "2" becomes "Camera 2".
        if (facing == CameraCharacteristics.LENS_FACING_BACK && deviceId.equals("0")) {
            name = "Back";
        } else if (facing == CameraCharacteristics.LENS_FACING_FRONT && deviceId.equals("1")) {
            name = "Front";
        } else {
            name = String.format("Camera %s", deviceId);
        }

        // Runs before the listener is built, so a rejected camera never creates one.
        checkForKnownCameraBugs();

        // Stays disabled until startInternal enables it; each callback also refreshes the UI
        // rotation from the display.
        rotationNotifier = new OrientationEventListener(ctx) {
            @Override
            public void onOrientationChanged(int orientation) {
                syncAppUiRotation();

                // The orientation is unknown, most likely the phone is lying flat. Do nothing.
                if (orientation == -1)
                    return;

                // Round to the nearest 90 increment
                int newDeviceRotation = (((orientation + 45) / 90) * 90) % 360;

                // Rounding examples: 320 gives (365/90)*90 = 360, which wraps to 0, and 50 gives
                // (95/90)*90 = 90. The field changes only when the rounded value differs.
                synchronized (mDeviceRotation) {
                    if (mDeviceRotation != newDeviceRotation) {
                        String.format("Camera \"%s\" device rotation changed, new value %d (camera rotation %d, facing %s)", name,
                                newDeviceRotation, cameraRotation, (facing == CameraCharacteristics.LENS_FACING_FRONT ? "Front" : "Back"));
                        mDeviceRotation = newDeviceRotation;
                    }
                }
            }
        };
    }

    /**
     * A null result from a failed enumeration is retried on the next call.
     */
    @Override
    public LmiVideoCapturerCapability[] getCapabilities() {
    	if (capabilityArray == null) {
            enumerateCapabilities();
    	}
        return capabilityArray;
    }

    /**
     * A failed JPEG enumeration is retried on the next call.
     */
    @Override
    public LmiVideoCapturerCapability[] getCapabilitiesCapture() {
    	if (capabilityArrayCapture == null) {
            enumerateCapabilitiesJPEG();
    	}
        return capabilityArrayCapture;
    }

    @Override
    public int getFacing() {
        return facing;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Front: (device − sensor + 360) % 360. Back: (720 − sensor − device) % 360. Both stay within
     * 0–359 for inputs in that range. A back sensor at 90 with the device at 0 gives 630 % 360 =
     * 270; a front sensor at 270 with the device at 90 gives 180.
     */
    @Override
    public int getOrientation() {
        int deviceRotation = getDeviceRotation();

        return facing == CameraCharacteristics.LENS_FACING_FRONT ?
            ((deviceRotation - cameraRotation + 360) % 360) :
            ((720 - cameraRotation - deviceRotation) % 360);
    }

    /**
     * Front adds the UI rotation and back subtracts it. A front sensor at 270 with the UI at 90
     * gives (720 − 270 + 90) % 360 = 180.
     */
    public int getOrientationRelativeToInterface() {
        //Use Display's rotation instead of OrientationEventListener
        int appUiRotation = getAppUiRotation();

        return facing == CameraCharacteristics.LENS_FACING_FRONT ?
            ((720 - cameraRotation + appUiRotation) % 360) :
            ((720 - cameraRotation - appUiRotation) % 360);
    }

    /**
     * Translates the stored flash constant back to 0 for off and 1 for torch.
     */
    @Override
    public int getTorchModeInternal() {
        switch (torchMode) {
            case CameraCharacteristics.FLASH_MODE_OFF:
                return 0;
            case CameraCharacteristics.FLASH_MODE_TORCH:
                return 1;
            default:
                throw new RuntimeException("Unknown or unsupported torch mode");
        }
    }

    /**
     * Characteristics are read again on each call, and an access failure is rethrown unchecked.
     */
    @Override
    public boolean hasTorchInternal() {
        try {
            return manager.getCameraCharacteristics(deviceId).get(
                    CameraCharacteristics.FLASH_INFO_AVAILABLE);
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Accepts exactly the two values that setTorchModeInternal maps.
     */
    @Override
    public boolean isTorchModeSupportedInternal(int mode) {
        switch (mode) {
           case 0:
           case 1:
               return true;
           default:
               return false;
        }

    }

    /**
     * The frame's object must be the wrapper attached in onImageAvailable. Closing the image
     * returns its buffer, and decCount closes the reader if it was closed while this was its last
     * outstanding frame.
     */
    @Override
    public void releaseFrame(LmiVideoFrame frame) {
        frame.getImage().close();
        ((ImageReaderWrapper) frame.getObject()).decCountRequested();
        ((ImageReaderWrapper) frame.getObject()).decCount();
    }

    /**
     * While streaming, the preview request is rebuilt with the new flash mode and replaces the
     * repeating one. Without a session, only the stored mode changes and the next start applies
     * it. Values other than 0 and 1 throw before anything changes.
     */
    @Override
    public void setTorchModeInternal(int mode) {
        try {
            int _mode = CameraCharacteristics.FLASH_MODE_OFF;
            switch (mode) {
                case 0:
                    _mode = CameraCharacteristics.FLASH_MODE_OFF;
                    break;
                case 1:
                    _mode = CameraCharacteristics.FLASH_MODE_TORCH;
                    break;
                default:
                    throw new RuntimeException("Unknown or unsupported torch mode");
            }

            if ((captureSession != null) && (imagereader != null)) {
                CaptureRequest.Builder request = cameraDevice
                        .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                request.addTarget(imagereader.getSurface());
                request.set(CaptureRequest.FLASH_MODE, _mode);
                setFrameRate(request, frameInterval);
                setAdvancedCameraParameters(request);

                CaptureRequest cr = request.build();

                // The old repeating request is stopped before the replacement is set.
                captureSession.stopRepeating();
                captureSession.setRepeatingRequest(cr, null, LmiVideoCapturerManagerCamera2.getHandler());
            }

            // Reached only if no exception was thrown, so a failed rebuild leaves the old mode
            // recorded.
            torchMode = _mode;
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean startInternal(String encode, int width, int height, long newFrameInterval, boolean bPreview, int capture_width, int capture_height, int cntCaptureBuffers ) {
        // An unknown format name returns false before any reader or camera is touched.
        int encodedFormat = pixelFormatFromString(encode);
        stopping = false;
        if (encodedFormat == 0) {
            return false;
        }

        // The still reader's buffer count is clamped to the range 1–33.
        if (cntCaptureBuffers < 1) {
        	cntCaptureBuffers = 1;
        }
        if (cntCaptureBuffers > 33) {
        	cntCaptureBuffers = 33;
        }
        
        // Size choice for the one-time still reader: an explicit capture size when both dimensions
        // are positive, otherwise the largest output size by area for the capture format. When the
        // stream map can't be read, the preview size is used, but only if preview was requested.
        if (imagereadercapture == null) {
            if (capture_width > 0 && capture_height > 0) {
            	imagereadercapture = ImageReader.newInstance(capture_width, capture_height, pixelFormatFromString(capturePictureFormat), cntCaptureBuffers);
            }
            else {
                StreamConfigurationMap map = null;
                try {
                    map = manager.getCameraCharacteristics(deviceId).get(
                                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                }
                catch (Exception ex) {
                    map = null;
                }

                if (map != null) {
                    // Compared by area, 4000x3000 (12,000,000) beats 3840x2160 (8,294,400).
                    Size selectedCaptureSize = Collections.max(Arrays.asList(map.getOutputSizes(pixelFormatFromString(capturePictureFormat))),
                            new CompareRectArea());

                	imagereadercapture = ImageReader.newInstance(selectedCaptureSize.getWidth(), selectedCaptureSize.getHeight(), pixelFormatFromString(capturePictureFormat), cntCaptureBuffers);

                    selectedCaptureSize.getWidth();
                    selectedCaptureSize.getHeight();
	            }
                else {
                    if (bPreview) {
                       	imagereadercapture = ImageReader.newInstance(width, height, pixelFormatFromString(capturePictureFormat), cntCaptureBuffers);
                    }
                }
            }
            if (imagereadercapture != null) {
            	imageReaderCaptureWrapper = new ImageReaderWrapper(imagereadercapture);
            }
        }
        // The previous wrapper is closed, so the old reader shuts once its outstanding frames are
        // released. A start without preview fails unless a still reader exists.
        if (bPreview) {
	        if (imageReaderWrapper != null) {
	            imageReaderWrapper.close();
	        }
	        imagereader = ImageReader.newInstance(width, height, encodedFormat, NUM_IMAGES);
        }
        else if (imagereadercapture == null)
        {
        	return false;
        }
        
        rotationNotifier.enable();
        Handler handler = LmiVideoCapturerManagerCamera2.getHandler();
        // Image callbacks arrive on the manager's handler thread.
        if (imagereader != null) {
            imagereader.setOnImageAvailableListener(this, handler);
            imageReaderWrapper = new ImageReaderWrapper(imagereader);
        }

        try {
            // A missing permission throws into the catch below, so partial setup is undone.
            if (context.checkPermission(Manifest.permission.CAMERA, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                throw new Exception("Camera permission not granted");
            }

            // The device is opened only once and reused by later starts. Callbacks run on the
            // handler's thread, so this must not be called from that thread, or acquire would wait
            // forever.
            if (cameraDevice == null) {
                openComplete = new Semaphore(0);
                manager.openCamera(deviceId, new CameraDevice.StateCallback() {
                    @Override
                    public void onDisconnected(CameraDevice cd) {
                        // Disconnection and error both close the device and release the waiter;
                        // startSuccess is left unchanged on these paths.
                        cd.close();
                        openComplete.release();
                        notifyDisconnected();

                    }

                    @Override
                    public void onError(CameraDevice cd, int error) {
                        cameraDeviceErrToString(error);

                        cd.close();
                        openComplete.release();
                        notifyError(cameraDeviceErrToString(error));
                    }

                    @Override
                    public void onOpened(CameraDevice cd) {
                        // The flag and device are set before the release so the waiting thread
                        // sees them.
                        startSuccess = true;
                        cameraDevice = cd;
                        openComplete.release();

                    }
                }, handler);

                openComplete.acquireUninterruptibly();
                if (!startSuccess) {
                    throw new Exception("Open camera failed");
                }
            }

            // Still and streaming surfaces share one session, so pictures can be taken while
            // streaming.
            List<Surface> surfaces = new ArrayList<Surface>();
            if (imagereadercapture != null)
            {
                surfaces.add(imagereadercapture.getSurface());
            }
            if (imagereader != null)
            {
                surfaces.add(imagereader.getSurface());
            }
            
            createCaptureComplete = new Semaphore(0);
            cameraDevice.createCaptureSession(surfaces,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigureFailed(CameraCaptureSession cs) {
                            startSuccess = false;
                            createCaptureComplete.release();
                        }

                        @Override
                        public void onConfigured(CameraCaptureSession cs) {
                            // Stored on the handler thread before the waiting start resumes.
                            captureSession = null;
                            captureSession = cs;
                            
                            createCaptureComplete.release();
                        }
                    }, handler);

            // Waits here for the session callback before checking startSuccess.
            createCaptureComplete.acquireUninterruptibly();
            if (!startSuccess) {
                throw new Exception("Create Capture failed");
            }
            // A repeating request exists only when there is a streaming reader; frameInterval is
            // recorded only after the request is accepted.
            if (imagereader != null) {

	            CaptureRequest.Builder request = cameraDevice
	                    .createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

	            request.addTarget(imagereader.getSurface());
	            request.set(CaptureRequest.FLASH_MODE, torchMode);
	            setFrameRate(request, newFrameInterval);
	            setAdvancedCameraParameters(request);

	            CaptureRequest cr = request.build();
	
	            captureSession.setRepeatingRequest(cr, null, handler);
	            frameInterval = newFrameInterval;
            }

            // Re-issue any pending picture requests, starting the requested count from zero.
            int captureCount;
            // The pending count is read and cleared first; each replay then calls capturePicture
            // with the stored quality and flash mode.
            captureCount = imageReaderCaptureWrapper.getCountRequested();
            imageReaderCaptureWrapper.clearCountRequested();

            for (int i = 0; i < captureCount; i++) {
                capturePicture(capturePictureQuality, capturePictureFlashMode);
            }

            return true;
        } catch (Exception e) {
            // Every failure releases the session, the device and both readers and disables the
            // listener, so the next start begins from scratch.
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReaderWrapper != null) {
                imageReaderWrapper.close();
                imageReaderWrapper = null;
            }
            if (imageReaderCaptureWrapper != null) {
                imageReaderCaptureWrapper.close();
                imageReaderCaptureWrapper = null;
            }
            if (imagereader != null) {
	            imagereader = null;
            }
            if (imagereadercapture != null) {
            	imagereadercapture = null;
            }
            rotationNotifier.disable();
            return false;
        }
    }

    @Override
    public void stopInternal(boolean bFinal) {
        if (bFinal) {
        	stopping = true;
        }

    	if (captureSession != null) {
            try {
                captureSession.stopRepeating();
            }
            catch (Exception ex)
            {
            }
        }
    	if (bFinal) {
			if (captureSession != null) {
			    captureSession.close();
			    captureSession = null;
			}
			if (cameraDevice != null) {
			    cameraDevice.close();
			    cameraDevice = null;
			}
            if (imagereader != null) {
                imageReaderWrapper.close();
                imagereader = null;
            }
            if (imagereadercapture != null) {
            	imageReaderCaptureWrapper.close();
            	imagereadercapture = null;
            }
            if (shutterSound != null) {
                shutterSound.release();
                shutterSound = null;
            }

            rotationNotifier.disable();
        }
    }

    public int syncAppUiRotation() {
        // Read UI rotation from Display instead of OrientationEventListener.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Mapping examples: ROTATION_90 gives 270 and ROTATION_270 gives 90.
        int rotation = wm.getDefaultDisplay().getRotation();
        int newAppUiRotation;

        // The UI rotation is the display rotation counted in the opposite direction.
        switch (rotation) {
            case Surface.ROTATION_0:
                newAppUiRotation = 0;
                break;
            case Surface.ROTATION_90:
                newAppUiRotation = 270;
                break;
            case Surface.ROTATION_180:
                newAppUiRotation = 180;
                break;
            case Surface.ROTATION_270:
                newAppUiRotation = 90;
                break;
            default:
                // Fall back to 0 on unexpected input
                newAppUiRotation = 0;
                String.format("UNEXPECTED enum value %d from Display.getRotation().", rotation);
        }

        synchronized (mAppUiRotation) {
            if (mAppUiRotation != newAppUiRotation) {
                String.format("App's UI rotation changed from %d to %d (camera \"%s\", facing %s)",
                        mAppUiRotation,
                        newAppUiRotation, name,
                        (facing == CameraCharacteristics.LENS_FACING_FRONT ? "Front" : "Back"));
                mAppUiRotation = newAppUiRotation;
            }
            // The new value is returned whether or not it changed.
            return newAppUiRotation;
        }
    }

    /**
     * The mirrored flag is copied onto every delivered frame.
     */
    @Override
	public boolean getMirrored() {
		return mirrored;
	}
	
	/**
	 * Produces the names that pixelFormatFromString accepts. Null marks an unsupported format, and
	 * both enumerations skip it.
	 */
	public static String pixelFormatToString(int pixelFormat) {
        switch (pixelFormat) {

            case ImageFormat.JPEG:
                return "JPEG";
            case ImageFormat.NV16:
                return "NV16";
            case ImageFormat.YUY2:
                return "YUY2";
            case ImageFormat.YV12:
                return "YV12";
            case ImageFormat.YUV_420_888:
                return "I420";

            case 39:
                return "I422";
            case 40:
                return "I444";

            case 42:
                return "PRGA";
            case 41:
                return "PRGB";

            default:
                return null;
        }
	}

    /**
     * Reference counts one reader. count is the number of frames out with consumers;
     * countRequested is the number of still captures submitted and not yet finished. close() shuts
     * the reader at once only when count is zero; otherwise the last decCount does it. Example:
     * close with two frames out keeps the reader open, and the second releaseFrame closes it.
     */
    public class ImageReaderWrapper {

        private ImageReader reader;
        private int count = 0;
        private int countRequested = 0;
        private boolean closed = false;

        public ImageReaderWrapper(ImageReader reader) {
            this.reader = reader;
        }

        /**
         * Throwing after close makes onImageAvailable close the image instead of delivering it.
         */
        public synchronized void incCount() throws IllegalStateException {
            if (closed) {
                throw new IllegalStateException("count incremented after image reader wrapper closed");
            }
            count++;
        }
        
        public synchronized void incCountRequested() throws IllegalStateException {
            countRequested++;
        }

        public synchronized void clearCountRequested() throws IllegalStateException {
            countRequested = 0;
        }

        public synchronized int getCountRequested() throws IllegalStateException {
            return countRequested;
        }

        public synchronized void decCount() {
            count--;
            if (closed && count == 0) {
                reader.close();
            }
        }
        
        /**
         * Never goes below zero, even when a late failure callback follows a start that cleared
         * the counter.
         */
        public synchronized void decCountRequested() throws IllegalStateException {
            if (countRequested > 0) {
                countRequested--;
            }
        }

        /**
         * The pending count is reset only when the reader can close immediately.
         */
        public synchronized void close() {
            closed = true;
            if (count == 0) {
                countRequested = 0;
                reader.close();
            }
        }
    }

    /**
     * acquireLatestImage discards older queued images, so only the newest is delivered. The
     * reader's identity chooses between the streaming and still paths; any other reader's image is
     * neither delivered nor closed here.
     */
    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = null;

        try {
            image = reader.acquireLatestImage();
        } catch (Exception ex) {
            return;
        }

        if (image == null) {
            return;
        }
        
        if (reader == imagereader)
        {
            LmiVideoFrame frame;
            try {
                frame = new LmiVideoFrame(image);
                frame.setMirrored(getMirrored());
                frame.setOrientation(getOrientation());
                frame.setOrientationRelativeToInterface(getOrientationRelativeToInterface());
                // Counted inside the try, so an image from a closed wrapper is closed here instead
                // of being delivered.
                imageReaderWrapper.incCount();
            } catch (Exception ex) {
                image.close();
                return;
            }
            
            try {
                frame.setObject(imageReaderWrapper);
                // Once frameReceived succeeds, the consumer owns the frame and must return it
                // through releaseFrame; on failure the count and the image are undone here.
                frameReceived(frame);
            } catch (Exception ex) {
                imageReaderWrapper.decCount();
                image.close();
            }
        }
        else if (reader == imagereadercapture)
        {
            Image.Plane[] mPlanes = image.getPlanes();
            int mWidth;
            int mHeight;
            mWidth = image.getWidth();
            mHeight = image.getHeight();

            ByteBuffer buffer;
            buffer = mPlanes[0].getBuffer();
            if (buffer != null) {

                long ts;

                ts = image.getTimestamp();
                int cap;
                cap = buffer.capacity();
                pixelFormatToString(image.getFormat());
            }else
            {
                long ts;
                ts = image.getTimestamp();
                pixelFormatToString(image.getFormat());
            }
            
            // Still images follow the same counting rules as streaming frames, but are delivered
            // through pictureReceived.
            LmiVideoFrame frame;
            try {
                frame = new LmiVideoFrame(image);
                frame.setMirrored(getMirrored());
                frame.setOrientation(getOrientation());
                frame.setOrientationRelativeToInterface(getOrientationRelativeToInterface());
                imageReaderCaptureWrapper.incCount();
            } catch (Exception ex) {
                image.close();
                return;
            }
            
            try {
                frame.setObject(imageReaderCaptureWrapper);
                pictureReceived(frame);
                
                // always get ready to get the next picture
                // pictureReceivedStop is called from a separate thread
                captureThreadRunnable = new CaptureThreadRunnable();
                // callStop runs before start, so the helper thread skips its wait and calls
                // pictureReceivedStop right away, off the handler thread.
                Thread t1 = new Thread(captureThreadRunnable);
                captureThreadRunnable.callStop();
                t1.start();
            } catch (Exception ex) {
                // Both the pending count and the frame count are undone when delivery fails.
                imageReaderCaptureWrapper.decCountRequested();
                imageReaderCaptureWrapper.decCount();
                image.close();
            }
        }
    }
    
    @Override
    public boolean CapturePicture(int quality, int flashMode) {
        if (imagereadercapture != null) {
            Handler handler = LmiVideoCapturerManagerCamera2.getHandler();
            
            if (quality > 0 && quality <= 100) {
                capturePictureQuality = (byte) quality;
            }
            capturePictureFlashMode = flashMode;
            
            if (imagereadercapture.getMaxImages() <= imageReaderCaptureWrapper.getCountRequested()) {
                imageReaderCaptureWrapper.getCountRequested();
                imagereadercapture.getMaxImages();
                return false; 
            }
            
            boolean bCaptureSubmitted = false;
            try {
                CaptureRequest.Builder captureBuilder = null;

                captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_VIDEO_SNAPSHOT);

                captureBuilder.addTarget(imagereadercapture.getSurface());

                if (null != manager) {
                    int rotation = getOrientation();
                    // The JPEG orientation runs the other way: rotation 270 gives 90, and 0 stays
                    // 0.
                    int jpegOrientation = (360 - rotation) % 360;
                    captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
                }

                // With quality 0, the JPEG quality key is left at the template's default.
                if (capturePictureQuality > 0) {
                	captureBuilder.set(CaptureRequest.JPEG_QUALITY, capturePictureQuality);
                }

                boolean flashAvailable = false;
                try {
                    flashAvailable = manager.getCameraCharacteristics(deviceId).get(
                            CameraCharacteristics.FLASH_INFO_AVAILABLE);
                } catch (CameraAccessException e) {
                    throw new RuntimeException(e);
                }
                // The flash is controlled only when the camera has one and the torch is off; with
                // the torch on, the template's flash setting is kept.
                if (flashAvailable && (torchMode == CameraCharacteristics.FLASH_MODE_OFF)) {
                	if (capturePictureFlashMode > 0) {
                		captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
                	}
                	else {
                        captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                	}
                }

                CaptureRequest request = captureBuilder.build();

                // The listener is registered on the still reader here, so still images reach
                // onImageAvailable only after a picture has been requested.
                imagereadercapture.setOnImageAvailableListener(this, handler);
                
                // at this point an image could be received before request returns
                // prepare for it
                imageReaderCaptureWrapper.incCountRequested();
                // Marks the increment so the catch below undoes only a count that was actually
                // added.
                bCaptureSubmitted = true;

                if (shutterSound == null) {
                    shutterSound = new MediaActionSound();
                }
                // The shutter sound plays before the capture is submitted.
                shutterSound.play(MediaActionSound.SHUTTER_CLICK);

                captureSession.capture(request, new CameraCaptureSession.CaptureCallback() {
                    @Override
                    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request,
                                                    Surface target, long frameNumber) {
                        // A lost buffer or a failed capture gives the consumer a null picture,
                        // drops one pending request and then runs the same stop notification as a
                        // delivered picture.
                        pictureReceived(null);
                        imageReaderCaptureWrapper.decCountRequested();

                        // always get ready to get the next picture
                        // pictureReceivedStop is called from a separate thread
                        captureThreadRunnable = new CaptureThreadRunnable();
                        Thread t1 = new Thread(captureThreadRunnable);
                        captureThreadRunnable.callStop();
                        t1.start();

                    }

                    @Override
                    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                                CaptureFailure failure) {
                        pictureReceived(null);
                        // Same handling as a lost buffer: a null picture, one fewer pending
                        // request, then the stop thread.
                        imageReaderCaptureWrapper.decCountRequested();

                        // always get ready to get the next picture
                        // pictureReceivedStop is called from a separate thread
                        captureThreadRunnable = new CaptureThreadRunnable();
                        Thread t1 = new Thread(captureThreadRunnable);
                        captureThreadRunnable.callStop();
                        t1.start();
                    }

                }, handler);
                return true;
            } catch (CameraAccessException e) {
                // When nothing was counted yet, the pending count is left alone.
                if (bCaptureSubmitted) {
                	imageReaderCaptureWrapper.decCountRequested();
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Latest helper created for a picture; the active flag is set when a helper is built and
     * cleared once pictureReceivedStop has run.
     */
    private CaptureThreadRunnable captureThreadRunnable = null;
    private boolean captureThreadRunnableActive = false;

    /**
     * Polls every 10 ms until callStop is called or the active flag drops; only the first case
     * reaches pictureReceivedStop.
     */
    public class CaptureThreadRunnable implements Runnable {
        public boolean doneWaiting = false;

        public CaptureThreadRunnable() {
            captureThreadRunnableActive = true;
        }

        public void callStop() {
            doneWaiting = true;
        }

        @Override
        public void run() {

            while (!doneWaiting) {
                SystemClock.sleep(10);

                // If closing down after sleep, then can quit
                if (!(captureThreadRunnableActive)) {
                    doneWaiting = true;
                    return;
                }
            }
            pictureReceivedStop();
            doneWaiting = true;
            captureThreadRunnableActive = false;
        }
    }

    /**
     * Areas are multiplied as long, so a 50000x50000 size (2.5e9) does not overflow int; signum
     * gives -1, 0 or 1.
     */
    public class CompareRectArea implements Comparator<Size> {
        private CompareRectArea() {}

        @Override
        public int compare(Size  a, Size b) {
            return Long.signum((long) a.getWidth() * a.getHeight() -
                    (long) b.getWidth() * b.getHeight());
        }
    }
}
