// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served).
package io.branch.referral;

public class BranchError {
    private final String errorMessage;

    public BranchError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
