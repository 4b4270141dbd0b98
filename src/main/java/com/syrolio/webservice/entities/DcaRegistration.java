/*
 * Carries a device handle, a platform code and a tag array, all filled through setters.
 */
package com.syrolio.webservice.entities;

/*
    Collects the information submitted to register a device for push notifications.
     */
public class DcaRegistration {
    /**
     * Platform codes for setPlatform. A platform that is never set defaults to 0, which matches
     * APNS.
     */
    public static final int APNS = 0;
    public static final int GCM = 1;

    private String handle;
    private int platform;
    /**
     * The getter returns the stored array itself, so a caller's changes show up in this object.
     */
    private String[] tags;

    public String getHandle() {
        return handle;
    }

    public int getPlatform() {
        return platform;
    }

    public String[] getTags() {
        return tags;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
