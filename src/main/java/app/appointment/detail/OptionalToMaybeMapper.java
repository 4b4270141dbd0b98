package app.appointment.detail;

import io.reactivex.functions.Function;

public final class OptionalToMaybeMapper implements Function {
    public static final OptionalToMaybeMapper instance = new OptionalToMaybeMapper();

    public final Object apply(Object obj) {
        ValueOptional valueOptional = (ValueOptional) obj;
        // The field is tested first, so getValue() here can never throw NoSuchElementException.
        return valueOptional.value == null ? y.b.z.e.c.f.a : y.b.j.e(valueOptional.getValue());
    }
}
