/*
 * RxJava consumer that writes each received ArrayList into the RelationshipRepository cache under
 * "relationship"; a value of any other type fails the cast.
 */
package app.booking2;

import java.util.ArrayList;

public final class RelationshipSaver implements io.reactivex.functions.Consumer {
    public final RelationshipRepository repository;

    public RelationshipSaver(RelationshipRepository relationshipRepository) {
        this.repository = relationshipRepository;
    }

    @Override
    public final void accept(Object obj) {
        this.repository.cache.put("relationship", (ArrayList) obj);
    }
}
