/*
 * javax.inject Provider that creates a fresh MentalHealthSectionsReorderer on every get call,
 * wrapping whatever order store the injected provider returns at that moment.
 */
package g.a.j1.mentalhealth;

import app.mentalhealth.MentalHealthOrder;

import javax.inject.Provider;

public final class MentalHealthSectionsReordererFactory implements Provider {
    public final Provider<MentalHealthOrder> mentalHealthSharedPreferencesProvider;

    public MentalHealthSectionsReordererFactory(Provider<MentalHealthOrder> mentalHealthSharedPreferencesProvider) {
        this.mentalHealthSharedPreferencesProvider = mentalHealthSharedPreferencesProvider;
    }

    @Override
    public Object get() {
        return new MentalHealthSectionsReorderer(mentalHealthSharedPreferencesProvider.get());
    }
}
