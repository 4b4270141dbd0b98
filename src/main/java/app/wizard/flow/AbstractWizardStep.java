/*
 * Adds stateless4j-driven navigation to a booking flow: each capability query (next, previous,
 * cancel, finish) asks stateMachine whether the matching WizardTrigger can fire in its current
 * state. The constructor builds the title, continue-button text, progress, current-state and
 * previous-state BehaviorSubjects from defaultsMask and hands the first four to BaseBookingFlow.
 * StateTransitionListener, which can serve as the machine's state accessor and mutator, publishes
 * each transition to the current and previous state subjects. stateMachine must be assigned before
 * any query.
 */
package app.wizard.flow;

import kotlin.jvm.internal.Intrinsics;

import app.booking.flow.BaseBookingFlow;
import app.booking.flow.FlowContext;

import io.reactivex.subjects.Subject;

public abstract class AbstractWizardStep<TState, TContext extends FlowContext> extends BaseBookingFlow<TState, TContext> {
    /**
     * Not set by the constructor; each query method throws UninitializedPropertyAccessException
     * while this is null.
     */
    public com.github.oxo42.stateless4j.StateMachine<TState, WizardTrigger> stateMachine;
    /**
     * Starts at initialState when bit 128 is set and, being a BehaviorSubject, replays its latest
     * value to new subscribers.
     */
    public final io.reactivex.subjects.BehaviorSubject<TState> previousState;

    public AbstractWizardStep(TState initialState, int initialTitleResId, int initialContinueButtonTextResId, Subject titleSubject,
                              Subject continueButtonTextSubject, Subject progressSubject, Subject currentState, io.reactivex.subjects.BehaviorSubject previousState,
                              int defaultsMask) {
        // All five subjects are built by createSubjects from initialState, the two resource ids
        // and defaultsMask, then split between the superclass and previousState.
        this(initialState, initialTitleResId, initialContinueButtonTextResId,
                createSubjects(initialState, initialTitleResId, initialContinueButtonTextResId, defaultsMask));
    }

    private AbstractWizardStep(TState initialState, int initialTitleResId, int initialContinueButtonTextResId,
                               io.reactivex.subjects.BehaviorSubject[] subjects) {
        super(initialState, initialTitleResId, initialContinueButtonTextResId, subjects[0], subjects[1], subjects[2], subjects[3]);
        this.previousState = subjects[4];
    }

    // Subjects whose bit is not set in defaultsMask stay null and fail the checks below.
    private static io.reactivex.subjects.BehaviorSubject[] createSubjects(Object initialState, int initialTitleResId, int initialContinueButtonTextResId,
                                             int defaultsMask) {
        // Bits 8, 16, 32, 64 and 128 create the title, continue-text, progress, current-state and
        // previous-state subjects, seeded with initialTitleResId, initialContinueButtonTextResId,
        // 0, initialState and initialState. Example: mask 248 is 8+16+32+64+128, so all five exist
        // and every check passes; mask 120 leaves previousState null and the last check throws.
        io.reactivex.subjects.BehaviorSubject previousState = null;
        io.reactivex.subjects.BehaviorSubject titleSubject;
        if ((defaultsMask & 8) != 0) {
            titleSubject = io.reactivex.subjects.BehaviorSubject.createDefault(initialTitleResId);
            Intrinsics.checkExpressionValueIsNotNull(titleSubject, "BehaviorSubject.createDefault(initialTitleResId)");
        } else {
            titleSubject = null;
        }
        io.reactivex.subjects.BehaviorSubject continueButtonTextSubject;
        if ((defaultsMask & 16) != 0) {
            continueButtonTextSubject = io.reactivex.subjects.BehaviorSubject.createDefault(initialContinueButtonTextResId);
            Intrinsics.checkExpressionValueIsNotNull(continueButtonTextSubject, "BehaviorSubject.createDe\u2026lContinueButtonTextResId)");
        } else {
            continueButtonTextSubject = null;
        }
        io.reactivex.subjects.BehaviorSubject progressSubject;
        if ((defaultsMask & 32) != 0) {
            progressSubject = io.reactivex.subjects.BehaviorSubject.createDefault(0);
            Intrinsics.checkExpressionValueIsNotNull(progressSubject, "BehaviorSubject.createDefault(0)");
        } else {
            progressSubject = null;
        }
        io.reactivex.subjects.BehaviorSubject currentState;
        if ((defaultsMask & 64) != 0) {
            currentState = io.reactivex.subjects.BehaviorSubject.createDefault(initialState);
            Intrinsics.checkExpressionValueIsNotNull(currentState, "BehaviorSubject.createDefault(initialState)");
        } else {
            currentState = null;
        }
        if ((defaultsMask & 128) != 0) {
            previousState = io.reactivex.subjects.BehaviorSubject.createDefault(initialState);
            Intrinsics.checkExpressionValueIsNotNull(previousState, "BehaviorSubject.createDefault(initialState)");
        }
        Intrinsics.checkParameterIsNotNull(initialState, "initialState");
        Intrinsics.checkParameterIsNotNull(titleSubject, "titleSubject");
        Intrinsics.checkParameterIsNotNull(continueButtonTextSubject, "continueButtonTextSubject");
        Intrinsics.checkParameterIsNotNull(progressSubject, "progressSubject");
        Intrinsics.checkParameterIsNotNull(currentState, "currentState");
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        // The private constructor depends on this order: title, continue text, progress, current
        // state, previous state.
        return new io.reactivex.subjects.BehaviorSubject[]{titleSubject, continueButtonTextSubject, progressSubject, currentState, previousState};
    }

    @Override
    public boolean isCancellable() {
        com.github.oxo42.stateless4j.StateMachine<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.canFire(WizardTrigger.Cancel);
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        throw null;
    }

    @Override
    public boolean isPreviousEnabled() {
        com.github.oxo42.stateless4j.StateMachine<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.canFire(WizardTrigger.Previous);
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        throw null;
    }

    @Override
    public boolean isFinished() {
        com.github.oxo42.stateless4j.StateMachine<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.canFire(WizardTrigger.Finish);
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        throw null;
    }

    @Override
    public boolean isNextEnabled() {
        com.github.oxo42.stateless4j.StateMachine<TState, WizardTrigger> machine = this.stateMachine;
        if (machine != null) {
            return machine.canFire(WizardTrigger.Next);
        }
        Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        throw null;
    }

    /**
     * Keeps the machine's state in its own field: call returns it and doIt replaces it, pushing
     * every change after the first to the current and previous subjects. stateless4j can use such
     * a pair as external state storage.
     */
    public static final class StateTransitionListener<TState> implements com.github.oxo42.stateless4j.delegates.Func<TState>,
            com.github.oxo42.stateless4j.delegates.Action1<TState> {

        public final Subject<TState> currentState;
        public final Subject<TState> previousState;
        private TState state;

        public StateTransitionListener(Subject<TState> currentState, Subject<TState> previousState) {
            Intrinsics.checkParameterIsNotNull(currentState, "currentState");
            Intrinsics.checkParameterIsNotNull(previousState, "previousState");
            this.currentState = currentState;
            this.previousState = previousState;
        }

        @Override
        public TState call() {
            return state;
        }

        // The machine's first state is only recorded; every later state is published as a transition.
        @Override
        public void doIt(TState destination) {
            // Example: doIt(A) only records A; doIt(B) then publishes B as current and A as
            // previous; a further doIt(B) publishes B and B.
            TState source = state;
            state = destination;
            if (source != null) {
                a(null, source, destination);
            }
        }

        public void a(Object trigger, Object source, Object destination) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(destination, "destination");
            // Current is emitted before previous: on a move from B to C, currentState subscribers
            // run while previousState still holds A.
            currentState.onNext((TState) destination);
            previousState.onNext((TState) source);
        }

        public void trigger(Object trigger) {
            // Nothing to do when a trigger fires.
        }
    }
}
