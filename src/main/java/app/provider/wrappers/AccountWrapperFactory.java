/*
 * Each get call builds a fresh AccountWrapper around whatever PlanApi apiProvider returns at that
 * moment, and nothing is kept here.
 */
package app.provider.wrappers;

import app.webservice.api.PlanApi;

public final class AccountWrapperFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PlanApi> apiProvider;

    public AccountWrapperFactory(javax.inject.Provider<PlanApi> provider2) {
        this.apiProvider = provider2;
    }

    @Override
    public Object get() {
        return new AccountWrapper((PlanApi) this.apiProvider.get());
    }
}
