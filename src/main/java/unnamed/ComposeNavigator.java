/*
 * Navigator registered under the "composable" key that pushes and pops entries while tracking them
 * in the state's transitionsInProgress set. navigate adds each new entry, plus the entry it
 * covers, to that set before pushing it; finishPop also marks its entry as transitioning.
 * isPopping is false after navigate and true after popBackStack, so observers can tell whether
 * the last call was a pop.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@NavigatorKey("composable")
public final class ComposeNavigator extends NavigatorBase {

    public final MutableValue isPopping = States.mutableValueOf(false);

    public ComposeNavigator() {}

    @Override
    public final Destination createDestination() {
        return new ComposableDestination(this, DefaultContent.INSTANCE);
    }

    @Override
    public final void navigate(List entries, NavigateOptions navOptions) {
        entryLoop:
        for (NavEntry entry : (List<NavEntry>) entries) {
            NavState state = this.state();
            MutableStream backStack = state.flows.backStack;
            entry.getClass();
            MutableStream transitions = state.transitionsInProgress;
            Iterable transitioning = (Iterable) transitions.getValue();
            // skip entries that are already transitioning and already on the back stack
            check:
            {
                // An empty transitioning collection skips the check entirely. Otherwise an entry
                // is skipped only if it is both transitioning and on the back stack, matched by
                // identity.
                if (!(transitioning instanceof Collection) || !((Collection) transitioning).isEmpty()) {
                    Iterator iterator = transitioning.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break check;
                        }
                    } while (iterator.next() != entry);
                    Iterable stacked = (Iterable) backStack.getValue();
                    if (!(stacked instanceof Collection) || !((Collection) stacked).isEmpty()) {
                        for (NavEntry stackedEntry : (Iterable<NavEntry>) stacked) {
                            if (stackedEntry == entry) {
                                continue entryLoop;
                            }
                        }
                    }
                }
            }
            // The current top, if any, is marked transitioning before the push, so the covered
            // entry and the new one are both in the set; e.g. stack [A], navigate to B leaves
            // transitions {A, B} and stack [A, B].
            NavEntry previous = (NavEntry) ListUtils.lastOrNull((List) backStack.getValue());
            if (previous != null) {
                transitions.update(null, SetUtils.plus((Set) transitions.getValue(), previous));
            }
            transitions.update(null, SetUtils.plus((Set) transitions.getValue(), entry));
            state.push(entry);
        }

        this.isPopping.setValue(false);
    }

    @Override
    public final void popBackStack(NavEntry popUpTo, boolean savedState) {
        this.state().popWithTransition(popUpTo, savedState);
        isPopping.setValue(true);
    }

    public final void finishPop(NavEntry entry) {
        NavState state = this.state();
        entry.getClass();
        MutableStream transitions = state.transitionsInProgress;
        transitions.update(null, SetUtils.plus((Set) transitions.getValue(), entry));
        NavHostState controller = state.controllerRef.controller;
        controller.getClass();
        // Entries missing from the controller's backQueue go to Errors.illegalState, and the
        // return keeps their maxLifecycle unchanged.
        if (!controller.backQueue.contains(entry)) {
            Errors.illegalState("Cannot transition entry that is not in the back stack");
            return;
        }
        // Caps the entry at STARTED; updateState then applies the new cap.
        entry.maxLifecycle = LifecycleState.STARTED;
        entry.updateState();
    }

}
