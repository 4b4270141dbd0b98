/*
 * Exposes account activation as a lazy Completable. invoke wraps an ActivationCodeCompletable in
 * CompletableCreate, so the activateAccount call through signUpManager happens only on
 * subscription, once per subscriber. ActivationCodeParams carries the activation code type and the
 * account details, both non-null. Its value-based equals, hashCode and toString make equal inputs
 * compare equal.
 */
package app.onboarding;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCodeType;

import app.booking2.AccountService;
import app.onboarding.ActivationCodeUseCase.ActivationCodeParams;

import app.common.util.helpers.ActivityLauncher;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationCodeUseCase implements UseCase<ActivationCodeParams> {

    /**
     * ActivationCodeCompletable reaches this service through the use case when it runs.
     */
    public final AccountService signUpManager;

    public ActivationCodeUseCase(AccountService signUpManager) {
        Intrinsics.checkParameterIsNotNull(signUpManager, "signUpManager");
        this.signUpManager = signUpManager;
    }

    @Override
    public Completable invoke(ActivationCodeParams params) {
        // The null check runs before anything is built, so a null params fails at invoke time, not
        // on subscription.
        Intrinsics.checkParameterIsNotNull(params, "params");
        ActivationCodeCompletable completable = new ActivationCodeCompletable(this, params);
        CompletableCreate created = new CompletableCreate(completable);
        Intrinsics.checkExpressionValueIsNotNull(created, "Completable.create { sub\u2026}\n            )\n        }");
        return created;
    }

    public static final class ActivationCodeParams {

        public final ActivationCodeType activationCodeType;

        public final AccountDetails accountDetails;

        /**
         * Both arguments are checked for null, so the null branches in hashCode are never taken
         * for objects built here.
         */
        public ActivationCodeParams(ActivationCodeType activationCodeType, AccountDetails accountDetails) {
            Intrinsics.checkParameterIsNotNull(activationCodeType, "activationCodeType");
            Intrinsics.checkParameterIsNotNull(accountDetails, "accountDetails");
            this.activationCodeType = activationCodeType;
            this.accountDetails = accountDetails;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ActivationCodeUseCase.ActivationCodeParams) {
                    ActivationCodeUseCase.ActivationCodeParams that = (ActivationCodeUseCase.ActivationCodeParams) o;
                    // Compares the code type first and then the account details, each with
                    // null-aware equality.
                    if (Intrinsics.areEqual(this.activationCodeType, that.activationCodeType) && Intrinsics.areEqual(this.accountDetails, that.accountDetails)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ActivationCodeType activationCodeType = this.activationCodeType;
            // Example: a type hash t and a details hash d give t*31 + d.
            int result = (activationCodeType != null ? activationCodeType.hashCode() : 0) * 31;
            AccountDetails accountDetails = this.accountDetails;
            int i = 0;
            if (accountDetails != null) {
                i = accountDetails.hashCode();
            }
            return result + i;
        }

        @Override
        public String toString() {
            // Produces text such as Params(activationCodeType=..., accountDetails=...), using each
            // field's own toString.
            StringBuilder sb = ActivityLauncher.newBuilder("Params(activationCodeType=");
            sb.append(this.activationCodeType);
            sb.append(", accountDetails=");
            sb.append(this.accountDetails);
            sb.append(")");
            return sb.toString();
        }
    }
}
