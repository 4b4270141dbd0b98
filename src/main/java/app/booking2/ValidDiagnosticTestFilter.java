package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Passes only schemas whose converted DiagnosticTest reports itself valid.
 */
public final class ValidDiagnosticTestFilter implements y.b.y.j {
    public static final ValidDiagnosticTestFilter INSTANCE = new ValidDiagnosticTestFilter();

    @Override
    public final boolean test(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().isValid();
    }
}
