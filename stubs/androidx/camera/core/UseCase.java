// Stand-in for androidx.camera (a camera device is not rebuilt): the base of a camera use case.
package androidx.camera.core;

public abstract class UseCase {
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    void setBound(boolean bound) {
        this.bound = bound;
    }

    /** Lets the provider of another package mark a use case bound or unbound. */
    public static void markBound(UseCase useCase, boolean bound) {
        useCase.setBound(bound);
    }
}
