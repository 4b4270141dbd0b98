/*
 * Immutable value that pairs a provider name with a website string, and construction throws if
 * either is null. equals and hashCode both use the two fields, so instances with the same name and
 * site act as one key in maps and sets. hashCode combines them as 31 times the name's hash plus
 * the site's hash. toString renders the value as PrescriptionProvider(name=..., webSite=...).
 */
package app.medhistory.provider;

import kotlin.jvm.internal.Intrinsics;
import app.common.util.helpers.ActivityLauncher;

public final class PrescriptionProvider {
  public final String name;

  public final String webSite;

  public PrescriptionProvider(String name, String webSite) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(webSite, "webSite");
    this.name = name;
    this.webSite = webSite;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PrescriptionProvider) || !Intrinsics.areEqual(name, ((PrescriptionProvider) other).name) || !Intrinsics.areEqual(webSite, ((PrescriptionProvider) other).webSite)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String name = this.name;
    int hashCode = (name != null ? name.hashCode() : 0) * 31;
    String webSite = this.webSite;
    return hashCode + (webSite != null ? webSite.hashCode() : 0);
  }

  @Override
  public String toString() {
    return ActivityLauncher.finishBuilder(ActivityLauncher.startBuilder("PrescriptionProvider(name=").append(name).append(", webSite="), webSite, ")");
  }
}
