package app.payment;

import android.content.Context;

public final class StripePaymentGatewayFactory implements z.a.a  {


    public final z.a.a<Context> contextProvider;

    public StripePaymentGatewayFactory(z.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new StripePaymentGateway(context);
    }

}
