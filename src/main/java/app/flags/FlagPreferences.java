/*
 * Contract for reading and writing named boolean flags by string key.
 */
package app.flags;

public interface FlagPreferences {
    boolean getFlag(String key);
    void setFlag(String key, boolean flag);
}
