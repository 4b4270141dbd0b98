/*
 * Contract for an action that takes parameters of type Params and returns a Completable.
 */
package app.onboarding;

import io.reactivex.Completable;

public interface UseCase<Params> {

    public Completable invoke(Params params);
}
