/*
 * Case-insensitive substring match of a health concern's name against the search query; a concern
 * with no name never matches. For example, the query "Back" matches "Lower back pain".
 */
package app.booking;

import app.functional.ValuePredicate;
import app.medhistory.concern.HealthConcernHolder;

public final class NameFilterPredicate implements ValuePredicate {
    public final HealthConcernSearchActivity activity;
    public final String query;

    @Override
    public final boolean test(Object obj) {
        HealthConcernHolder healthConcernHolder = (HealthConcernHolder) obj;
        // Both sides are lowercased with the default locale before comparing.
        return Boolean.valueOf(healthConcernHolder.healthConcern.getName() != null && healthConcernHolder.healthConcern.getName().toLowerCase().contains(this.query.toLowerCase()));
    }

    public NameFilterPredicate(HealthConcernSearchActivity healthConcernSearchActivity, String query) {
        this.activity = healthConcernSearchActivity;
        this.query = query;
    }
}
