/*
 * Bare mutable pair of a name string and a value string, both null until set.
 */
package app.specialist.review;

public class NameValue {
    public String name;
    public String value;
}
