/*
 * Success step of the card chain: it receives the new payment method id, hides the loading state,
 * builds a masked card summary from cardInformation and posts the id and summary as a pair to
 * summaryData.
 */
package app.appointment;

import g.a.patientmodels.CardInformation;

import kotlin.Pair;

public final class CardSummaryFormatter<T> implements io.reactivex.functions.Consumer<String> {
    public final CardPaymentViewModel viewModel;

    public CardSummaryFormatter(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(String paymentMethodId) {
        this.viewModel.hideLoading();
        CardPaymentViewModel cardPaymentViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(paymentMethodId, "paymentMethodId");
        CardInformation cardInformation = cardPaymentViewModel.cardInformation;
        // cardInformation must already be set; a null here, or at either later read, throws an
        // uninitialized-property exception.
        if (cardInformation == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardInformation");
            throw null;
        }
        // For example, expiryMonth 3 becomes "03" and 12 stays "12".
        int expiryMonth = cardInformation.expiryMonth;
        // Month padded to two digits
        String monthText = (expiryMonth < 10 ? "0" : "") + expiryMonth;
        CardInformation cardInformation2 = cardPaymentViewModel.cardInformation;
        if (cardInformation2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardInformation");
            throw null;
        }
        String yearText = String.valueOf(cardInformation2.expiryYear);
        // Keeps the last two characters; the max with 0 stops a one-digit year such as 7 from
        // giving a negative index, so it stays "7".
        String obj = yearText.substring(Math.max(yearText.length() - 2, 0));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "(this as java.lang.String).substring(startIndex)");
        CardInformation cardInformation3 = cardPaymentViewModel.cardInformation;
        if (cardInformation3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cardInformation");
            throw null;
        }
        String cardNumber = cardInformation3.cardNumber;
        // Last four characters, e.g. 123456 gives "3456"; a shorter number is kept whole.
        String obj2 = cardNumber.substring(Math.max(cardNumber.length() - 4, 0));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj2, "(this as java.lang.String).substring(startIndex)");
        // With month 3, year text ending 34 and number ending 3456, this is "**** **** **** 3456
        // (Expires 03/34)".
        String summary = "**** **** **** " + obj2 + " (Expires " + monthText + "/" + obj + ")";
        cardPaymentViewModel.summaryData.postValue(new Pair<>(paymentMethodId, summary));
    }
}
