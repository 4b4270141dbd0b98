package app.appointment.booking;

import app.booking2.FollowUpService;

public final class BookAppointmentUseCaseFactory implements z.a.a {
    public final z.a.a<FollowUpService> bookAppointmentUseCaseProvider;

    public BookAppointmentUseCaseFactory(z.a.a<FollowUpService> provider) {
        this.bookAppointmentUseCaseProvider = provider;
    }

    @Override
    public Object get() {
        // Each get builds a new holder; this factory caches nothing.
        return new BookAppointmentUseCaseHolder(this.bookAppointmentUseCaseProvider.get());
    }
}
