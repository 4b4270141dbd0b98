package app.signalr;

import android.content.Context;

import com.syrolio.signalr.SignalRTimerManager;

import app.patientapi.AuthService;
import app.signalr.appointment.SignalRConnectionManager;

import io.reactivex.disposables.CompositeDisposable;

import z.a.a;

/**
 * Each get() builds a new SignalRTimerManager, fetching every dependency from its provider at that
 * moment.
 */
public final class SignalRTimerManagerFactory implements a {
  public final a<AuthService> nodeProvider;

  public final a<SignalRConnectionManager> hubProvider;

  public final a<CompositeDisposable> disposablesProvider;

  public final a<Context> contextProvider;

  public SignalRTimerManagerFactory(a<AuthService> nodeProvider, a<SignalRConnectionManager> hubProvider, a<CompositeDisposable> disposablesProvider, a<Context> contextProvider) {
    this.nodeProvider = nodeProvider;
    this.hubProvider = hubProvider;
    this.disposablesProvider = disposablesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the SignalRTimerManager constructor.
    return new SignalRTimerManager(this.nodeProvider.get(), this.hubProvider.get(), this.disposablesProvider.get(), this.contextProvider.get());
  }
}
