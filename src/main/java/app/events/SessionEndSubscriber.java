/*
 * Turns an m0 session event into a q2 of type SESSION_END whose JSON holds the session's x() value
 * under key "d", tags it with the session's a field, and passes it to b on the dispatcher's n1. If
 * building it throws a JSONException, a warning is logged instead; either way an immediate data
 * flush is then requested for the dispatcher's d.
 */
package app.events;

import bo.app.a0;
import bo.app.i2;
import bo.app.m0;
import bo.app.n1;
import bo.app.q2;
import bo.app.u1;
import bo.app.v;

import com.appboy.Appboy;
import com.appboy.events.IEventSubscriber;
import com.appboy.support.AppboyLogger;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEndSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        m0 sessionEvent = (m0) o;
        Objects.requireNonNull(dispatcher);
        // Breaking out of l1 after the hand-off skips the warning; a JSONException raised while
        // building the q2 breaks out of l2 instead and falls through to the warning.
        l1:
        {
            l2:
            {
                q2 card;
                u1 context;
                JSONException e;
                try {
                    i2 session = sessionEvent.a;
                    long sessionValue = session.x();
                    String tag = q2.g;
                    JSONObject object = new JSONObject();
                    object.put("d", sessionValue);
                    card = new q2(v.SESSION_END, object);
                    card.a(session.a);
                    context = dispatcher.c;
                } catch (JSONException e1) {
                    e = e1;
                    break l2;
                }
                n1 recorder = (n1) context;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    recorder.b(card);
                    break l1;
                } catch (JSONException e1) {
                    e = e1;
                }
            }
            AppboyLogger.w(a0.s, "Could not create session end event.");
        }
        Appboy.getInstance(dispatcher.d).requestImmediateDataFlush();
    }

    public SessionEndSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
