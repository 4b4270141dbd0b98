/*
 * Immutable pair of an id and display text for one cancellation reason.
 */
package com.syrolio.webservice.entities;

public class DcaCancellationReason {

    private final String id;
    private final String text;

    public DcaCancellationReason(final String id, final String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Returns a new placeholder with empty id and text rather than null, so callers can read both
     * without a null check.
     */
    public static DcaCancellationReason empty() {
        return new DcaCancellationReason("", "");
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

}
