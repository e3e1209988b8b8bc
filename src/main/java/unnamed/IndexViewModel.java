/*
 * Holds the index screen's state. Counter data is run through the selected filter, then merged
 * with a stream that re-queries whenever the entries or task_items tables change, and the result
 * is exposed as entriesState. taskItemsState is a second table-observing stream built from the
 * DAO. Both streams share this view model's scope and the same WhileActive(5000L) policy.
 * submitAction runs caller actions as coroutines in that same scope.
 */
package unnamed;

public final class IndexViewModel extends ScopedViewModel {
    public final Repository repository;
    public final StateHandle savedState;

    public final CounterSource counters;
    public final MutableValue searchQuery = States.mutableValueOf("");

    public final MutableValue filter = States.mutableValueOf(EntryFilter.ALL);

    public final StateStream entriesState;
    public final StateStream taskItemsState;

    public IndexViewModel(Repository repository, StateHandle savedState, CounterSource counters) {
        // getClass() on each argument throws NullPointerException before any field is set if that
        // argument is null.
        repository.getClass();
        savedState.getClass();
        counters.getClass();
        this.repository = repository;
        this.savedState = savedState;
        this.counters = counters;
        Stream countsFlow = Streams.fromBlock(new ModelBlock(this, (byte) 21));
        FilterBlock filterBlock = new FilterBlock(null, this);
        TransformFlow filteredFlow = new TransformFlow(filterBlock, countsFlow, EmptyContext.INSTANCE, -2, OverflowPolicy.SUSPEND);
        // The cast assumes the repository's dao is an EntryDaoImpl; any other implementation fails
        // here with ClassCastException.
        EntryDaoImpl dao = (EntryDaoImpl) repository.dao;
        Combined entriesFlow = DbQueries.observeTables(dao.database, new String[]{"entries", "task_items"}, new QueryBlock((byte) 8));
        IndexUiStateCompanion companion = IndexUiState.Companion;
        FunctionRef from = new FunctionRef(3, companion, IndexUiStateCompanion.class, "from",
                "from(Ljava/util/List;Lcom/noxium/cybernotes/data/EntryCounters;)Lcom/noxium/cybernotes/ui/index/IndexUiState;",
                4);
        this.entriesState = FlowOps.stateIn(new Combined(filteredFlow, entriesFlow, from, (byte) 8), ViewModelScopes.scopeOf(this), new WhileActive(5000L), null);
        this.taskItemsState = FlowOps.stateIn(DbQueries.observeTables(dao.database, new String[]{"task_items", "entries"}, new DaoBlock(dao, (byte) 0)), ViewModelScopes.scopeOf(this), new WhileActive(5000L),
                null);
    }

    public final void submitAction(ActionFunction action) {
        CommonKt.launch(ViewModelScopes.scopeOf(this), null, new LaunchBlock((byte) 0, null, action), 3);
    }
}
