/*
 * Empty interface: implementing it adds only the type, with no methods.
 */
package app.booking2;

public interface MarkerInterface {}
