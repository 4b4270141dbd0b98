/*
 * Bundles a plan's payment model, coverage area, number of included people, entitlements and the
 * warning for adding a dependent. Values are set only through the five-argument constructor and
 * read through getters. The no-argument constructor leaves every reference null and includedPeople
 * at 0.
 */
package com.syrolio.webservice.entities;

public class DcaPlan {
    private DcaPaymentModelType paymentType;
    private DcaCoverageArea coverageArea;
    private int includedPeople;
    private DcaEntitlements entitlements;
    private DcaDependentWarning addDependentWarning;

    public DcaPlan(DcaPaymentModelType paymentType, DcaCoverageArea coverageArea,
                   int includedPeople, DcaEntitlements entitlements, DcaDependentWarning addDependentWarning) {
        this.paymentType = paymentType;
        this.coverageArea = coverageArea;
        this.includedPeople = includedPeople;
        this.entitlements = entitlements;
        this.addDependentWarning = addDependentWarning;
    }

    public DcaPlan() {
    }

    public DcaDependentWarning getAddDependentWarning() {
        return addDependentWarning;
    }

    public DcaCoverageArea getCoverageArea() {
        return coverageArea;
    }

    public DcaEntitlements getEntitlements() {
        return entitlements;
    }

    public int getIncludedPeople() {
        return includedPeople;
    }

    public DcaPaymentModelType getPaymentType() {
        return paymentType;
    }
}
