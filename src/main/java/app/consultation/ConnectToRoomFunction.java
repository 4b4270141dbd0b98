/*
 * Joins the video room described by interactor data. It takes the URL, username and room key from
 * the data and hands them to the connector held by the activity's connector manager, whose
 * connection listener receives the outcome.
 */
package app.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.mibevo.MibevoClient.Connector.Connector;

import app.mibevo.ConnectorManager;

import g.a.j1.mibevo.MibevoInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectToRoomFunction extends Lambda<Unit> implements Function1<MibevoInteractor.MibevoData, Unit> {

    @Override
    public Unit invoke(MibevoInteractor.MibevoData data) {
        ConnectorManager manager = this.activity.getMibevoWrapper();
        String url = data.url;
        String username = data.username;
        String roomKey = data.roomKey;
        Connector connector = manager.connector;
        // If the connector has not been created yet, nothing is joined and the function still
        // returns Unit.
        if (connector != null) {
            // Joins as a guest with an empty room PIN
            connector.connectToRoomAsGuest(url, username, roomKey, "", manager.connectionListener);
        }
        return Unit.INSTANCE;
    }

    public ConnectToRoomFunction(ConsultationActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final ConsultationActivity activity;

}
