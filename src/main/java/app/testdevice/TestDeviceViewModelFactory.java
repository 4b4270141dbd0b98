/*
 * A Provider that builds a new TestDeviceViewModel on each get call, using the broadcast manager,
 * receiver and holder taken from its three providers.
 */
package app.testdevice;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.appointment.detail.ReferralStateHolder;
import app.waitingroom.receiver.TestResultReceiver;

import javax.inject.Provider;

public final class TestDeviceViewModelFactory implements Provider {
    public final Provider<LocalBroadcastManager> broadcastManagerProvider;
    public final Provider<TestResultReceiver> receiverProvider;
    public final Provider<ReferralStateHolder> factoryProvider;

    public TestDeviceViewModelFactory(Provider<LocalBroadcastManager> broadcastManager, Provider<TestResultReceiver> receiver,
                                      Provider<ReferralStateHolder> factory){

        this.broadcastManagerProvider = broadcastManager;
        this.receiverProvider = receiver;
        this.factoryProvider = factory;
    }

    @Override
    public Object get(){
        // Each call asks every provider again; the new view model registers the receiver it gets,
        // so whether receivers are shared depends on the provider's scope.
        LocalBroadcastManager broadcastManager = this.broadcastManagerProvider.get();
        TestResultReceiver receiver = (TestResultReceiver) this.receiverProvider.get();
        ReferralStateHolder factory =  this.factoryProvider.get();

        // Each construction registers a receiver, so every instance built here must reach
        // onCleared to unregister it.
        return new TestDeviceViewModel((LocalBroadcastManager) broadcastManager,
                (TestResultReceiver) receiver, (ReferralStateHolder) factory);
    }
}
