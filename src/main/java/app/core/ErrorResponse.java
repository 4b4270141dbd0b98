/*
 * ErrorMessage that only holds and returns the server's error text.
 */
package app.core;

public class ErrorResponse implements ErrorMessage {
  public final String message;

  public ErrorResponse(String message) {
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
