/*
 * Receives the outcome of the waiting-room test task. An error shows the activity's general server
 * error, and a Boolean response changes nothing.
 */
package app.waitingroom;

import app.network.callback.ResponseCallback;

public class TestCallback implements ResponseCallback {
	public final WaitingRoomActivity.TestResultReceiver receiver;

	@Override
	public void onError(String str) {
		this.receiver.getActivity().showGeneralServerError();
	}

	@Override
	public void onResponse(Object obj) {
		((Boolean) obj).booleanValue();
	}

	public TestCallback(WaitingRoomActivity.TestResultReceiver testResultReceiver) {
		this.receiver = testResultReceiver;
	}
}
