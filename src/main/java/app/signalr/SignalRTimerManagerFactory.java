/*
 * Provider that builds a SignalRTimerManager from an AuthService, a connection manager, a
 * CompositeDisposable and a Context, calling each provider once per get. Other classes here read
 * the manager's timer, timerListener, disposables and context fields. Whether managers share a
 * connection or subscriptions therefore depends on what these providers return on each call.
 */
package app.signalr;

import android.content.Context;

import com.syrolio.signalr.SignalRTimerManager;

import app.patientapi.AuthService;
import app.signalr.appointment.SignalRConnectionManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SignalRTimerManagerFactory implements Provider {
  public final Provider<AuthService> nodeProvider;

  public final Provider<SignalRConnectionManager> hubProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<Context> contextProvider;

  public SignalRTimerManagerFactory(Provider<AuthService> nodeProvider, Provider<SignalRConnectionManager> hubProvider, Provider<CompositeDisposable> disposablesProvider, Provider<Context> contextProvider) {
    this.nodeProvider = nodeProvider;
    this.hubProvider = hubProvider;
    this.disposablesProvider = disposablesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // A new manager is built on every get and nothing is cached here.
    return new SignalRTimerManager(this.nodeProvider.get(), this.hubProvider.get(), this.disposablesProvider.get(), this.contextProvider.get());
  }
}
