package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * One answer offered for a social history question. Options sort by their order.
 */
public class DcaSocialHistoryOption implements Serializable, Comparable<DcaSocialHistoryOption> {
    // Properties
    private String id;
    private String value;
    private int order;
    /**
     * Set by the list screen; not part of the server data.
     */
    public transient boolean selected = false;

    // Getters & Setters
    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public int compareTo(DcaSocialHistoryOption other) {
        return Integer.compare(order, other.order);
    }
}
