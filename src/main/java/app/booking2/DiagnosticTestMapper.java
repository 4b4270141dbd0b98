/*
 * Unwraps the toDiagnosticTest result with getValue, while ValidDiagnosticTestFilter tests the
 * same result with isPresent. The class holds no state, so the shared INSTANCE can be reused.
 */
package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Maps each schema to its converted DiagnosticTest.
 */
public final class DiagnosticTestMapper implements io.reactivex.functions.Function {
    public static final DiagnosticTestMapper INSTANCE = new DiagnosticTestMapper();

    @Override
    public final Object apply(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().getValue();
    }
}
