/*
 * Stateless BiFunction, shared through INSTANCE, that combines an address-valid flag with a phone
 * number value into one form-valid flag.
 */
package app.prescription.delivery;

import app.lifecycle.NavigationKt;

import io.reactivex.functions.BiFunction;

public final class FormValidator implements BiFunction {

    public static final FormValidator INSTANCE = new FormValidator();

    FormValidator() {
    }

    @Override
    public final Object apply(Object t, Object u) {
        Boolean validAddress = (Boolean) t;
        Boolean result;
        // A non-String second value gives false whatever the flag; (true, empty string) gives
        // false, (true, "123") gives true.
        if (u instanceof String) {
            String phoneNumber = (String) u;
            result = validAddress && NavigationKt.isNotNullOrEmpty(phoneNumber);
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }
}
