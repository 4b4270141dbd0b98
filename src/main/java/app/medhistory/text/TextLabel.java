/*
 * Pairs display text with an integer count.
 */
package app.medhistory.text;

public class TextLabel {

    public CharSequence text;
    public int count;
}
