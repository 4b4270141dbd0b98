/*
 * java.util.function predicate that runs ContextCompat.checkSelfPermission against the activity
 * held by a PermissionRequester for each permission string it tests.
 */
package app.booking2;

import java.util.function.Predicate;

public final class NameMatcher implements Predicate {
    public final PermissionRequester permissionRequester;

    // True when the permission check for the given name returns 0.
    @Override
    public final boolean test(Object o) {
        PermissionRequester permissionRequester = this.permissionRequester;
        String permission = (String) o;
        // The activity is read from the requester on every call rather than captured at
        // construction.
        return androidx.core.content.ContextCompat.checkSelfPermission(permissionRequester.activity, permission) == 0;
    }

    public NameMatcher(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }
}
