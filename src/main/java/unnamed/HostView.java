/*
 * The root view, standing in for the Compose host view: it holds the index screen (a search box
 * bound to the search text, a button that shows the filter and moves it to the next one, and the
 * list text made from the view model's two state streams) and maps screen offsets to its own.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The ActionFunction it implements is the collector handed to both state streams; TextWatcher
 * serves the search box and OnClickListener the filter button.
 */
public final class HostView extends FrameLayout implements ActionFunction, TextWatcher, View.OnClickListener {
    public IndexViewModel model;

    public EditText search;

    public Button filterButton;

    public TextView list;

    public HostView(Context context) {
        super(context);
    }

    public void show(IndexViewModel model) {
        this.model = model;
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        search = new EditText(getContext());
        // The text is set before the watcher is added, so this first setText does not write back
        // into searchQuery.
        search.setText((String) model.searchQuery.getValue());
        search.addTextChangedListener(this);
        filterButton = new Button(getContext());
        filterButton.setText(((EntryFilter) model.filter.getValue()).name());
        filterButton.setOnClickListener(this);
        list = new TextView(getContext());
        column.addView(search);
        column.addView(filterButton);
        column.addView(list);
        addView(column);
        // The same collector on both streams: apply ignores its argument and rereads both values,
        // so a change to either rebuilds the whole list text.
        model.entriesState.collect(this);
        model.taskItemsState.collect(this);
    }

    /**
     * Shows the counters, then each entry's title, a task list's items under it.
     */
    @Override
    public Object apply(Object changed) {
        // Either value may be null until its stream produces one: no state leaves the text empty,
        // and no rows shows titles without items.
        IndexUiState state = (IndexUiState) model.entriesState.value;
        List<EntryWithItems> rows = (List<EntryWithItems>) model.taskItemsState.value;
        StringBuilder text = new StringBuilder();
        if (state != null) {
            EntryCounters counters = state.counters;
            text.append(counters.notes).append(" notes, ").append(counters.tasksDone).append(" of ").append(counters.tasksTotal).append(" tasks done");
            // rowKey's result, unboxed to long, is compared with each entry id; every entry scans
            // all rows, so the work is entries times rows.
            MultiFunction rowKey = new MultiFunction((byte) 22);
            MultiFunction render = new MultiFunction((byte) 5);
            for (EntryEntity entry : state.entries) {
                // Titles follow state.entries order and items follow each row's order, giving for
                // example "2 notes, 1 of 2 tasks done\nIdeas\nToday\n  [x] milk\n  [ ]
                // call\nShopping".
                text.append('\n').append(entry.title);
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    if ((Long) rowKey.apply(rows.get(i)) == entry.id) {
                        for (TaskItem item : rows.get(i).items) {
                            text.append("\n  ").append(render.apply(item));
                        }
                    }
                }
            }
        }
        list.setText(text);
        return null;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Each edit sets searchQuery, which the view model turns into a new query.
        model.searchQuery.setValue(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public void onClick(View button) {
        EntryFilter[] filters = EntryFilter.values();
        // The next ordinal modulo the three filters cycles ALL to NOTES to TASKS and back to ALL.
        EntryFilter next = filters[(((EntryFilter) model.filter.getValue()).ordinal() + 1) % filters.length];
        model.filter.setValue(next);
        filterButton.setText(next.name());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes this view as collector on both streams, so they stop calling apply once it has
        // left the window.
        model.entriesState.remove(this);
        model.taskItemsState.remove(this);
    }

    /**
     * The packed value holds x's float bits in the high 32 bits and y's in the low 32; the result
     * is packed the same way.
     */
    public long screenToLocal(long packed) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float x = Float.intBitsToFloat((int) (packed >>> 32)) - location[0];
        float y = Float.intBitsToFloat((int) packed) - location[1];
        // Masking y keeps its sign bit from filling the high half: screen point (15.5, 30) on a
        // view at (10, 20) gives (5.5, 10).
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
