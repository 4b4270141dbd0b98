/*
 * Identity mapping that only casts to List; one shared instance serves every caller.
 */
package app.booking2;

import java.util.List;

public final class ListUnwrapper implements io.reactivex.functions.Function {
    public static final ListUnwrapper instance = new ListUnwrapper();

    @Override
    public final Object apply(Object list) {
        return (List) list;
    }
}
