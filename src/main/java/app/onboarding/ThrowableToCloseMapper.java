/*
 * RxJava function that maps any Throwable to ExitType.CLOSE, so an error ends in the same close
 * outcome that BooleanToCloseMapper produces for a Boolean.
 */
package app.onboarding;

import app.navigation.directions.StateNavigator.ExitType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableToCloseMapper<T, R> implements Function<Throwable, Object> {
    public static final ThrowableToCloseMapper INSTANCE = new ThrowableToCloseMapper();

    @Override
    public final Object apply(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "it");
        return ExitType.CLOSE;
    }
}
