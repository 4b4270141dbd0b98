/*
 * RxJava mapping function that turns any Boolean into ExitType.CLOSE without looking at its value.
 * It holds no state, so the shared INSTANCE serves every caller.
 */
package app.onboarding;

import app.navigation.directions.StateNavigator.ExitType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanToCloseMapper<T, R> implements Function<Boolean, Object> {

    public static final BooleanToCloseMapper INSTANCE = new BooleanToCloseMapper();

    @Override
    public Object apply(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        return ExitType.CLOSE;
    }
}
