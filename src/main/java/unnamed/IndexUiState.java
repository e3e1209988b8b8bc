/*
 * What the index screen shows: the listed entries and the counters.
 */
package unnamed;

import java.util.List;

public final class IndexUiState {
    public static final IndexUiStateCompanion Companion = new IndexUiStateCompanion();

    public final List<EntryEntity> entries;

    public final EntryCounters counters;

    public IndexUiState(List<EntryEntity> entries, EntryCounters counters) {
        this.entries = entries;
        this.counters = counters;
    }
}
