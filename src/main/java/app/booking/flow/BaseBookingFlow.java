package app.booking.flow;

import a0.m.c.h;

import app.booking.appointment.BookAppointmentContextData;
import app.booking.appointment.BookAppointmentFlow;
import app.booking.appointment.BookAppointmentFlow.BookAppointmentStep;
import app.booking.appointment.InitialStateCallable;
import app.wizard.flow.AbstractWizardStep;
import app.wizard.flow.UnhandledTriggerLogger;
import app.wizard.flow.WizardTrigger;

import g.f.a.a.e;
import g.f.a.a.h.g_2;

import io.reactivex.Observable;

import unnamed.StateCheckCallable;

import y.b.d0.d;
import y.b.z.e.e.w_2;

/**
 * Subclasses must also extend AbstractWizardStep. cancel, next, previous, finish and start all
 * cast this to it, and start also casts to BookAppointmentFlow, so any other subclass fails with
 * ClassCastException.
 */
public abstract class BaseBookingFlow<TState, TContext extends FlowContext> implements BookingFlow<TContext> {

    public final TState state;

    public final d<TState> currentState;

    public final d<Integer> titleSubject;

    public final d<Integer> continueButtonTextSubject;

    public final d<Integer> progressSubject;

    public BaseBookingFlow(TState inInitialState, int titleRes, int continueButtonTextRes, d<Integer> titleSubject,
                           d<Integer> continueButtonTextSubject, d<Integer> progressSubject, d<TState> currentState) {
        h.e(inInitialState, "initialState");
        h.e(titleSubject, "titleSubject");
        h.e(continueButtonTextSubject, "continueButtonTextSubject");
        h.e(progressSubject, "progressSubject");
        h.e(currentState, "currentState");
        state = inInitialState;
        this.titleSubject = titleSubject;
        this.continueButtonTextSubject = continueButtonTextSubject;
        this.progressSubject = progressSubject;
        this.currentState = currentState;
    }

    /**
     * Stays null until start() runs. Each call to start() replaces it with a fresh context.
     */
    public TContext context;

    @Override
    public void cancel() {
        ((AbstractWizardStep) this).stateMachine.b(WizardTrigger.Cancel);
    }

    @Override
    public void next() {
        ((AbstractWizardStep) this).stateMachine.b(WizardTrigger.Next);
    }

    @Override
    public void previous() {
        ((AbstractWizardStep) this).stateMachine.b(WizardTrigger.Previous);
    }

    @Override
    public d<Integer> getTitle() {
        return titleSubject;
    }

    @Override
    public Observable<String> getCurrentStateText() {
        // Each state is turned into its toString text. Callers get a plain Observable rather than
        // the state subject, so they cannot push states into it.
        Observable observable = currentState.o(ToStringMapper.INSTANCE);
        w_2 hidden = new w_2<>(observable);
        h.d(hidden, "currentState.map { it.toString() }.hide()");
        return hidden;
    }

    @Override
    public TContext getContext() {
        // Never returns null. Before start() assigns context, this ends in a throw; the final
        // throw null raises a NullPointerException if it is reached.
        TContext flowContext = context;
        if (flowContext != null) {
            return flowContext;
        }
        h.k("context");
        throw null;
    }

    @Override
    public d<Integer> getContinueButtonText() {
        return continueButtonTextSubject;
    }

    @Override
    public d<Integer> getProgress() {
        return progressSubject;
    }

    @Override
    public void finish() {
        ((AbstractWizardStep) this).stateMachine.b(WizardTrigger.Finish);
    }

    /**
     * Creates a fresh booking context, configures the booking step transitions and starts the state machine.
     */
    @Override
    public void start() {
        // The mask 134217727 is 2^27 − 1, so all 27 default bits are set. Every field starts at
        // its default, and paymentNeeded starts true.
        BookAppointmentContextData contextData = new BookAppointmentContextData(null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, 134217727);
        // The guards below are given this same contextData object, which getContext() also
        // returns.
        this.context = (TContext) contextData;
        AbstractWizardStep wizard = (AbstractWizardStep) this;
        // The machine starts at the step passed to the constructor. BookAppointmentFlow passes
        // BEFORE_YOU_BOOK.
        Object initialState = wizard.state;
        BookAppointmentFlow flow = (BookAppointmentFlow) wizard;
        e config = new e<>();
        g.f.a.a.b beforeYouBookConfig = config.a(BookAppointmentStep.BEFORE_YOU_BOOK);
        WizardTrigger nextTrigger = WizardTrigger.Next;
        BookAppointmentStep scheduling = BookAppointmentStep.SCHEDULING;
        // BEFORE_YOU_BOOK configures only Next and Previous. It has no Cancel transition.
        beforeYouBookConfig.a(nextTrigger, scheduling);
        WizardTrigger previousTrigger = WizardTrigger.Previous;
        BookAppointmentStep exit = BookAppointmentStep.EXIT;
        beforeYouBookConfig.a(previousTrigger, exit);
        g.f.a.a.b schedulingConfig = config.a(scheduling);
        BookAppointmentStep clinicalInformation = BookAppointmentStep.CLINICAL_INFORMATION;
        schedulingConfig.a(nextTrigger, clinicalInformation);
        schedulingConfig.a(previousTrigger, exit);
        WizardTrigger cancelTrigger = WizardTrigger.Cancel;
        BookAppointmentStep cancelStep = BookAppointmentStep.CANCEL;
        schedulingConfig.a(cancelTrigger, cancelStep);
        g.f.a.a.b clinicalInformationConfig = config.a(clinicalInformation);
        clinicalInformationConfig.a(previousTrigger, scheduling);
        BookAppointmentStep payment = BookAppointmentStep.PAYMENT;
        // Next from CLINICAL_INFORMATION is registered twice, each time with its own
        // StateCheckCallable guard: once toward PAYMENT and once toward CONFIRMATION.
        clinicalInformationConfig.b(nextTrigger, payment, new StateCheckCallable(0, contextData));
        BookAppointmentStep confirmation = BookAppointmentStep.CONFIRMATION;
        clinicalInformationConfig.b(nextTrigger, confirmation, new StateCheckCallable(1, contextData));
        clinicalInformationConfig.a(cancelTrigger, cancelStep);
        g.f.a.a.b paymentConfig = config.a(payment);
        paymentConfig.a(nextTrigger, confirmation);
        paymentConfig.a(previousTrigger, clinicalInformation);
        paymentConfig.a(cancelTrigger, cancelStep);
        g.f.a.a.b confirmationConfig = config.a(confirmation);
        WizardTrigger finishTrigger = WizardTrigger.Finish;
        // CONFIRMATION has no Cancel. Finish and Previous both lead to EXIT, and Next leads to
        // RESCHEDULE.
        confirmationConfig.a(finishTrigger, exit);
        BookAppointmentStep reschedule = BookAppointmentStep.RESCHEDULE;
        confirmationConfig.a(nextTrigger, reschedule);
        confirmationConfig.a(previousTrigger, exit);
        g.f.a.a.b rescheduleConfig = config.a(reschedule);
        rescheduleConfig.a(previousTrigger, exit);
        rescheduleConfig.a(cancelTrigger, cancelStep);
        // Every RESCHEDULE trigger except Cancel ends at EXIT.
        rescheduleConfig.a(nextTrigger, exit);
        g.f.a.a.b cancelConfig = config.a(cancelStep);
        // Going back from CANCEL returns to the step recorded as previous
        InitialStateCallable previousStateSelector = new InitialStateCallable<>(flow);
        g_2 noGuards = g.f.a.a.b.b;
        g.f.a.a.a destinationSelector = new g.f.a.a.a(cancelConfig, previousStateSelector);
        g.f.a.a.h.a noAction = g.f.a.a.b.d;
        // Unlike every other transition here, this one has no fixed target. Its destination comes
        // from previousStateSelector when Previous fires.
        cancelConfig.a.a(new g.f.a.a.j.a<>(previousTrigger, destinationSelector, noGuards, noAction));
        cancelConfig.a(finishTrigger, exit);
        g.f.a.a.c stateMachine = new g.f.a.a.c<>(initialState, config);
        wizard.stateMachine = stateMachine;
        Object startState = stateMachine.c().a_3;
        if (stateMachine.e || !startState.equals(stateMachine.f)) {
            throw new IllegalStateException("Firing initial transition after state machine has been started");
        }
        // The started flag is set before the initial transition fires, so a second initial
        // transition on this machine is rejected by the check above.
        stateMachine.e = true;
        g.f.a.a.i.a initialTransition = new g.f.a.a.i.a<>(null, startState, null);
        stateMachine.c().b(initialTransition);
        // The state publisher and the unhandled-trigger logger are attached only after the initial
        // transition has fired.
        g.f.a.a.c publishingMachine = wizard.stateMachine;
        d stateSubject = wizard.currentState;
        y.b.d0.a previousState = wizard.previousState;
        publishingMachine.d = new AbstractWizardStep.StatePublisher<>(stateSubject, previousState);
        g.f.a.a.c configuredMachine = wizard.stateMachine;
        UnhandledTriggerLogger unhandledTriggerLogger = UnhandledTriggerLogger.INSTANCE;
        configuredMachine.g = new g.f.a.a.d(configuredMachine, unhandledTriggerLogger);
    }

}
