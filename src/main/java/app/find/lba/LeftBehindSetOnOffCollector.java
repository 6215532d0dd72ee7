/*
 * Coroutine bodies for the view model's on/off updates, chosen by kind. Each body writes a new
 * LeftBehindAlertUiState into uiStateFlow with a compare-and-set retry loop: kinds 0 and 1 store
 * successAction through the copy call, the default kind stores its negation, and kind 0 also logs
 * the flag. invoke builds a fresh instance of the same kind through create and runs its body once.
 */
package app.find.lba;

import flow.MutableStateFlow;

import dispatch.CoroutineScope;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import continuations.ContinuationImpl;
import functions.Function2;

import core.Unit;

import app.attrs.SdkUtils;
import app.log.Logger2;
import app.find.repository.LocationLogger;

public final class LeftBehindSetOnOffCollector extends ContinuationImpl implements Function2 {
    /**
     * Selects the body in invokeSuspend; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final LeftBehindAlertMainViewModel viewModel;
    /**
     * Written into the new state by kinds 0 and 1 and negated by the default kind.
     */
    public final boolean successAction;

    public LeftBehindSetOnOffCollector(LeftBehindAlertMainViewModel leftBehindAlertMainViewModel, boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = leftBehindAlertMainViewModel;
        this.successAction = z;
    }

    /**
     * Ignores obj; the new instance keeps this one's view model, flag and kind.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new LeftBehindSetOnOffCollector(this.viewModel, this.successAction, continuation, 0);
            case 1:
                return new LeftBehindSetOnOffCollector(this.viewModel, this.successAction, continuation, 1);
            default:
                return new LeftBehindSetOnOffCollector(this.viewModel, this.successAction, continuation, 2);
        }
    }

    /**
     * Runs the new instance's body at once and returns Unit, whatever the body returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LeftBehindSetOnOffCollector leftBehindSetOnOffCollector = (LeftBehindSetOnOffCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                leftBehindSetOnOffCollector.invokeSuspend(unit);
                return unit;
            case 1:
                LeftBehindSetOnOffCollector leftBehindSetOnOffCollector2 = (LeftBehindSetOnOffCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                leftBehindSetOnOffCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                LeftBehindSetOnOffCollector leftBehindSetOnOffCollector3 = (LeftBehindSetOnOffCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                leftBehindSetOnOffCollector3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean successAction = this.successAction;
        LeftBehindAlertMainViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Checks the resume value through throwIfFailed before the state is touched.
                    SdkUtils.throwIfFailed(obj);
                    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                    Object expected;
                    // The new state is copied from viewModel.uiState.state with false,
                    // successAction and 5, not from expected; the loop only retries when
                    // uiStateFlow changed between getValue and compareAndSet, and then it reads
                    // again and builds the copy anew.
                    do {
                        expected = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(expected, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) viewModel.uiState.state.getValue(), false, successAction, 5)));
                    Logger2 logger = Logger2.INSTANCE;
                    // Logs the flag under the setLeftBehindAlertOnOff tag only for kind 0; kind 1
                    // writes the same state without logging.
                    LocationLogger.logFlag("Success : ", "LeftBehindAlertMainViewModel", "setLeftBehindAlertOnOff", successAction);
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Same check as kind 0 before the state is written.
                    SdkUtils.throwIfFailed(obj);
                    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                    Object expected;
                    do {
                        expected = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(expected, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) viewModel.uiState.state.getValue(), false, successAction, 5)));
                    return unit;
                }
            default:
                {
                    // Puts the switch back to the opposite state.
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Same check as the other kinds before the state is written.
                    SdkUtils.throwIfFailed(obj);
                    MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                    Object expected;
                    do {
                        expected = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(expected, LeftBehindAlertUiState.copy((LeftBehindAlertUiState) viewModel.uiState.state.getValue(), false, !successAction, 5)));
                    return unit;
                }
        }
    }
}
