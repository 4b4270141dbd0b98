/*
 * Rx consumer that caches each emitted titles list in the title repository under the key "titles",
 * replacing nothing else in that cache.
 */
package app.booking2;

import java.util.List;

public final class TitlesSaveTask implements io.reactivex.functions.Consumer {
    public final TitleRepository repository;

    @Override
    public final void accept(Object o) {
        TitleRepository repository = this.repository;
        List titles = (List) o;
        repository.cache.put("titles", titles);
    }

    public TitlesSaveTask(TitleRepository repository) {
        this.repository = repository;
    }
}
