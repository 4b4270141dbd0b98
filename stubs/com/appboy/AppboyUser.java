// Stand-in for the Braze (Appboy) marketing SDK's user profile: the attributes are kept in memory.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    public final String userId;
    public final Map<String, Object> attributes = new HashMap<>();

    public AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setFirstName(String firstName) {
        return put("first_name", firstName);
    }

    /**
     * Any value is stored and true is returned, while Braze rejects a malformed email with false.
     */
    public boolean setEmail(String email) {
        return put("email", email);
    }

    public boolean setCountry(String country) {
        return put("country", country);
    }

    public boolean setHomeCity(String homeCity) {
        return put("home_city", homeCity);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return put("phone", phoneNumber);
    }

    public boolean setCustomUserAttribute(String key, String value) {
        if (key == null || key.trim().isEmpty()) {
            return false;
        }
        return put(key, value);
    }

    private boolean put(String key, Object value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
        return true;
    }
}
