/*
 * The program's activity. It dispatches its lifecycle to the two ActivityLifecycleObservers, keeps
 * its view models in a store that survives a configuration change, shows the index screen in a
 * HostView, reports its first draw, starts the profile install, navigates to the index destination
 * (the back key pops it and finishes), and saves the search text through a MultiKeyRegistry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ActionFunction it implements is the validator given to the MultiKeyRegistry in onCreate.
 */
public final class HostActivity extends Activity implements LifecycleSource, ActionFunction {
    public static final class ContextHolder {
        public Context context;
    }

    /**
     * The view models by key; clear clears each of them.
     */
    public static final class Store extends HashMap<String, ScopedViewModel> {
        @Override
        public void clear() {
            for (ScopedViewModel model : values()) {
                model.clear();
            }
            super.clear();
        }
    }

    public final ContextHolder contextHolder = new ContextHolder();

    /**
     * dispatch calls these in list order, so observers added after onCreate get each event after
     * the two built here.
     */
    public final ArrayList<EventObserver> observers = new ArrayList<>();

    public final NavHostState navHost = new NavHostState();

    public final ComposeNavigator navigator = new ComposeNavigator();

    public Store store;

    public IndexViewModel viewModel;

    public MultiKeyRegistry registry;

    public HostView hostView;

    public DrawReporter drawReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextHolder.context = this;
        observers.add(new ActivityLifecycleObserver(this, (byte) 0));
        observers.add(new ActivityLifecycleObserver(this, (byte) 1));
        // Holds the store that onRetainNonConfigurationInstance returned before a configuration
        // change; on a first start it is null and a new store is made.
        store = (Store) getLastNonConfigurationInstance();
        if (store == null) {
            store = new Store();
        }
        // Reusing the model stored under "index" keeps its repository, database and scope across a
        // recreate instead of building new ones.
        viewModel = (IndexViewModel) store.get("index");
        if (viewModel == null) {
            // The application context keeps the database opener from holding this activity.
            NotesDatabase database = new NotesDatabase(getApplicationContext());
            viewModel = new IndexViewModel(new Repository(new EntryDaoImpl(database)), new StateHandle(), new CounterSource());
            store.put("index", viewModel);
        }
        // Reads back the map that onSaveInstanceState wrote under "registry", null on a first
        // start; this activity is passed as the validator.
        registry = new MultiKeyRegistry(savedInstanceState == null ? null : (Map) savedInstanceState.getSerializable("registry"), this);
        // The restored text goes into searchQuery before HostView.show runs, so the search box
        // starts with it.
        String search = (String) registry.getValue("search");
        if (search != null) {
            viewModel.searchQuery.setValue(search);
        }
        registry.register("search", viewModel.searchQuery);
        hostView = new HostView(this);
        hostView.show(viewModel);
        setContentView(hostView);
        drawReporter = new DrawReporter(this);
        getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(drawReporter);
        // run is called directly, so the task with kind 0 executes on this thread within onCreate.
        new BackgroundTask(getApplicationContext(), (byte) 0).run();
        navHost.addNavigator(navigator);
        // Pushes the index destination; onBackPressed pops it from the navigator's back stack.
        navHost.navigate("composable", "index");
    }

    public Store viewModelStore() {
        return store;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return store;
    }

    /**
     * The registry's validator: whether a Bundle can hold the value.
     */
    @Override
    public Object apply(Object value) {
        // A String passes, as a CharSequence; the result is a Boolean boxed as Object.
        return value instanceof Serializable || value instanceof Parcelable || value instanceof CharSequence;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key that onCreate reads back.
        outState.putSerializable("registry", (Serializable) registry.toMap());
    }

    @Override
    public void onBackPressed() {
        // With only the index destination on the stack, one back press pops it and, the stack now
        // empty, finishes; with an empty stack, top is null and the activity finishes at once.
        List backStack = (List) navigator.state().flows.backStack.getValue();
        NavEntry top = (NavEntry) ListUtils.lastOrNull(backStack);
        if (top != null) {
            navigator.finishPop(top);
            navigator.popBackStack(top, false);
        }
        if (((List) navigator.state().flows.backStack.getValue()).isEmpty()) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Observers get ON_STOP before the framework's own onStop runs; onDestroy keeps the same
        // order.
        dispatch(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    public void dispatch(LifecycleEvent event) {
        for (EventObserver observer : observers) {
            observer.onStateChanged(this, event);
        }
    }
}
