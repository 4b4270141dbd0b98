/*
 * Plain holder of display text fields, where the numeric fields default to -1 and several strings
 * default to empty rather than null.
 */
package app.medhistory.fields;

public class ProfileDetails {

    public String title;
    public String subtitle;
    public String details;
    public String summary;
    public String notes = "";
    public int sortOrder = -1;
    public String reference = "";
    public int count = -1;
    public int position = -1;
    public String description = "";
}
