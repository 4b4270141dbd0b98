/*
 * For each emitted appointment, opens the main activity and then the waiting room screen for that
 * appointment, with its timer hidden.
 */
package app.signalr2;

import android.content.Intent;

import app.lifecycle.NavigationKt;

import com.syrolio.activities.waitingroom.WaitingRoomHomeActivity_;
import com.syrolio.services.SignalRService;
import com.syrolio.webservice.entities.DcaAppointment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class WaitingRoomNavigator implements Consumer {
    public final SignalRService service;

    public WaitingRoomNavigator(SignalRService signalRService) {
        this.service = signalRService;
    }

    @Override
    public final void accept(Object obj) {
        SignalRService signalRService = this.service;
        // Emissions must be DcaAppointment instances; anything else fails here with a
        // ClassCastException.
        DcaAppointment dcaAppointment = (DcaAppointment) obj;
        Objects.requireNonNull(signalRService);
        // The main activity is requested first, so the waiting room intent below is the later of
        // the two start requests.
        NavigationKt.openMainActivity(signalRService);
        Intent intent = new Intent(signalRService, WaitingRoomHomeActivity_.class);
        intent.putExtra("appt", dcaAppointment);
        intent.putExtra("showTimer", false);
        intent.addFlags(268435456);
        signalRService.startActivity(intent);
    }
}
