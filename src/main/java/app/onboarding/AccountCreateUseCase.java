/*
 * Exposes account creation as a lazy Completable. invoke wraps an AccountCreateCompletable in
 * CompletableCreate, so nothing is sent until subscription, and each subscription makes its own
 * saveAccountDetails call through signUpManager. AccountCreateParams is the value object passed
 * in; it pairs the account details with the payment flag and compares by value.
 */
package app.onboarding;

import com.syrolio.webservice.entities.AccountDetails;

import app.booking2.AccountService;
import app.onboarding.AccountCreateUseCase.AccountCreateParams;

import app.common.util.helpers.ActivityLauncher;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

public final class AccountCreateUseCase implements UseCase<AccountCreateParams> {

    /**
     * AccountCreateCompletable reaches this service through the use case while a subscription
     * runs.
     */
    public final AccountService signUpManager;

    public AccountCreateUseCase(AccountService signUpManager) {
        Intrinsics.checkParameterIsNotNull(signUpManager, "signUpManager");
        this.signUpManager = signUpManager;
    }

    @Override
    public Completable invoke(AccountCreateParams params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        AccountCreateCompletable completable = new AccountCreateCompletable(this, params);
        CompletableCreate created = new CompletableCreate(completable);
        Intrinsics.checkExpressionValueIsNotNull(created, "Completable.create { sub\u2026}\n            )\n        }");
        return created;
    }

    public static final class AccountCreateParams {

        public final AccountDetails accountDetails;

        public final boolean requiresPayment;

        /**
         * Only the account details need a null check; the boolean has no null case.
         */
        public AccountCreateParams(AccountDetails accountDetails, boolean requiresPayment) {
            Intrinsics.checkParameterIsNotNull(accountDetails, "accountDetails");
            this.accountDetails = accountDetails;
            this.requiresPayment = requiresPayment;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AccountCreateUseCase.AccountCreateParams) {
                    AccountCreateUseCase.AccountCreateParams that = (AccountCreateUseCase.AccountCreateParams) o;
                    // Both the details, compared with their own equals, and the payment flag must
                    // match.
                    if (Intrinsics.areEqual(this.accountDetails, that.accountDetails) && this.requiresPayment == that.requiresPayment) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            AccountDetails accountDetails = this.accountDetails;
            // Example: details hash h with requiresPayment true gives h*31 + 1; with false it
            // gives h*31.
            int result = accountDetails != null ? accountDetails.hashCode() : 0;
            int result2 = result * 31;
            boolean z = this.requiresPayment;
            if (z) {
                z = true;
            }
            return result2 + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = ActivityLauncher.newBuilder("Params(accountDetails=");
            sb.append(this.accountDetails);
            sb.append(", requiresPayment=");
            sb.append(this.requiresPayment);
            sb.append(")");
            return sb.toString();
        }
    }
}
