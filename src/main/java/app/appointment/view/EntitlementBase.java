/*
 * Empty base type with no members; EntitlementRendererRegistry extends it.
 */
package app.appointment.view;

public class EntitlementBase {
}
