/*
 * Supplies the Branch SDK instance returned by Branch.getInstance() to the injection graph. get()
 * fails fast if the module reference or that instance is null.
 */
package app.di.providers;

import java.util.Objects;

public final class BranchInstanceFactory implements javax.inject.Provider {
    public final BranchModule branchModule;

    public BranchInstanceFactory(BranchModule branchModule) {
        this.branchModule = branchModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(branchModule);
        io.branch.referral.Branch branch = io.branch.referral.Branch.getInstance();
        // The Kotlin check throws if getInstance() returned null, so callers never receive a null
        // Branch.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(branch, "Branch.getInstance()");
        return branch;
    }
}
