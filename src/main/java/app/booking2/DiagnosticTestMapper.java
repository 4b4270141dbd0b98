package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Maps each schema to the id of its converted DiagnosticTest.
 */
public final class DiagnosticTestMapper implements y.b.y.i {
    public static final DiagnosticTestMapper INSTANCE = new DiagnosticTestMapper();

    @Override
    public final Object apply(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().getId();
    }
}
