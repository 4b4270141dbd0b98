/*
 * Maps a card token id to the repository's setCard result; PaymentStarter uses it in
 * flatMapCompletable, so that result must be a CompletableSource.
 */
package app.appointment;

public final class TokenRequester<T, R> implements io.reactivex.functions.Function {
    public final CardPaymentViewModel viewModel;

    public TokenRequester(CardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        String tokenId = (String) o;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tokenId, "tokenId");
        return this.viewModel.paymentManager.setCard(tokenId);
    }
}
