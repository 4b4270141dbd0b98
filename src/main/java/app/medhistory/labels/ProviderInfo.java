/*
 * Plain holder for a name, a URL string and an integer code.
 */
package app.medhistory.labels;

public class ProviderInfo {
    public String name;
    public String url;
    public int code;
}
