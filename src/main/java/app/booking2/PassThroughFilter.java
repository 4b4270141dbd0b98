package app.booking2;

public final class PassThroughFilter implements io.reactivex.functions.Function9 {
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    /**
     * Stateless and always true, so every element is accepted.
     */
    public final boolean test(Object obj) {
        return true;
    }

    /**
     * Combines the nine cached lists by accepting them all; the result is always true.
     */
    @Override
    public final Object apply(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8,
                              Object o9) {
        return test(o9);
    }
}
