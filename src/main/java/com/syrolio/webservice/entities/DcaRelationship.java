/*
 * Holds a relationship's numeric id and name, exposed through relationship-prefixed accessor
 * names.
 */
package com.syrolio.webservice.entities;

public class DcaRelationship {
    /**
     * Starts at -1, so an object whose id was never set differs from one whose id is 0.
     */
    private int id = -1;
    private String name;

    public int getRelationshipId() {
        return id;
    }

    public String getRelationshipName() {
        return name;
    }

    public void setRelationshipId(int relationshipId) {
        this.id = relationshipId;
    }

    public void setRelationshipName(String relationshipName) {
        this.name = relationshipName;
    }
}
