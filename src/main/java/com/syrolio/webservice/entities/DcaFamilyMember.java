/*
 * Read model of one family member on an account, with a status, a name, a birth date, an image and
 * flags. Role and verification are answered by comparing enum fields with ==, which does not throw
 * on null. A member whose type or status was never set is therefore neither primary, verified nor
 * unverified.
 */
package com.syrolio.webservice.entities;

/**
 * Family member is one of the family that belongs to an account, e.g. Primary or Dependent
 */
public class DcaFamilyMember {
    private String contactId;
    private DcaContactStatus contactStatus;
    /**
     * The date of birth stays a string; nothing here parses it or derives isUnder18 from it, so
     * the two are set independently.
     */
    private String dateOfBirth;
    private String fullName;
    private String image;
    private boolean isUnder18;
    private boolean isWard;
    private DcaMemberType memberType;
    private String referenceNumber;
    private DcaProfileVerificationStatusEnum verificationStatus;

    public String getContactId() {
        return this.contactId;
    }

    public DcaContactStatus getContactStatus() {
        return this.contactStatus;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getImage() {
        return this.image;
    }

    public DcaMemberType getMemberType() {
        return this.memberType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public DcaProfileVerificationStatusEnum getVerificationStatus() {
        return this.verificationStatus;
    }

    /**
     * Puts the constant first, so a null memberType gives false rather than an exception.
     */
    public boolean isPrimary() {
        return DcaMemberType.Primary == this.memberType;
    }

    public boolean isUnder18() {
        return this.isUnder18;
    }

    public boolean isUnverified() {
        // Only the Unverified value gives true; any other status, or null, gives false. So a false
        // result here does not imply isVerified.
        return DcaProfileVerificationStatusEnum.Unverified == verificationStatus;
    }

    /**
     * Is true if this family member is verified
     */
    public boolean isVerified() {
        return DcaProfileVerificationStatusEnum.Verified == verificationStatus;
    }

    /**
     * Specify if this family member is a Ward
     */
    public boolean isWard() {
        return this.isWard;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setIsUnder18(final boolean isUnder18) {
        this.isUnder18 = isUnder18;
    }

    public void setMemberType(final DcaMemberType memberType) {
        this.memberType = memberType;
    }

    public void setVerificationStatus(final DcaProfileVerificationStatusEnum verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}
