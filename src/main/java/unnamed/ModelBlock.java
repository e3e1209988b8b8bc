/*
 * The index view model's search text and filter, read as one value.
 */
package unnamed;

public final class ModelBlock implements ActionFunction {
    public final IndexViewModel owner;

    public final byte kind;

    public ModelBlock(IndexViewModel owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return CommonKt.listOf(owner.searchQuery.getValue(), owner.filter.getValue());
    }
}
