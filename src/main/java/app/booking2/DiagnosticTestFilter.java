package app.booking2;

import com.syrolio.webservice.entities.DiagnosticTestSchema;

public final class DiagnosticTestFilter implements io.reactivex.functions.Predicate {

  public static final DiagnosticTestFilter INSTANCE = new DiagnosticTestFilter();

  @Override
  public final boolean test(Object total) {
    // Keeps a schema only if its converted DiagnosticTest is present; the conversion runs for
    // each element.
    DiagnosticTestSchema it = (DiagnosticTestSchema) total;
    return it.toDiagnosticTest().isPresent();
  }
}
