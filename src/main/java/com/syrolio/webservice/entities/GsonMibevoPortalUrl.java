/*
 * Stores a portal URL and trims it only when it is read, so the stored value itself never changes.
 */
package com.syrolio.webservice.entities;

public class GsonMibevoPortalUrl {

    private String portalUrl;

    public GsonMibevoPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    // Drops the last path segment unless the only slashes are adjacent.
    public String getPortalUrl() {
        int lastIndexOfPortalUrl = this.portalUrl.lastIndexOf('/');
        int firstIndexOfPortalUrl = this.portalUrl.indexOf('/');
        if (lastIndexOfPortalUrl != -1 && lastIndexOfPortalUrl - firstIndexOfPortalUrl > 1) {
            return this.portalUrl.substring(0, lastIndexOfPortalUrl);
        }
        return portalUrl;
    }

    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public GsonMibevoPortalUrl() {}
}
