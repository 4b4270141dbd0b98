// Stand-in for the Braze (Appboy) marketing SDK's JSON-serialisable model interface.
package com.appboy.models;

public interface IPutIntoJson<T> {
    T forJsonPut();
}
