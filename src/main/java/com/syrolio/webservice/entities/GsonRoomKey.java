/*
 * A serializable bean carrying one room key string, read and written only through its getter and
 * setter.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class GsonRoomKey implements Serializable {
    // Properties
    private String roomKey;

    // Getters & Setters
    public String getRoomKey() {
        return roomKey;
    }

    public void setRoomKey(String roomKey) {
        this.roomKey = roomKey;
    }
}
