/*
 * Turns a search text and filter into the DAO's stream of the entries they select.
 */
package unnamed;

import java.util.List;

public final class FilterBlock implements ActionFunction {
    public final IndexViewModel owner;

    public FilterBlock(Object continuation, IndexViewModel owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        List searchAndFilter = (List) input;
        return owner.repository.dao.entries((String) searchAndFilter.get(0), (EntryFilter) searchAndFilter.get(1));
    }
}
