package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Maps each schema to the id of the DiagnosticTest it converts to.
 */
public final class DiagnosticTestConverter implements y.b.y.i {
    public static final DiagnosticTestConverter INSTANCE = new DiagnosticTestConverter();

    @Override
    public final Object apply(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().getId();
    }
}
