/*
 * Runs a step-by-step booking wizard on a stateless4j state machine and exposes its state to the
 * screen through RxJava subjects. start must run first: it creates the BookAppointmentContextData
 * context, builds the transition table for every BookAppointmentStep except EXIT, and installs the
 * machine. next, previous, cancel and finish then fire WizardTrigger values at that machine. A
 * listener built over the current-state subject publishes the transitions. The enabled-state
 * streams re-read isPreviousEnabled, isNextEnabled and isFinished whenever currentState emits.
 */
package app.booking.flow;

import kotlin.jvm.internal.Intrinsics;

import app.booking.appointment.BookAppointmentContextData;
import app.booking.appointment.BookAppointmentFlow;
import app.booking.appointment.BookAppointmentFlow.BookAppointmentStep;
import app.booking.appointment.InitialStateCallable;
import app.wizard.flow.AbstractWizardStep;
import app.wizard.flow.UnhandledTriggerLogger;
import app.wizard.flow.WizardTrigger;

import com.github.oxo42.stateless4j.StateConfiguration;
import com.github.oxo42.stateless4j.StateMachine;
import com.github.oxo42.stateless4j.StateMachineConfig;

import io.reactivex.Observable;

import unnamed.StateCheckCallable;

import io.reactivex.subjects.Subject;

public abstract class BaseBookingFlow<TState, TContext extends FlowContext> implements BookingFlow<TContext> {

    /**
     * The initial state given to the constructor, checked to be non-null.
     */
    public final TState state;

    /**
     * Source for getCurrentStateText and the three enabled-state streams.
     */
    public final Subject<TState> currentState;

    public final Subject<Integer> titleSubject;

    public final Subject<Integer> continueButtonTextSubject;

    public final Subject<Integer> progressSubject;

    public BaseBookingFlow(TState inInitialState, int titleRes, int continueButtonTextRes, Subject<Integer> titleSubject,
                           Subject<Integer> continueButtonTextSubject, Subject<Integer> progressSubject, Subject<TState> currentState) {
        Intrinsics.checkParameterIsNotNull(inInitialState, "initialState");
        Intrinsics.checkParameterIsNotNull(titleSubject, "titleSubject");
        Intrinsics.checkParameterIsNotNull(continueButtonTextSubject, "continueButtonTextSubject");
        Intrinsics.checkParameterIsNotNull(progressSubject, "progressSubject");
        Intrinsics.checkParameterIsNotNull(currentState, "currentState");
        state = inInitialState;
        this.titleSubject = titleSubject;
        this.continueButtonTextSubject = continueButtonTextSubject;
        this.progressSubject = progressSubject;
        this.currentState = currentState;
    }

    /**
     * Null until start assigns a new BookAppointmentContextData; getContext throws while it is
     * still null.
     */
    public TContext context;

    /**
     * The four navigation commands fire a trigger at the machine that start installs. A trigger
     * the current step doesn't permit goes to UnhandledTriggerLogger and the state doesn't change.
     */
    @Override
    public void cancel() {
        ((AbstractWizardStep) this).stateMachine.fire(WizardTrigger.Cancel);
    }

    @Override
    public void next() {
        ((AbstractWizardStep) this).stateMachine.fire(WizardTrigger.Next);
    }

    @Override
    public void previous() {
        ((AbstractWizardStep) this).stateMachine.fire(WizardTrigger.Previous);
    }

    @Override
    public Subject<Integer> getTitle() {
        return titleSubject;
    }

    @Override
    public Observable<String> getCurrentStateText() {
        // Each emitted state becomes its toString text; for an enum step such as SCHEDULING that
        // is its name.
        Observable observable = currentState.map(ToStringMapper.INSTANCE);
        // hide() hands callers a plain Observable, so they can't cast it back to a Subject and
        // push states.
        Observable hidden = observable.hide();
        Intrinsics.checkExpressionValueIsNotNull(hidden, "currentState.map { it.toString() }.hide()");
        return hidden;
    }

    /**
     * Each state change re-reads whether Previous can fire from the new state.
     */
    @Override
    public Observable<Boolean> previousEnabledUpdates() {
        return currentState.map(state -> isPreviousEnabled());
    }

    /**
     * The emitted state itself is ignored. isNextEnabled is read at each emission, so the value
     * reflects the flow at that moment.
     */
    @Override
    public Observable<Boolean> nextEnabledUpdates() {
        return currentState.map(state -> isNextEnabled());
    }

    /**
     * Emits the result of isFinished after each state change.
     */
    @Override
    public Observable<Boolean> finishEnabledUpdates() {
        return currentState.map(state -> isFinished());
    }

    @Override
    public TContext getContext() {
        TContext flowContext = context;
        if (flowContext != null) {
            return flowContext;
        }
        // Throws UninitializedPropertyAccessException naming context. The next line is never
        // reached and only gives Java the return or throw it requires.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public Subject<Integer> getContinueButtonText() {
        return continueButtonTextSubject;
    }

    @Override
    public Subject<Integer> getProgress() {
        return progressSubject;
    }

    @Override
    public void finish() {
        ((AbstractWizardStep) this).stateMachine.fire(WizardTrigger.Finish);
    }

    /**
     * Creates a fresh booking context, configures the booking step transitions and starts the state machine.
     */
    @Override
    public void start() {
        // Mask 134217727 applies every default, so the context starts with null fields, an empty
        // answers map and paymentNeeded set to true. Each call to start replaces any earlier
        // context.
        BookAppointmentContextData contextData = new BookAppointmentContextData(null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, 134217727);
        this.context = (TContext) contextData;
        AbstractWizardStep wizard = (AbstractWizardStep) this;
        Object initialState = wizard.state;
        // Fails with ClassCastException unless this flow is a BookAppointmentFlow, so start serves
        // only that subclass.
        BookAppointmentFlow flow = (BookAppointmentFlow) wizard;
        StateMachineConfig config = new StateMachineConfig<>();
        // BEFORE_YOU_BOOK has no Cancel transition: Next goes to SCHEDULING and Previous leaves
        // through EXIT.
        StateConfiguration beforeYouBookConfig = config.configure(BookAppointmentStep.BEFORE_YOU_BOOK);
        WizardTrigger nextTrigger = WizardTrigger.Next;
        BookAppointmentStep scheduling = BookAppointmentStep.SCHEDULING;
        beforeYouBookConfig.permit(nextTrigger, scheduling);
        WizardTrigger previousTrigger = WizardTrigger.Previous;
        BookAppointmentStep exit = BookAppointmentStep.EXIT;
        beforeYouBookConfig.permit(previousTrigger, exit);
        StateConfiguration schedulingConfig = config.configure(scheduling);
        BookAppointmentStep clinicalInformation = BookAppointmentStep.CLINICAL_INFORMATION;
        schedulingConfig.permit(nextTrigger, clinicalInformation);
        schedulingConfig.permit(previousTrigger, exit);
        WizardTrigger cancelTrigger = WizardTrigger.Cancel;
        BookAppointmentStep cancelStep = BookAppointmentStep.CANCEL;
        schedulingConfig.permit(cancelTrigger, cancelStep);
        StateConfiguration clinicalInformationConfig = config.configure(clinicalInformation);
        clinicalInformationConfig.permit(previousTrigger, scheduling);
        BookAppointmentStep payment = BookAppointmentStep.PAYMENT;
        // Next from CLINICAL_INFORMATION has two guarded targets, PAYMENT and CONFIRMATION.
        // StateCheckCallable guards built over the new context, with the arguments 0 and 1, decide
        // which one fires.
        clinicalInformationConfig.permitIf(nextTrigger, payment, new StateCheckCallable(0, contextData));
        BookAppointmentStep confirmation = BookAppointmentStep.CONFIRMATION;
        clinicalInformationConfig.permitIf(nextTrigger, confirmation, new StateCheckCallable(1, contextData));
        clinicalInformationConfig.permit(cancelTrigger, cancelStep);
        StateConfiguration paymentConfig = config.configure(payment);
        paymentConfig.permit(nextTrigger, confirmation);
        paymentConfig.permit(previousTrigger, clinicalInformation);
        paymentConfig.permit(cancelTrigger, cancelStep);
        // From CONFIRMATION, Finish and Previous both lead to EXIT, while Next goes to RESCHEDULE.
        StateConfiguration confirmationConfig = config.configure(confirmation);
        WizardTrigger finishTrigger = WizardTrigger.Finish;
        confirmationConfig.permit(finishTrigger, exit);
        BookAppointmentStep reschedule = BookAppointmentStep.RESCHEDULE;
        confirmationConfig.permit(nextTrigger, reschedule);
        confirmationConfig.permit(previousTrigger, exit);
        // From RESCHEDULE, Next and Previous both lead to EXIT, and Cancel goes to CANCEL.
        StateConfiguration rescheduleConfig = config.configure(reschedule);
        rescheduleConfig.permit(previousTrigger, exit);
        rescheduleConfig.permit(cancelTrigger, cancelStep);
        rescheduleConfig.permit(nextTrigger, exit);
        // CANCEL is reached from SCHEDULING, CLINICAL_INFORMATION, PAYMENT and RESCHEDULE; Finish
        // from here leaves through EXIT.
        StateConfiguration cancelConfig = config.configure(cancelStep);
        // Going back from CANCEL returns to the step recorded as previous
        InitialStateCallable previousStateSelector = new InitialStateCallable<>(flow);
        cancelConfig.permitDynamic(previousTrigger, previousStateSelector);
        cancelConfig.permit(finishTrigger, exit);
        // The state publisher holds the machine's state, and publishes every transition after the
        // initial state.
        Subject stateSubject = wizard.currentState;
        io.reactivex.subjects.BehaviorSubject previousState = wizard.previousState;
        AbstractWizardStep.StateTransitionListener publisher = new AbstractWizardStep.StateTransitionListener<>(stateSubject, previousState);
        // The listener is passed as both the state accessor and the state mutator, so the machine
        // reads and writes its state through it.
        StateMachine stateMachine = new StateMachine<>(initialState, publisher, publisher, config);
        wizard.stateMachine = stateMachine;
        UnhandledTriggerLogger unhandledTriggerLogger = UnhandledTriggerLogger.INSTANCE;
        // Registered once the machine is stored, so triggers the current step doesn't permit are
        // passed to UnhandledTriggerLogger.
        stateMachine.onUnhandledTrigger(unhandledTriggerLogger);
    }

}
