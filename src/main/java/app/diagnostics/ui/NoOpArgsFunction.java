/*
 * Supplies a do-nothing Kotlin callback for a String and a DiagnosticTestDocument that returns
 * Unit; the shared INSTANCE lets callers reuse one object instead of allocating one per use.
 */
package app.diagnostics.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.diagnostics.DiagnosticTestDocument;
import kotlin.Unit;

// Ignores both arguments.
public final class NoOpArgsFunction extends Lambda<Unit> implements Function2<String, DiagnosticTestDocument, Unit> {

    public static final NoOpArgsFunction INSTANCE = new NoOpArgsFunction();

    public NoOpArgsFunction() {
        // The 2 is the arity given to the Lambda base, matching the two parameters of invoke.
        super(2);
    }

    @Override
    public Unit invoke(final String p1, final DiagnosticTestDocument p2) {
        return Unit.INSTANCE;
    }

}
