/*
 * Runs as the doOnSuccess handler of the API fallback in getVideoPortal. The URL is therefore
 * written before the subscriber receives it, and later calls are served from the store without a
 * request. Failed loads never reach accept.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.GsonMibevoPortalUrl;

/**
 * Stores the portal URL under "mibevoPortalUrl", the key MibevoPortalUrlWrapper.getVideoPortal reads
 * back.
 */
public final class MibevoPortalUrlConsumer implements io.reactivex.functions.Consumer {
    public final MibevoPortalUrlWrapper owner;

    @Override
    public final void accept(Object obj) {
        MibevoPortalUrlWrapper mibevoPortalUrlWrapper = this.owner;
        GsonMibevoPortalUrl gsonMibevoPortalUrl = (GsonMibevoPortalUrl) obj;
        mibevoPortalUrlWrapper.cache.put("mibevoPortalUrl", gsonMibevoPortalUrl);
    }

    public MibevoPortalUrlConsumer(MibevoPortalUrlWrapper mibevoPortalUrlWrapper) {
        this.owner = mibevoPortalUrlWrapper;
    }
}
