package app.provider.wrappers;

import com.syrolio.webservice.entities.GsonRoomKey;

import app.network.rx.retry.FlowableRetryFunction;

import app.webservice.api.VideoApi;

import io.reactivex.Single;

/**
 * Keeps its own delegate field instead of extending DelegatingWrapper. MibevoPortalUrlWrapper uses
 * that field directly.
 */
public abstract class RoomKeyWrapper implements VideoApi {
    public final VideoApi delegate;

    public RoomKeyWrapper(VideoApi videoApi) {
        this.delegate = videoApi;
    }

    @Override
    public Single<GsonRoomKey> getRoomKey(String appointmentId) {
        // A new FlowableRetryFunction is created for each room-key request.
        return this.delegate.getRoomKey(appointmentId).retryWhen(new FlowableRetryFunction());
    }
}
