/*
 * Contract for the relationship list, fetched asynchronously, and a synchronous name-to-id lookup.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaRelationship;

import io.reactivex.Single;

import java.util.ArrayList;

public interface RelationshipSource {
    Single<ArrayList<DcaRelationship>> getRelationships();
    int getRelationshipId(String relationship);
}
