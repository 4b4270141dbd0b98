/*
 * Runs toDiagnosticTest on each schema and tests isPresent; DiagnosticTestMapper unwraps the same
 * conversion with getValue, so every schema that passes is converted twice.
 */
package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Passes only schemas whose converted DiagnosticTest is present.
 */
public final class ValidDiagnosticTestFilter implements io.reactivex.functions.Predicate {
    public static final ValidDiagnosticTestFilter INSTANCE = new ValidDiagnosticTestFilter();

    @Override
    public final boolean test(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().isPresent();
    }
}
