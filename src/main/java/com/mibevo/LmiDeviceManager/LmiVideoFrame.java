/*
 * Holds one captured frame, either as a raw byte buffer with an explicit format and size, or as a
 * camera2 Image. For an Image, the size, the format string and the timestamp are read from the
 * image itself. The caller sets orientation, mirroring, the timestamp and an attached object
 * afterwards.
 */
package com.mibevo.LmiDeviceManager;

import android.annotation.TargetApi;
import android.media.Image;

public class LmiVideoFrame
{
    private int width;
    private int height;
    private String format;
    private byte[] buffer;
    private Image image;
    /**
     * Frames built from a buffer keep Long.MAX_VALUE unless setTimestamp is called.
     */
    private long timestamp = Long.MAX_VALUE;
    private int orientation = 0;
    private int orientationRelativeToInterface = 0;
    private boolean mirrored = false;
    private Object obj = null;
    public LmiVideoFrame(String pixelformat, byte[] buffer, int width, int height)
    {
        format = pixelformat;
        // The array is kept by reference, and image stays null for these frames.
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }
    @TargetApi(19)
    public LmiVideoFrame(Image image)
    {
        // buffer stays null here, so consumers must check which of getBuffer and getImage is set.
        this.image = image;
        width = image.getWidth();
        height = image.getHeight();
        // The string comes from the Camera2 capturer's mapping of the Image format code.
        format = LmiVideoCapturerCamera2.pixelFormatToString(image.getFormat());
        timestamp = image.getTimestamp();
    }
    public byte[] getBuffer()
    {
        return buffer;
    }
    public String getFormat()
    {
        return format;
    }
    public int getHeight()
    {
        return height;
    }
    @TargetApi(19)
    public Image getImage()
    {
        return image;
    }
    public boolean getMirrored()
    {
        return mirrored;
    }
    public Object getObject()
    {
        return obj;
    }
    public int getOrientation()
    {
        return orientation;
    }
    public int getOrientationRelativeToInterface()
    {
        return orientationRelativeToInterface;
    }
    public long getTimestamp()
    {
        return timestamp;
    }
    public int getWidth()
    {
        return width;
    }
    public void setMirrored(boolean mirrored)
    {
        this.mirrored = mirrored;
    }
    public void setObject(Object obj)
    {
        this.obj = obj;
    }
    public void setOrientation(int orientation)
    {
        // Accepts 0 to 359 degrees with no normalising: 90 is stored, while 360 or -90 throws.
        if ((orientation < 0) || (orientation >= 360)) throw new IllegalArgumentException("Invalid orientation " + orientation);
        this.orientation = orientation;
    }
    public void setOrientationRelativeToInterface(int orientationRelativeToInterface)
    {
        // Uses the same 0 to 359 range as setOrientation, but its error message names the
        // app-relative value.
        if ((orientationRelativeToInterface < 0) || (orientationRelativeToInterface >= 360)) throw new IllegalArgumentException("Invalid orientation " + orientationRelativeToInterface + " relative to app.");
        this.orientationRelativeToInterface = orientationRelativeToInterface;
    }
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
}
