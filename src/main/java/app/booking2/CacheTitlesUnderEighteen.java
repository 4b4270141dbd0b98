/*
 * Side-effect consumer for SocialHistoryOptionsLoader that stores the fetched under-eighteen title
 * list in the loader's cache under "titles under eighteen", the key the loader checks before
 * fetching.
 */
package app.booking2;

import java.util.List;

public final class CacheTitlesUnderEighteen implements io.reactivex.functions.Consumer {

    public final SocialHistoryOptionsLoader owner;

    public CacheTitlesUnderEighteen(SocialHistoryOptionsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        List titles = (List) o;
        owner.cache.put("titles under eighteen", titles);
    }
}
