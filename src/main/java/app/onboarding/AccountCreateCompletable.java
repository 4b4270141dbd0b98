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

/**
 * Bridges the save callback to the emitter. Success calls a. A failure that carries an error list
 * calls b with a ValidationThrowable, and any other failure calls b with a bare Throwable.
 */
public final class AccountCreateCompletable implements CompletableOnSubscribe {

    public final AccountCreateUseCase useCase;

    public final AccountCreateUseCase.AccountCreateParams params;

    @Override
    public final void subscribe(final CompletableEmitter subscriber) {
        Intrinsics.e(subscriber, "subscriber");
        useCase.signUpManager.saveAccountDetails(params.accountDetails, params.requiresPayment, new ResponseCallback() {
            @Override
            public void onError(String message) {
                // The server message becomes the Throwable's message. The cast assumes
                // CompletableCreate's own emitter.
                CompletableCreate.Emitter createEmitter = (CompletableCreate.Emitter) subscriber;
                createEmitter.b(new Throwable(message));
            }

            @Override
            public void onResponse(Object response) {
                Throwable error;
                DcaResponseResult it = (DcaResponseResult) response;
                if (it != null) {
                    if (it.isSuccess()) {
                        ((CompletableCreate.Emitter) subscriber).a();
                    } else if (it.getErrors() != null) {
                        CompletableEmitter emitter = subscriber;
                        CompletableCreate.Emitter createEmitter = (CompletableCreate.Emitter) emitter;
                        ArrayList<DcaValidationError> errors = it.getErrors();
                        Intrinsics.d(errors, "it.errors");
                        ValidationThrowable validationThrowable = new ValidationThrowable(errors);
                        createEmitter.b(validationThrowable);
                    } else {
                        CompletableEmitter emitter2 = subscriber;
                        CompletableCreate.Emitter createEmitter2 = (CompletableCreate.Emitter) emitter2;
                        Throwable error2 = new Throwable();
                        createEmitter2.b(error2);
                    }
                } else {
                    CompletableEmitter emitter3 = subscriber;
                    CompletableCreate.Emitter createEmitter3 = (CompletableCreate.Emitter) emitter3;
                    error = new Throwable();
                    createEmitter3.b(error);
                }
            }
        });
    }

    public AccountCreateCompletable(AccountCreateUseCase useCase, AccountCreateUseCase.AccountCreateParams params) {
        this.useCase = useCase;
        this.params = params;
    }
}
