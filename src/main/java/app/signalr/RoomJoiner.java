/*
 * Hub-proxy callback that joins the room given at construction by invoking JoinRoom with its id,
 * and skips a null proxy. ConsultationJoinAction supplies it when connecting to ConsultationHub.
 */
package app.signalr;

import app.functional.ValueConsumer;

import microsoft.aspnet.signalr.client.hubs.HubProxy;

public final class RoomJoiner implements ValueConsumer {
  public final String roomId;

  public RoomJoiner(String roomId) {
    this.roomId = roomId;
  }

  @Override
  public final void accept(Object obj) {
    String roomId = this.roomId;
    HubProxy hubProxy = (HubProxy) obj;
    if (hubProxy != null) {
      hubProxy.invoke("JoinRoom", roomId);
    }
  }
}
