/*
 * Runs the account-creation request when a Completable is subscribed and turns the callback result
 * into completion or an error. saveAccountDetails on the use case's signUpManager receives the
 * account details and the payment flag from params. Its callback completes the emitter on a
 * successful result. It emits a ValidationThrowable with the server's validation errors when the
 * result carries them, and a bare Throwable for a null result or a failure without errors. A
 * callback onError becomes a Throwable holding the message.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.syrolio.webservice.entities.ValidationThrowable;

import app.ui.tags.ResponseCallback;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.internal.operators.completable.CompletableCreate;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AccountCreateCompletable implements CompletableOnSubscribe {

    public final AccountCreateUseCase useCase;

    public final AccountCreateUseCase.AccountCreateParams params;

    @Override
    public final void subscribe(final CompletableEmitter subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // The request starts inside subscribe, so each subscriber sets off its own
        // saveAccountDetails call.
        useCase.signUpManager.saveAccountDetails(params.accountDetails, params.requiresPayment, new ResponseCallback() {
            @Override
            public void onError(String message) {
                CompletableEmitter createEmitter = subscriber;
                createEmitter.onError(new Throwable(message));
            }

            @Override
            public void onResponse(Object response) {
                Throwable error;
                // The callback is untyped, so a response that is not a DcaResponseResult fails
                // this cast with a ClassCastException.
                DcaResponseResult it = (DcaResponseResult) response;
                if (it != null) {
                    if (it.isSuccess()) {
                        subscriber.onComplete();
                    } else if (it.getErrors() != null) {
                        CompletableEmitter emitter = subscriber;
                        CompletableEmitter createEmitter = emitter;
                        ArrayList<DcaValidationError> errors = it.getErrors();
                        Intrinsics.checkExpressionValueIsNotNull(errors, "it.errors");
                        ValidationThrowable validationThrowable = new ValidationThrowable(errors);
                        createEmitter.onError(validationThrowable);
                    } else {
                        CompletableEmitter emitter2 = subscriber;
                        CompletableEmitter createEmitter2 = emitter2;
                        Throwable error2 = new Throwable();
                        createEmitter2.onError(error2);
                    }
                } else {
                    CompletableEmitter emitter3 = subscriber;
                    CompletableEmitter createEmitter3 = emitter3;
                    error = new Throwable();
                    createEmitter3.onError(error);
                }
            }
        });
    }

    public AccountCreateCompletable(AccountCreateUseCase useCase, AccountCreateUseCase.AccountCreateParams params) {
        this.useCase = useCase;
        this.params = params;
    }
}
