package com.syrolio.webservice.entities;

import app.lifecycle.NavigationKt;

import java.util.List;

/**
 * This is a collection of {@link DcaFamilyMember}
 */
public class DcaFamily extends DcaResponseResult {
    private List<DcaFamilyMember> familyMembers;
    private int availableSlotsOnPolicy;

    /**
     * Keeps the given list itself, not a copy. Later changes to that list show through
     * getFamilyMembers.
     */
    public DcaFamily(final List<DcaFamilyMember> familyMembers, final int availableSlotsOnPolicy) {
        this.familyMembers = familyMembers;
        this.availableSlotsOnPolicy = availableSlotsOnPolicy;
    }

    public int getAvailableSlotsOnPolicy() {
        return availableSlotsOnPolicy;
    }

    public List<DcaFamilyMember> getFamilyMembers() {
        return familyMembers;
    }

    /**
     * Checks if the primary family member is in unverified state
     */
    public boolean isPrimaryUnverified() {
        // Primary family members
        final List<DcaFamilyMember> primaryList = NavigationKt.filter(familyMembers, DcaFamilyMember::isPrimary);
        // More than one entry is treated as a broken state and throws, rather than picking one of
        // them.
        if (primaryList.size() > 1)
            throw new IllegalStateException("There can only be one primary patient!" + primaryList);

        // Exactly one primary which is unverified
        return NavigationKt.filter(primaryList, DcaFamilyMember::isUnverified).size() == 1;

    }

    /**
     * Leaves familyMembers null and availableSlotsOnPolicy at 0.
     */
    public DcaFamily() {
    }
}
