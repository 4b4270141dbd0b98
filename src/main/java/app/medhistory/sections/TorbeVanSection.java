/*
 * DIAGNOSTIC_TESTS list row that wraps a list of test orders, and construction throws if the list
 * is null. equals and hashCode delegate to the list, so two sections are equal when their lists
 * hold equal elements in the same order. Changing the list after the section is placed in a hash
 * set also changes the section's hash. toString labels the value
 * MedicalHistoryDiagnosticTestSection rather than the class name, so a search of log text for the
 * class name will not find it.
 */
package app.medhistory.sections;

import app.order.model.TestOrder;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

import java.util.List;

public final class TorbeVanSection implements ListItem {

  public final List<TestOrder> diagnosticTestGroupUiBindings;

  public TorbeVanSection(
      List<TestOrder> diagnosticTestGroupUiBindings) {
    Intrinsics.checkParameterIsNotNull(diagnosticTestGroupUiBindings, "diagnosticTestGroupUiBindings");
    this.diagnosticTestGroupUiBindings = diagnosticTestGroupUiBindings;
  }

  @Override
  public ItemType getType() {
    return ItemType.DIAGNOSTIC_TESTS;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof TorbeVanSection) || !Intrinsics.areEqual(diagnosticTestGroupUiBindings, ((TorbeVanSection) other).diagnosticTestGroupUiBindings)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<TestOrder> diagnosticTestGroupUiBindings = this.diagnosticTestGroupUiBindings;
    return diagnosticTestGroupUiBindings != null ? diagnosticTestGroupUiBindings.hashCode() : 0;
  }

  @Override
  public String toString() {
    return ActivityLauncher.startBuilder("MedicalHistoryDiagnosticTestSection(diagnosticTestGroupUiBindings=")
        .append(diagnosticTestGroupUiBindings).append(")")
        .toString();
  }
}
