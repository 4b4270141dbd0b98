/*
 * Holds four collaborators passed in at construction, all final, and declares a one-method
 * callback for handing a remaining-time string to a listener.
 */
package com.syrolio.signalr;

import android.content.Context;

import app.patientapi.AuthService;
import app.signalr.appointment.SignalRConnectionManager;

import io.reactivex.disposables.CompositeDisposable;

public class SignalRTimerManager {

    public final AuthService timer;
    public final SignalRConnectionManager timerListener;
    public final CompositeDisposable disposables;
    public final Context context;

    public SignalRTimerManager(AuthService timer, SignalRConnectionManager timerListener, CompositeDisposable disposables, Context context) {
        this.timer = timer;
        this.timerListener = timerListener;
        this.disposables = disposables;
        this.context = context;
    }

    @FunctionalInterface
    public interface TickConsultationTimerListener {
        public void sendTime(String timeRemaining);
    }

}
