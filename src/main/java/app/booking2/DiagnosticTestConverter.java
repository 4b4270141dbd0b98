package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

/**
 * Maps each schema to the DiagnosticTest it converts to.
 */
public final class DiagnosticTestConverter implements io.reactivex.functions.Function {
    public static final DiagnosticTestConverter INSTANCE = new DiagnosticTestConverter();

    @Override
    public final Object apply(Object obj) {
        return ((DiagnosticTestSchema) obj).toDiagnosticTest().getValue();
    }
}
