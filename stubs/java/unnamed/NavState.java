/*
 * Stand-in for Navigation's NavigatorState: one navigator's back stack and transitioning entries,
 * kept in step with its controller's backQueue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class NavState {
    public final Flows flows = new Flows();

    public final MutableStream transitionsInProgress = new MutableStream(new LinkedHashSet());

    public final ControllerRef controllerRef;

    public NavState(NavHostState controller) {
        controllerRef = new ControllerRef(controller);
    }

    public void push(NavEntry entry) {
        ArrayList stack = new ArrayList((List) flows.backStack.getValue());
        stack.add(entry);
        flows.backStack.update(null, stack);
        controllerRef.controller.backQueue.add(entry);
    }

    /* Marks popUpTo transitioning and drops it and every entry above it. */
    public void popWithTransition(NavEntry popUpTo, boolean savedState) {
        transitionsInProgress.update(null, SetUtils.plus((java.util.Set) transitionsInProgress.getValue(), popUpTo));
        List stack = (List) flows.backStack.getValue();
        // An entry not on the stack makes indexOf give -1 and subList throw, whereas Navigation's
        // takeWhile keeps the whole stack.
        flows.backStack.update(null, new ArrayList(stack.subList(0, stack.indexOf(popUpTo))));
        List queue = controllerRef.controller.backQueue;
        queue.subList(queue.indexOf(popUpTo), queue.size()).clear();
    }

    public static final class Flows {
        public final MutableStream backStack = new MutableStream(new ArrayList());
    }

    public static final class ControllerRef {
        public final NavHostState controller;

        public ControllerRef(NavHostState controller) {
            this.controller = controller;
        }
    }
}
