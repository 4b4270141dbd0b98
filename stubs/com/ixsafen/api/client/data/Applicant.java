// Stand-in for the identity-check capture SDK (not served): the person whose identity is checked.
package com.ixsafen.api.client.data;

public class Applicant {

    private final String id;

    public Applicant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
