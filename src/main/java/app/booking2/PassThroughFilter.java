package app.booking2;

public final class PassThroughFilter implements y.b.y.h {
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    /**
     * Stateless and always true, so every element is accepted.
     */
    public final boolean test(Object obj) {
        return true;
    }
}
