/*
 * Stores a freshly loaded DcaUser in the owning UserProfileWrapper's store under user, the key
 * getProfile checks before asking the API.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaUser;

public final class UserConsumer implements io.reactivex.functions.Consumer {
    public final UserProfileWrapper owner;

    @Override
    public final void accept(Object obj) {
        this.owner.cache.put("user", (DcaUser) obj);
    }

    public UserConsumer(UserProfileWrapper userProfileWrapper) {
        this.owner = userProfileWrapper;
    }
}
