/*
 * Adapts the network callback for a list of slot windows to a UI callback. Slot lists and error
 * messages go to the listener, and no-network failures go to the separate NoNetworkListener.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;

import app.network.http.ResponseCallback;
import app.ui.tags.NoNetworkListener;

import java.util.ArrayList;

public class SlotsCallback implements ResponseCallback<ArrayList<DcaAppointmentSlotsWindow>> {
	public final app.ui.tags.ResponseCallback<ArrayList<DcaAppointmentSlotsWindow>> listener;
	public final NoNetworkListener networkListener;

	public SlotsCallback(ServiceHolder2 parent, app.ui.tags.ResponseCallback<ArrayList<DcaAppointmentSlotsWindow>> listener, NoNetworkListener networkListener) {
		this.listener = listener;
		this.networkListener = networkListener;
	}

	@Override
	public void onSuccess(ArrayList<DcaAppointmentSlotsWindow> dcaAppointmentSlotsWindows) {
		// The list is handed over as received, with no copy or filtering here.
		listener.onResponse(dcaAppointmentSlotsWindows);
	}

	@Override
	public void onError(String error) {
		listener.onError(error);
	}

	@Override
	public void onNoNetworkError() {
		// The listener is never told about no-network failures.
		networkListener.onNoNetworkError();
	}
}
