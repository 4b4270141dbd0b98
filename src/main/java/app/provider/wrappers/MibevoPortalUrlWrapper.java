package app.provider.wrappers;

import com.syrolio.webservice.entities.GsonMibevoPortalUrl;

import app.common.util.helpers.ActivityLauncher;
import app.store.ReactiveStore;

import app.webservice.api.VideoApi;

import io.reactivex.Single;

public class MibevoPortalUrlWrapper extends RoomKeyWrapper {

    public final ReactiveStore cache;

    /**
     * The store comes first here, unlike the other cache wrappers. MibevoPortalUrlWrapperFactory
     * passes it in this order.
     */
    public MibevoPortalUrlWrapper(ReactiveStore reactiveStore, VideoApi videoApi) {
        super(videoApi);
        this.cache = reactiveStore;
    }

    @Override
    public Single<GsonMibevoPortalUrl> getVideoPortal() {
        // delegate.getVideoPortal() is invoked on every call, whatever flow() returns.
        return this.cache.flow("mibevoPortalUrl").switchIfEmpty(ActivityLauncher.g(this.delegate.getVideoPortal()).doOnSuccess(new MibevoPortalUrlConsumer(this)));
    }
}
