/*
 * The index entry's back-stack life through the back key, and saved UI state
 * through MultiKeyRegistry (restore, save, refused values and keys).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationAndSavedStateTest {

    @Test
    public void backPopsTheIndexEntryAndFinishes() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavState state = activity.navigator.state();
        List stack = (List) state.flows.backStack.getValue();
        // After setup the back stack is expected to hold only the index entry, matched by the
        // host's back queue.
        assertEquals(1, stack.size());
        NavEntry index = (NavEntry) stack.get(0);
        assertEquals(Arrays.asList(index), activity.navHost.backQueue);

        // The back key is expected to remove the entry from both stacks and finish the activity.
        // The entry stays STARTED and in transitionsInProgress, so it is not yet torn down.
        activity.onBackPressed();
        assertTrue(((Set) state.transitionsInProgress.getValue()).contains(index));
        assertEquals(LifecycleState.STARTED, index.maxLifecycle);
        assertEquals(LifecycleState.STARTED, index.state);
        assertTrue(((List) state.flows.backStack.getValue()).isEmpty());
        assertTrue(activity.navHost.backQueue.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test(expected = IllegalStateException.class)
    public void finishPopOfAnEntryNotOnTheBackStackThrows() {
        ComposeNavigator navigator = Robolectric.buildActivity(HostActivity.class).setup().get().navigator;
        // A fresh entry was never pushed, so popping it is expected to throw
        // IllegalStateException.
        navigator.finishPop(new NavEntry(navigator.createDestination()));
    }

    @Test
    public void searchTextSurvivesSaveAndRestore() {
        ActivityController<HostActivity> first = Robolectric.buildActivity(HostActivity.class).setup();
        first.get().hostView.search.setText("milk");
        Bundle saved = new Bundle();
        // The search text goes through a Bundle into a new activity created with setup(saved).
        first.saveInstanceState(saved);
        HostActivity restored = Robolectric.buildActivity(HostActivity.class).setup(saved).get();
        assertEquals("milk", restored.hostView.search.getText().toString());
    }

    @Test
    public void getValueWalksARestoredListAcrossGroups() {
        // Ten keys, each with a three-item list, form the state the registry starts from.
        HashMap saved = new HashMap();
        for (int i = 0; i < 10; i++) {
            saved.put("k" + i, new ArrayList(Arrays.asList("a" + i, "b" + i, "c" + i)));
        }
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        MultiKeyRegistry registry = new MultiKeyRegistry(saved, activity.registry.validator);
        // Each read of a key is expected to take the next item from the front of its list.
        assertEquals("a3", registry.getValue("k3"));
        assertEquals("b3", registry.getValue("k3"));
        // After two reads only "c3" should remain under k3, with every other key untouched in
        // toMap.
        saved.put("k3", Arrays.asList("c3"));
        assertEquals(saved, registry.toMap());
    }

    @Test
    public void refusedValuesAndBlankKeysAreRejected() {
        MultiKeyRegistry registry = Robolectric.buildActivity(HostActivity.class).setup().get().registry;
        final Object unsavable = new Object();
        ValueProvider provider = new ValueProvider() {
            @Override
            public Object provide() {
                return unsavable;
            }
        };
        registry.register("bad", provider);
        try {
            // A provider value the validator refuses is expected to fail toMap with
            // IllegalArgumentException carrying describeValue's message.
            registry.toMap();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(DbQueries.describeValue(unsavable), e.getMessage());
        }
        try {
            // A key of only whitespace is expected to be refused when registering.
            registry.register(" \t", provider);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
