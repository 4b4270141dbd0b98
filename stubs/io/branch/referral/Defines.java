// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android, not served).
package io.branch.referral;

public class Defines {

    /** Keys of a preinstall file's app entry. */
    public enum PreinstallKey {
        campaign("preinstall_campaign"),
        partner("preinstall_partner");

        private final String key;

        PreinstallKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
