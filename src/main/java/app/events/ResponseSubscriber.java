/*
 * Splits the j3 inside an e0 event into up to three parts and routes each non-null part to a
 * different dispatcher member: f gets the m2, e gets the p2, and the b field of h gets the c2's
 * list. Null parts are skipped.
 */
package app.events;

import bo.app.a0;
import bo.app.c2;
import bo.app.e0;
import bo.app.j1;
import bo.app.j3;
import bo.app.m2;
import bo.app.p2;

import com.appboy.events.IEventSubscriber;

import java.util.ArrayList;
import java.util.Objects;

public final class ResponseSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        e0 update = (e0) o;
        Objects.requireNonNull(dispatcher);
        j3 source = update.a;
        m2 responseData = source.f();
        if (responseData != null) {
            dispatcher.f.a(responseData, true);
        }
        p2 report = source.b();
        if (report != null) {
            dispatcher.e.a(report, true);
        }
        c2 batch = source.c();
        if (batch != null) {
            j1 controller = dispatcher.h;
            // Copies batch.a into a fresh ArrayList before handing it on.
            ArrayList list = new ArrayList<>(batch.a);
            controller.b.a(list);
        }
    }

    public ResponseSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
