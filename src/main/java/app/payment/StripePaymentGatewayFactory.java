/*
 * Injection provider that builds a new StripePaymentGateway from the injected context on every get
 * call, so gateways and their keys are never shared between calls.
 */
package app.payment;

import android.content.Context;

public final class StripePaymentGatewayFactory implements javax.inject.Provider  {


    public final javax.inject.Provider<Context> contextProvider;

    public StripePaymentGatewayFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new StripePaymentGateway(context);
    }

}
