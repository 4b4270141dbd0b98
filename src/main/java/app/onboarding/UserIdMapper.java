/*
 * RxJava function that maps a DcaUser to the value of its getId; the shared, stateless INSTANCE
 * serves every call, and a null user fails the check.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdMapper<T, R> implements Function<DcaUser, Object> {

    public static final UserIdMapper INSTANCE = new UserIdMapper();

    @Override
    public Object apply(DcaUser dcaUser) {
        Intrinsics.checkParameterIsNotNull(dcaUser, "patient");
        return dcaUser.getId();
    }
}
