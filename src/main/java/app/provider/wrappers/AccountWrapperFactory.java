package app.provider.wrappers;

import app.webservice.api.PlanApi;

public final class AccountWrapperFactory implements z.a.a {
    public final z.a.a<PlanApi> apiProvider;

    public AccountWrapperFactory(z.a.a<PlanApi> provider2) {
        this.apiProvider = provider2;
    }

    @Override
    public Object get() {
        // Returns a new AccountWrapper per get(). Nothing is kept between calls.
        return new AccountWrapper((PlanApi) this.apiProvider.get());
    }
}
