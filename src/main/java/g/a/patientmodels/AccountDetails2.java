/*
 * Bundles thirteen account-registration values (activation code and its type, personal and contact
 * details, password, one-time access code, two consent flags and an external reference) into one
 * immutable value object. The constructor rejects null for every reference argument except
 * externalReference, then stores each argument as given. equals, hashCode and toString all walk
 * the same fields in the same order, so two instances are equal and hash alike exactly when every
 * field matches.
 */
package g.a.patientmodels;

import com.syrolio.webservice.entities.ActivationCodeType;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDetails2 {
    public final ActivationCodeType activationCodeType;
    public final String activationCode;
    public final String firstName;
    public final String lastName;
    public final String dateOfBirth;
    public final String email;
    public final String password;
    public final String mobilePhoneNumber;
    public final String mobilePhonePrefixId;
    public final String oneTimeAccessCode;
    public final boolean acceptedTermsAndConditions;
    public final boolean acceptedUkJurisdiction;
    /**
     * The only reference field the constructor leaves unchecked, so it may be null; equals treats
     * two nulls as equal, hashCode counts null as 0 and toString prints "null".
     */
    public final String externalReference;

    public AccountDetails2(
            ActivationCodeType activationCodeType,
            String activationCode,
            String firstName,
            String lastName,
            String dateOfBirth,
            String email,
            String password,
            String mobilePhoneNumber,
            String mobilePhonePrefixId,
            String oneTimeAccessCode,
            boolean acceptedTermsAndConditions,
            boolean acceptedUkJurisdiction,
            String externalReference
    ) {
        // Each check throws as soon as its argument is null, before any field is assigned, so a
        // finished instance never holds null in these ten fields.
        Intrinsics.checkParameterIsNotNull(activationCodeType, "activationCodeType");
        Intrinsics.checkParameterIsNotNull(activationCode, "activationCode");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(mobilePhoneNumber, "mobilePhoneNumber");
        Intrinsics.checkParameterIsNotNull(mobilePhonePrefixId, "mobilePhonePrefixId");
        Intrinsics.checkParameterIsNotNull(oneTimeAccessCode, "oneTimeAccessCode");
        // Values are stored exactly as passed, with no trimming or format checks, so dateOfBirth,
        // email and the phone fields keep whatever text the caller supplied.
        this.activationCodeType = activationCodeType;
        this.activationCode = activationCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.password = password;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.mobilePhonePrefixId = mobilePhonePrefixId;
        this.oneTimeAccessCode = oneTimeAccessCode;
        // The two consent flags are stored without any check, so every true/false combination is
        // accepted here.
        this.acceptedTermsAndConditions = acceptedTermsAndConditions;
        this.acceptedUkJurisdiction = acceptedUkJurisdiction;
        this.externalReference = externalReference;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal at once, so the field-by-field comparison is skipped.
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison one-sided.
        if (obj instanceof AccountDetails2) {
            AccountDetails2 other = (AccountDetails2) obj;
            // Intrinsics.areEqual compares null-safely with equals, and the && chain stops at the
            // first field that differs.
            return Intrinsics.areEqual(activationCodeType, other.activationCodeType) &&
                    Intrinsics.areEqual(activationCode, other.activationCode) &&
                    Intrinsics.areEqual(firstName, other.firstName) &&
                    Intrinsics.areEqual(lastName, other.lastName) &&
                    Intrinsics.areEqual(dateOfBirth, other.dateOfBirth) &&
                    Intrinsics.areEqual(email, other.email) &&
                    Intrinsics.areEqual(password, other.password) &&
                    Intrinsics.areEqual(mobilePhoneNumber, other.mobilePhoneNumber) &&
                    Intrinsics.areEqual(mobilePhonePrefixId, other.mobilePhonePrefixId) &&
                    Intrinsics.areEqual(oneTimeAccessCode, other.oneTimeAccessCode) &&
                    acceptedTermsAndConditions == other.acceptedTermsAndConditions &&
                    acceptedUkJurisdiction == other.acceptedUkJurisdiction &&
                    Intrinsics.areEqual(externalReference, other.externalReference);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in with result = 31 * result + fieldHash, starting from 0, so the first
        // field ends up multiplied by 31 twelve times; int overflow wraps silently, which only
        // changes the number, not the equals contract.
        int result = 0;
        result = 31 * result + (activationCodeType != null ? activationCodeType.hashCode() : 0);
        result = 31 * result + (activationCode != null ? activationCode.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (mobilePhoneNumber != null ? mobilePhoneNumber.hashCode() : 0);
        result = 31 * result + (mobilePhonePrefixId != null ? mobilePhonePrefixId.hashCode() : 0);
        result = 31 * result + (oneTimeAccessCode != null ? oneTimeAccessCode.hashCode() : 0);
        // A boolean adds 1 for true and 0 for false, e.g. a running result of 10 becomes 31 * 10 +
        // 1 = 311 when the flag is true.
        result = 31 * result + (acceptedTermsAndConditions ? 1 : 0);
        result = 31 * result + (acceptedUkJurisdiction ? 1 : 0);
        // A null externalReference adds 0, the same as a string whose hash is 0; equals still
        // tells the two apart.
        result = 31 * result + (externalReference != null ? externalReference.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields as name=value pairs separated by ", ", in the order they are
        // declared.
        return "AccountDetailsUiBinding(" +
                "activationCodeType=" + activationCodeType + ", " +
                "activationCode=" + activationCode + ", " +
                "firstName=" + firstName + ", " +
                "lastName=" + lastName + ", " +
                "dateOfBirth=" + dateOfBirth + ", " +
                "email=" + email + ", " +
                "password=" + password + ", " +
                "mobilePhoneNumber=" + mobilePhoneNumber + ", " +
                "mobilePhonePrefixId=" + mobilePhonePrefixId + ", " +
                "oneTimeAccessCode=" + oneTimeAccessCode + ", " +
                "acceptedTermsAndConditions=" + acceptedTermsAndConditions + ", " +
                "acceptedUkJurisdiction=" + acceptedUkJurisdiction + ", " +
                "externalReference=" + externalReference +
                ")";
    }
}
