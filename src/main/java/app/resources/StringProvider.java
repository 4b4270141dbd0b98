/*
 * Resolves an integer resource id to text; ContextStringProvider implements it.
 */
package app.resources;

public interface StringProvider {
  String getString(int id);
}
