/*
 * Holds a card number, expiry month and year, and CVV as one immutable value with field-by-field
 * equality, hashing and text output. The constructor rejects null for both strings.
 */
package g.a.patientmodels;

import kotlin.jvm.internal.Intrinsics;

public final class CardInformation {

    public final String cardNumber;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvvNumber;

    public CardInformation(
            String cardNumber,
            int expiryMonth,
            int expiryYear,
            String cvvNumber
    ) {
        // Throws on a null string before any field is set; the two int fields cannot be null.
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        Intrinsics.checkParameterIsNotNull(cvvNumber, "cvvNumber");
        this.cardNumber = cardNumber;
        // Month and year are stored with no range check, so 0, 13 or negative values are kept as
        // given.
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvvNumber = cvvNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CardInformation) {
            CardInformation other = (CardInformation) obj;
            return Intrinsics.areEqual(cardNumber, other.cardNumber) &&
                    expiryMonth == other.expiryMonth &&
                    expiryYear == other.expiryYear &&
                    Intrinsics.areEqual(cvvNumber, other.cvvNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        // Ints enter the hash directly; with a card hash h, month 3 and year 27 the value becomes
        // ((h * 31 + 3) * 31 + 27) * 31 plus the CVV hash.
        result = 31 * result + expiryMonth;
        result = 31 * result + expiryYear;
        result = 31 * result + (cvvNumber != null ? cvvNumber.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CardInformation(" +
                "cardNumber=" + cardNumber + ", " +
                "expiryMonth=" + expiryMonth + ", " +
                "expiryYear=" + expiryYear + ", " +
                "cvvNumber=" + cvvNumber +
                ")";
    }
}
