/*
 * Answers StringProvider lookups from an Android Context's resources.
 */
package app.resources;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextStringProvider implements StringProvider {
  public final Context context;

  public ContextStringProvider(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  @Override
  public String getString(int id) {
    String obj = this.context.getString(id);
    // A null result from the context raises IllegalStateException, so callers get a non-null
    // string or an exception.
    Intrinsics.checkExpressionValueIsNotNull(obj, "context.getString(id)");
    return obj;
  }
}
