/*
 * Holds the order store from which MentalHealthDataReorderer reads saved section positions and to
 * which it writes the current order.
 */
package g.a.j1.mentalhealth;

import app.mentalhealth.MentalHealthOrder;

public final class MentalHealthSectionsReorderer {
    public final MentalHealthOrder mentalHealthSharedPreferences;

    public MentalHealthSectionsReorderer(MentalHealthOrder mentalHealthSharedPreferences) {
        this.mentalHealthSharedPreferences = mentalHealthSharedPreferences;
    }
}
