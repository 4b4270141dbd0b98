/*
 * Runs the account-activation request when a Completable is subscribed and maps its callback onto
 * the emitter. activateAccount on the use case's signUpManager receives the activation code type
 * and the account details from params. A successful DcaResponseResult completes the emitter, while
 * a failed or null result emits a bare Throwable with no message. Any errors listed on the result
 * are not read. A callback onError becomes a Throwable carrying the message.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.ui.tags.ResponseCallback;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationCodeCompletable implements CompletableOnSubscribe {

    public final ActivationCodeUseCase useCase;

    public final ActivationCodeUseCase.ActivationCodeParams params;

    @Override
    public final void subscribe(final CompletableEmitter subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // The request starts inside subscribe, so each subscriber sets off its own activation
        // call.
        useCase.signUpManager.activateAccount(params.activationCodeType, params.accountDetails, new ResponseCallback() {
            @Override
            public void onError(String message) {
                CompletableEmitter createEmitter = subscriber;
                createEmitter.onError(new Throwable(message));
            }

            @Override
            public void onResponse(Object response) {
                DcaResponseResult it = (DcaResponseResult) response;
                if (it != null) {
                    if (it.isSuccess()) {
                        subscriber.onComplete();
                    } else {
                        // This Throwable has no message, so downstream code cannot tell a failed
                        // result from a null response.
                        CompletableEmitter emitter = subscriber;
                        CompletableEmitter createEmitter = emitter;
                        Throwable error = new Throwable();
                        createEmitter.onError(error);
                    }
                } else {
                    CompletableEmitter emitter2 = subscriber;
                    CompletableEmitter createEmitter2 = emitter2;
                    Throwable error2 = new Throwable();
                    createEmitter2.onError(error2);
                }
            }
        });
    }

    public ActivationCodeCompletable(ActivationCodeUseCase useCase, ActivationCodeUseCase.ActivationCodeParams params) {
        this.useCase = useCase;
        this.params = params;
    }
}
