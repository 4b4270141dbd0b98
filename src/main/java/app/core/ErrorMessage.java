package app.core;

/**
 * An error carried by a server response.
 */
public interface ErrorMessage {
  String getMessage();
}
