/*
 * Holds a health concern's id and name as private strings with a plain getter and setter each;
 * both stay null until set.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaHealthConcern implements Serializable {
    // Properties
    private String id;
    private String name;

    // Getters & Setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
