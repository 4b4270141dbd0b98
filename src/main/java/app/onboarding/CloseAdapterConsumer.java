/*
 * RxJava consumer that calls openFollowUpScreen on the holder's deep-link navigator for each
 * ExitType it receives; the exit type value itself is never inspected.
 */
package app.onboarding;

import app.navigation.directions.StateNavigator.ExitType;

import io.reactivex.functions.Consumer;

public final class CloseAdapterConsumer<T> implements Consumer<ExitType> {

    public final AdapterNavigationHolder dependencies;

    public CloseAdapterConsumer(AdapterNavigationHolder dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public void accept(ExitType exitType) {
        dependencies.deepLinkNavigator.openFollowUpScreen();
    }
}
