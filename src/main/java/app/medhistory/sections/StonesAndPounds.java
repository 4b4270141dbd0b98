/*
 * Splits pounds into whole stones and truncated leftover pounds: 160.5 gives 11 and 6.
 */
package app.medhistory.sections;

public class StonesAndPounds {

    public int stones;
    public int pounds;

    public StonesAndPounds(float pounds) {
        stones = (int) (pounds / 14);
        this.pounds = (int) (pounds - (stones * 14));
    }
}
