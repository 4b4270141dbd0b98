/*
 * Tracks the Camera2 devices for a capturer manager that is identified by a native handle. One
 * CameraManager and one background handler thread are shared by every instance.
 * startDeviceDetector registers an availability callback on that thread and builds the first list
 * of camera ids that pass LmiVideoCapturerCamera2.hasCapabilities. Each availability event
 * rebuilds the list, then reports the change and that id's new state through the inherited process
 * methods. The constructor must run first, because it sets the static manager that enumeration
 * reads.
 */
package com.mibevo.LmiDeviceManager;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

@TargetApi(21)
public class LmiVideoCapturerManagerCamera2 extends LmiVideoCapturerManager
{
    private static CameraManager manager;
    private static HandlerThread handlerThread;
    private static Handler handler;
    /**
     * Creates the looper thread on first use and returns the same handler until stopHandler clears
     * it; synchronized so that concurrent callers share one thread.
     */
    public static synchronized Handler getHandler()
    {
        if (handler == null)
        {
            handlerThread = new HandlerThread("Camera Manager handler");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }
    /**
     * Caches the manager taken from the application context, so calls after the first ignore their
     * context argument.
     */
    public static synchronized CameraManager getManager(Context context)
    {
        if (manager == null)
            manager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        return manager;
    }
    /**
     * quitSafely lets callbacks already queued on the looper run before it exits, and join waits
     * for the thread to end. Any exception is ignored and the fields are cleared anyway, so the
     * next getHandler starts a fresh thread.
     */
    public static synchronized void stopHandler()
    {
        if (handler == null)
            return;
        try
        {
            handlerThread.quitSafely();
            handlerThread.join();
        }
        catch (Exception e)
        {
        }
        handler = null;
        handlerThread = null;
    }
    public LmiVideoCapturerManagerCamera2(Context context, long cmanagerhandle)
    {
        super(cmanagerhandle);
        getManager(context);
    }

    @Override
    public void enumerateDevices() throws Exception
    {
        // Only ids that pass hasCapabilities are kept, and the result replaces devicesArray as a
        // whole.
        String[] tempidlist = manager.getCameraIdList();
        ArrayList<String> devices = new ArrayList<String>(tempidlist.length);
        for (int i = 0; i < tempidlist.length; i++)
            if (LmiVideoCapturerCamera2.hasCapabilities(manager, tempidlist[i])) devices.add(tempidlist[i]);
        // pass an array of the proper type to toArray
        devicesArray = devices.toArray(new String[devices.size()]);
    }

    @Override
    public boolean startDeviceDetector()
    {
        try
        {
            // The callback is registered before the first enumeration, so a change that arrives in
            // between still triggers a fresh enumeration; any failure returns false.
            callback = new AvailabilityCallback();
            manager.registerAvailabilityCallback(callback, getHandler());
            enumerateDevices();
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }
    @Override
    public boolean stopDeviceDetector()
    {
        // Returns true if the detector was never started. stop() runs first so that events already
        // queued on the handler thread return early rather than report after shutdown.
        if (callback == null) return true;
        callback.stop();
        manager.unregisterAvailabilityCallback(callback);
        stopHandler();
        callback = null;
        return true;
    }
    public class AvailabilityCallback extends CameraManager.AvailabilityCallback
    {
        public boolean stopped = false;
        private AvailabilityCallback()
        {
        }
        /**
         * The flag is read through a synchronized method so the handler thread sees the write made
         * by stop().
         */
        private synchronized boolean isStopped()
        {
            return stopped;
        }
        public synchronized void stop()
        {
            stopped = true;
        }
        @Override
        public void onCameraAvailable(String id)
        {
            if (isStopped()) return;
            // A failed enumeration is ignored, so the change is still reported against the
            // previous device list.
            try
            {
                enumerateDevices();
            }
            catch (Exception e)
            {
            }
            processDeviceChange();
            processAvailable(id, true);
        }
        @Override
        public void onCameraUnavailable(String id)
        {
            if (isStopped()) return;
            try
            {
                enumerateDevices();
            }
            catch (Exception e)
            {
            }
            processDeviceChange();
            processAvailable(id, false);
        }
    }

    private AvailabilityCallback callback;
}
