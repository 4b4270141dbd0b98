package app.appointment.details;

import kotlin.jvm.functions.Function1;

/* Adapts a Kotlin function to an Rx function. */
public final class FunctionAdapter implements io.reactivex.functions.Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Whatever the function returns is returned as is; nothing is caught or wrapped.
        return this.function.invoke(obj);
    }
}
