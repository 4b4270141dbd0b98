/*
 * Holds the portal URL wrapper and the user profile wrapper, and defines MibevoData, the value
 * object that MibevoDataCombiner builds from a portal URL, a room key and the user's full name.
 */
package g.a.j1.mibevo;

import app.provider.wrappers.UserProfileWrapper;
import app.provider.wrappers.MibevoPortalUrlWrapper;

import java.util.Objects;

public final class MibevoInteractor {

    public final MibevoPortalUrlWrapper mibevoRepository;
    public final UserProfileWrapper userRepository;

    public MibevoInteractor(MibevoPortalUrlWrapper mibevoRepository, UserProfileWrapper userRepository) {
        this.mibevoRepository = mibevoRepository;
        this.userRepository = userRepository;
    }

    public static final class MibevoData {
        public final String url;
        public final String roomKey;
        public final String username;

        public MibevoData(String url, String roomKey, String username) {
            this.url = url;
            this.roomKey = roomKey;
            this.username = username;
        }

        /**
         * Two MibevoData are equal when all three fields match, with null matching null through
         * Objects.equals; the same instance returns true at once.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MibevoData) {
                    MibevoData data = (MibevoData) other;
                    if (Objects.equals(url, data.url) && Objects.equals(roomKey, data.roomKey) && Objects.equals(username, data.username)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The result is (h(url) * 31 + h(roomKey)) * 31 + h(username), with null fields
            // hashing to 0, so equal objects get equal hashes.
            int result = Objects.hashCode(url) * 31;
            result = (result + Objects.hashCode(roomKey)) * 31;
            return result + Objects.hashCode(username);
        }

        @Override
        public String toString() {
            return "MibevoData(url=" + url + ", roomKey=" + roomKey + ", username=" + username + ")";
        }
    }
}
