package app.wizard.flow;

import a0.m.c.h;

import app.booking.flow.BaseBookingFlow;
import app.booking.flow.FlowContext;

import y.b.d0.d;

/**
 * Wizard flow whose can*() checks ask stateMachine whether a WizardTrigger is allowed from the
 * current state.
 */
public abstract class AbstractWizardStep<TState, TContext extends FlowContext> extends BaseBookingFlow<TState, TContext> {
    /**
     * Public and not set by either constructor. It must be assigned before any can*() call.
     */
    public g.f.a.a.c<TState, WizardTrigger> stateMachine;
    public final y.b.d0.a<TState> previousState;

    /**
     * The subjects and previousState passed here are not used. createSubjects builds all five from
     * defaultsMask instead.
     */
    public AbstractWizardStep(TState initialState, int initialTitleResId, int initialContinueButtonTextResId, d titleSubject,
                              d continueButtonTextSubject, d progressSubject, d currentState, y.b.d0.a previousState,
                              int defaultsMask) {
        this(initialState, initialTitleResId, initialContinueButtonTextResId,
                createSubjects(initialState, initialTitleResId, initialContinueButtonTextResId, defaultsMask));
    }

    private AbstractWizardStep(TState initialState, int initialTitleResId, int initialContinueButtonTextResId,
                               y.b.d0.a[] subjects) {
        // Array order is title, continue text, progress, current state, previous state. This
        // matches the super parameters and index 4 below.
        super(initialState, initialTitleResId, initialContinueButtonTextResId, subjects[0], subjects[1], subjects[2], subjects[3]);
        this.previousState = subjects[4];
    }

    // Subjects whose bit is not set in defaultsMask stay null and fail the checks below.
    private static y.b.d0.a[] createSubjects(Object initialState, int initialTitleResId, int initialContinueButtonTextResId,
                                             int defaultsMask) {
        // Bits 8, 16, 32, 64 and 128 select the five subjects, so mask 248 builds all of them.
        // Bits 1, 2 and 4 have no effect here.
        y.b.d0.a previousState = null;
        y.b.d0.a titleSubject;
        if ((defaultsMask & 8) != 0) {
            titleSubject = y.b.d0.a.H(initialTitleResId);
            h.d(titleSubject, "BehaviorSubject.createDefault(initialTitleResId)");
        } else {
            titleSubject = null;
        }
        y.b.d0.a continueButtonTextSubject;
        if ((defaultsMask & 16) != 0) {
            continueButtonTextSubject = y.b.d0.a.H(initialContinueButtonTextResId);
            h.d(continueButtonTextSubject, "BehaviorSubject.createDe\u2026lContinueButtonTextResId)");
        } else {
            continueButtonTextSubject = null;
        }
        y.b.d0.a progressSubject;
        if ((defaultsMask & 32) != 0) {
            // Progress always starts at 0, whatever the initial state.
            progressSubject = y.b.d0.a.H(0);
            h.d(progressSubject, "BehaviorSubject.createDefault(0)");
        } else {
            progressSubject = null;
        }
        y.b.d0.a currentState;
        if ((defaultsMask & 64) != 0) {
            currentState = y.b.d0.a.H(initialState);
            h.d(currentState, "BehaviorSubject.createDefault(initialState)");
        } else {
            currentState = null;
        }
        if ((defaultsMask & 128) != 0) {
            // Previous starts equal to current, both holding initialState until the first
            // transition.
            previousState = y.b.d0.a.H(initialState);
            h.d(previousState, "BehaviorSubject.createDefault(initialState)");
        }
        h.e(initialState, "initialState");
        h.e(titleSubject, "titleSubject");
        h.e(continueButtonTextSubject, "continueButtonTextSubject");
        h.e(progressSubject, "progressSubject");
        h.e(currentState, "currentState");
        h.e(previousState, "previousState");
        return new y.b.d0.a[]{titleSubject, continueButtonTextSubject, progressSubject, currentState, previousState};
    }

    @Override
    public boolean canCancel() {
        g.f.a.a.c<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.a(WizardTrigger.Cancel);
        }
        // Without stateMachine the method never returns normally. At the latest, throw null raises
        // a NullPointerException.
        h.k("stateMachine");
        throw null;
    }

    @Override
    public boolean canGoPrevious() {
        g.f.a.a.c<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.a(WizardTrigger.Previous);
        }
        h.k("stateMachine");
        throw null;
    }

    @Override
    public boolean canFinish() {
        g.f.a.a.c<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.a(WizardTrigger.Finish);
        }
        h.k("stateMachine");
        throw null;
    }

    @Override
    public boolean canGoNext() {
        g.f.a.a.c<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.a(WizardTrigger.Next);
        }
        h.k("stateMachine");
        throw null;
    }

    /**
     * Keeps currentState and previousState in step with the machine's transitions.
     */
    public static final class StateTransitionListener<TState> implements g.f.a.a.h.h {

        public final d<TState> currentState;
        public final d<TState> previousState;

        public StateTransitionListener(d<TState> currentState, d<TState> previousState) {
            h.e(currentState, "currentState");
            h.e(previousState, "previousState");
            this.currentState = currentState;
            this.previousState = previousState;
        }

        @Override
        public void a(Object trigger, Object source, Object destination) {
            // The trigger is neither checked nor used. Only source and destination are recorded.
            h.e(source, "source");
            h.e(destination, "destination");
            // Destination goes to currentState before source goes to previousState. Anything
            // reacting to the first still sees the older previous value.
            currentState.b((TState) destination);
            previousState.b((TState) source);
        }

        @Override
        public void trigger(Object trigger) {
            // Nothing to do when a trigger fires.
        }
    }
}
