/*
 * Read-only view of a member's appointment entitlements: a type, a cap and a used count for
 * domestic and for international, plus flags for diagnostics and health review. No setters or
 * constructor are declared, so the fields keep Java defaults of zero, false and null unless
 * something sets them directly.
 */
package com.syrolio.webservice.entities;

public class DcaEntitlements {
    /**
     * The cap and the used count are stored separately; no method here works out what remains or
     * checks used against cap.
     */
    private int domesticCap;
    private int domesticUsed;
    private DcaEntitlementType entitlementDomestic;
    private DcaEntitlementType entitlementInternational;
    private boolean hasDiagnosticsEntitlement;
    private boolean hasHealthReviewEntitlement;
    private int internationalCap;
    private int internationalUsed;
    private boolean isHealthReviewAvailable;

    public int getDomesticCap() {
        return this.domesticCap;
    }

    public int getDomesticUsed() {
        return this.domesticUsed;
    }

    public DcaEntitlementType getEntitlementDomestic() {
        return this.entitlementDomestic;
    }

    public DcaEntitlementType getEntitlementInternational() {
        return this.entitlementInternational;
    }

    public int getInternationalCap() {
        return this.internationalCap;
    }

    public int getInternationalUsed() {
        return this.internationalUsed;
    }

    public boolean hasDiagnosticsEntitlement() {
        return this.hasDiagnosticsEntitlement;
    }

    public boolean hasHealthReviewEntitlement() {
        return this.hasHealthReviewEntitlement;
    }

    public boolean isHealthReviewAvailable() {
        return this.isHealthReviewAvailable;
    }
}
