/*
 * Serves the relationship list from the reactive store under "relationship" when present and from
 * the relationship API otherwise, passing each successful list to RelationshipSaver before results
 * reach the main scheduler. getRelationshipId is a synchronous lookup over the cached list only.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaRelationship;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.RelationshipApi;

import io.reactivex.Single;

import java.util.ArrayList;

public class RelationshipRepository implements RelationshipSource {

    public ReactiveStore cache;
    public RelationshipApi api;
    public SchedulerProvider scheduler;

    public RelationshipRepository(ReactiveStore cache, RelationshipApi api, SchedulerProvider scheduler){
        this.cache = cache;
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Single<ArrayList<DcaRelationship>> getRelationships(){
        // Because doOnSuccess follows switchIfEmpty, RelationshipSaver runs for lists served from
        // the cache as well as for fresh API results.
        return cache.flow("relationship").switchIfEmpty(api.getRelationships()).doOnSuccess(new RelationshipSaver(this))
                .observeOn(scheduler.getMainScheduler());
    }

    @Override
    public int getRelationshipId(String relationship) {
        // Read straight from the cache with no API fallback, unlike getRelationships.
        ArrayList<DcaRelationship> relationshipList = (ArrayList<DcaRelationship>)
                cache.get("relationship");
        DcaRelationship dcaRelationship;
        if (relationshipList != null) {
            for (int i = 0; i < relationshipList.size(); i++) {
                dcaRelationship = relationshipList.get(i);
                // Exact, case-sensitive match; the first matching entry's id is returned, and null
                // entries or names are skipped.
                if (dcaRelationship != null
                        && dcaRelationship.getRelationshipName() != null
                        && dcaRelationship.getRelationshipName().equals(relationship)) {
                    return dcaRelationship.getRelationshipId();
                }
            }
        }
        // No match, or no list cached: -1, the id a family member holds while no relationship is
        // set.
        return -1;
    }
}
