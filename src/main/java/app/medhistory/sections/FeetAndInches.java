/*
 * Splits inches into whole feet and a truncated remainder: 70.9 gives 5 and 10.
 */
package app.medhistory.sections;

public class FeetAndInches {

    public int feet;
    public int inches;

    public FeetAndInches(float inches) {
        feet = (int) (inches / 12);
        this.inches = (int) (inches - (feet * 12));
    }

}
