/*
 * Holds a room key and a portal URL as two independent strings; both start null and change only
 * through their setters.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class DcaMibevoModel {

    private String roomKey = null;
    private String portalUrl = null;

    public String getPortalUrl() {
        return portalUrl;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }
}
