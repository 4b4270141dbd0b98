/*
 * Error-to-value mapper that turns any Throwable into a File with an empty path, so a failed
 * stream emits that file instead of an error.
 */
package upload;

import java.io.File;

import io.reactivex.functions.Function;

public final class EmptyFileFallback implements Function {
    /**
     * The mapper holds no state, so one shared instance serves every caller.
     */
    public static final EmptyFileFallback instance = new EmptyFileFallback();

    @Override
    public final Object apply(Object obj) {
        Throwable it = (Throwable) obj;
        return new File("");
    }
}
