/*
 * Injection provider that builds a new BookAppointmentUseCaseHolder on every get(), taking a
 * FollowUpService from the wrapped provider each time, so holders are never shared.
 */
package app.appointment.booking;

import app.booking2.FollowUpService;

public final class BookAppointmentUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<FollowUpService> bookAppointmentUseCaseProvider;

    public BookAppointmentUseCaseFactory(javax.inject.Provider<FollowUpService> provider) {
        this.bookAppointmentUseCaseProvider = provider;
    }

    @Override
    public Object get() {
        return new BookAppointmentUseCaseHolder(this.bookAppointmentUseCaseProvider.get());
    }
}
