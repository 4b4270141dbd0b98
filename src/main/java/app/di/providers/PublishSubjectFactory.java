/*
 * Each get() returns a new PublishSubject, which emits only items sent after a subscriber joins.
 * SingletonHolder shares one stateless factory.
 */
package app.di.providers;

import io.reactivex.subjects.PublishSubject;

public final class PublishSubjectFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return PublishSubject.create();
    }

    public static final class SingletonHolder {
        public static final PublishSubjectFactory INSTANCE = new PublishSubjectFactory();
    }
}
