package app.core;

/**
 * A source of one string value.
 */
public interface StringSource {
  String getValue();
}
