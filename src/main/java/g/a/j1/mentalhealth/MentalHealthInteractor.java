/*
 * Bundles the mental health repository wrapper with the sections reorderer;
 * MentalHealthDataReorderer reads the reorderer field to reach the saved section order.
 */
package g.a.j1.mentalhealth;

import app.provider.wrappers.MentalHealthWrapper;

public final class MentalHealthInteractor {
    public final MentalHealthWrapper mentalHealthRepository;
    public final MentalHealthSectionsReorderer mentalHealthSectionsReorderer;

    public MentalHealthInteractor(MentalHealthWrapper mentalHealthRepository, MentalHealthSectionsReorderer mentalHealthSectionsReorderer) {
        this.mentalHealthRepository = mentalHealthRepository;
        this.mentalHealthSectionsReorderer = mentalHealthSectionsReorderer;
    }
}
