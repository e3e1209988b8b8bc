/*
 * Builds an IndexUiState from the entries and the counters.
 */
package unnamed;

import java.util.List;

public final class IndexUiStateCompanion {
    public IndexUiState from(List entries, EntryCounters counters) {
        return new IndexUiState(entries, counters);
    }
}
