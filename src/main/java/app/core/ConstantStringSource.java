/*
 * StringSource that returns the string it was built with on every call.
 */
package app.core;

public final class ConstantStringSource implements StringSource {
  public final String value;

  public ConstantStringSource(String value) {
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }
}
