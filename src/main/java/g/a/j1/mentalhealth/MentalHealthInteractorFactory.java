/*
 * javax.inject Provider that builds a new MentalHealthInteractor on every get call, taking the
 * repository wrapper and the sections reorderer from their own providers at that moment.
 */
package g.a.j1.mentalhealth;

import app.provider.wrappers.MentalHealthWrapper;

import javax.inject.Provider;

public final class MentalHealthInteractorFactory implements Provider {

    public final Provider<MentalHealthWrapper> mentalHealthRepositoryProvider;
    public final Provider<MentalHealthSectionsReorderer> mentalHealthSectionsReordererProvider;

    public MentalHealthInteractorFactory(Provider<MentalHealthWrapper> mentalHealthRepositoryProvider, Provider<MentalHealthSectionsReorderer> mentalHealthSectionsReordererProvider) {
        this.mentalHealthRepositoryProvider = mentalHealthRepositoryProvider;
        this.mentalHealthSectionsReordererProvider = mentalHealthSectionsReordererProvider;
    }

    @Override
    public Object get() {
        // Both dependencies are resolved here, not in the constructor, so whether instances are
        // shared is up to the supplied providers.
        return new MentalHealthInteractor(mentalHealthRepositoryProvider.get(), mentalHealthSectionsReordererProvider.get());
    }
}
