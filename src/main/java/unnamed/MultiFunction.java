/*
 * Dispatches on the kind byte fixed at construction and runs one of many small, unrelated
 * functions over the single argument of apply. The functions include value unwrapping,
 * note/task-list conversion, task line parsing, two database queries, path canonicalisation,
 * listener broadcast, semantics labelling, screen state toggles and single-character tests. Some
 * kinds build further instances of this class and pass them to sequence helpers, so one apply call
 * can fan out into others. Kinds 26 and above share a boolean result held in i, and every
 * throwable leaves apply unchanged through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MultiFunction implements ActionFunction {
   /**
    * Kinds 0 to 28 have their own branch; any other value reaches the default, which tests the
    * input character for ':'.
    */
   public final byte kind;

   /**
    * The argument is ignored: instances built this way always run kind 14.
    */
   public MultiFunction(int unused) {
      this.kind = 14;
   }

   @Override
   public final Object apply(Object input) {
      try {
         byte kind = this.kind;
         // Stays null unless the conversion in kind 3 succeeds, so an unknown entry type returns
         // null if unexpectedBranch returns normally.
         EntryState result = null;
         // Serves as the loop index in kind 15 and as the 0/1 flag for the character tests that
         // break out to the final return.
         int i = 0;
         switch (kind) {
            case 0: {
               ValueHolder holder = (ValueHolder) input;
               return holder.value;
            }
            case 1: {
               ValueHolder holder = (ValueHolder) input;
               return holder.value;
            }
            case 2:
               return (Long) input;
            case 3: {
               // Turns a note into a task list and a task list back into a note.
               EntryState entry = (EntryState) input;
               LinePattern pattern = TaskPatterns.TASK_LINE;
               EntryContent content = entry.content();
               // Ordinal 1 is treated as a task list and joined into a note; ordinal 0 is split
               // into tasks; any other ordinal is rejected.
               int ordinal = content.type.ordinal();
               EntryContent converted;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     Errors.unexpectedBranch();
                     return result;
                  }
                  // Each task is rendered by kind 5 and the results are joined with newlines, e.g.
                  // a done "milk" and an open "eggs" give "[x] milk\n[ ] eggs".
                  String text = CollectionUtils.joinToString(content.tasks, "\n", null, null, new MultiFunction((byte) 5), 30);
                  converted = new EntryContent(EntryType.NOTE, content.title, text, null, 8);
               } else {
                  // Text becomes tasks in three steps: the text is split into lines, each line is
                  // parsed by kind 6, and items dropped by the kind 7 test are removed before the
                  // list is collected.
                  StringSequence lines = new StringSequence(content.text, (byte) 2);
                  MultiFunction parse = new MultiFunction((byte) 6);
                  MappedSequence items = new MappedSequence(lines, parse, (byte) 1);
                  MultiFunction notBlank = new MultiFunction((byte) 7);
                  List tasks = SequenceUtils.toList(new FilteredSequence(items, true, notBlank));
                  converted = new EntryContent(EntryType.TASKS, content.title, null, tasks, 4);
               }
               result = ValueFactory.entryState(converted);
               return result;
            }
            case 4:
               return UnitValue.INSTANCE;
            case 5: {
               TaskItem item = (TaskItem) input;
               // Example: a done task with text "call" yields "[x] call", an open one "[ ] call".
               String prefix = item.done ? "[x] " : "[ ] ";
               return prefix + item.text;
            }
            case 6: {
               // Parses one line of text into a task item.
               String line = (String) input;
               PatternMatch match = TaskPatterns.TASK_LINE.match(line);
               TaskItem item;
               // A line that does not match the pattern is kept whole as an open task.
               if (match == null) {
                  item = new TaskItem(line, false);
               } else {
                  // The groups object is created on first use and stored back on the match.
                  MatchGroups groups = match.groups;
                  if (groups == null) {
                     groups = new MatchGroups(match);
                     match.groups = groups;
                  }
                  String text = groups.get(2);
                  // The item counts as done when group 1 holds anything other than whitespace, and
                  // group 2 supplies its text.
                  boolean done = !StringChecks.isBlank(groups.get(1));
                  item = new TaskItem(text, done);
               }
               return item;
            }
            case 7: {
               TaskItem item = (TaskItem) input;
               return !StringChecks.isBlank(item.text);
            }
            case 8: {
               DbConnection connection = (DbConnection) input;
               // Returns one row of three counts, each ignoring archived and deleted entries:
               // notes, done task items and all task items.
               DbStatement statement = connection.prepare("\n        SELECT\n            (SELECT COUNT(*) FROM entries\n                WHERE type = 'NOTE' AND archived = 0 AND deletedAt IS NULL) AS notes,\n            (SELECT COUNT(*) FROM task_items JOIN entries ON entries.id = task_items.entryId\n                WHERE entries.archived = 0 AND entries.deletedAt IS NULL AND task_items.done = 1) AS tasksDone,\n            (SELECT COUNT(*) FROM task_items JOIN entries ON entries.id = task_items.entryId\n                WHERE entries.archived = 0 AND entries.deletedAt IS NULL) AS tasksTotal\n        ");
               try {
                  // A false step means no row came back, and that is reported as an error, not as
                  // zero counts.
                  if (!statement.step()) {
                     throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.cybernotes.`data`.EntryCounters'.");
                  }
                  // The columns are read as long and narrowed to int.
                  int notes = (int) statement.getLong(0);
                  int tasksDone = (int) statement.getLong(1);
                  int tasksTotal = (int) statement.getLong(2);
                  return new EntryCounters(notes, tasksDone, tasksTotal);
               } finally {
                  // Runs on every path, including the empty-result exception.
                  statement.close();
               }
            }
            case 9: {
               DbConnection connection = (DbConnection) input;
               // Permanently removes every entry that has a deletedAt value, i.e. entries already
               // marked deleted.
               DbStatement statement = connection.prepare("DELETE FROM entries WHERE deletedAt IS NOT NULL");
               int changes;
               try {
                  statement.step();
                  // The change count is read while the statement is still open, right after the
                  // delete ran.
                  changes = DbUtils.changeCount(connection);
               } finally {
                  statement.close();
               }
               return changes;
            }
            case 10: {
               File file = (File) input;
               // Canonicalisation resolves "." and ".." and symbolic links, and can throw
               // IOException, which passes out through the catch below.
               String absolutePath = file.getCanonicalFile().getAbsolutePath();
               return new CanonicalPath(absolutePath);
            }
            case 11:
               return input;
            case 12:
               return UnitValue.INSTANCE;
            case 13:
               return UnitValue.INSTANCE;
            case 14:
               // Kind 14 reaches this branch from the int constructor.
               return ((ValueProvider) input).provide();
            case 15:
               // Passes the value on to every registered listener.
               synchronized (Observers.LOCK) {
                  List listeners = Observers.LISTENERS;
                  int size = listeners.size();
                  for (; i < size; i++) {
                     ((ActionFunction) listeners.get(i)).apply(input);
                  }
               }
               return UnitValue.INSTANCE;
            case 16:
               return Boolean.TRUE;
            case 17:
               return UnitValue.INSTANCE;
            case 18: {
               SemanticsReceiver receiver = (SemanticsReceiver) input;
               Semantics.setLabel(receiver, TextFormat.format("TERMINAL_LOG // OPERATIONS"));
               receiver.set(SemanticsKeys.FLAG, UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
            case 19:
               return UnitValue.INSTANCE;
            case 20: {
               SemanticsReceiver receiver = (SemanticsReceiver) input;
               Semantics.setLabel(receiver, "Earlier messages above");
               return UnitValue.INSTANCE;
            }
            case 21:
               return UnitValue.INSTANCE;
            case 22: {
               EntryWithItems row = (EntryWithItems) input;
               return row.entry.id;
            }
            case 23: {
               ScreenState state = (ScreenState) input;
               // Flips visible and copies the rest of the state.
               return ScreenState.copy(state, null, null, !state.visible, 3);
            }
            case 24: {
               // Switches the mode off, or back to the last mode when it is off.
               ScreenState state = (ScreenState) input;
               Settings settings = state.settings;
               Mode mode = settings.mode;
               Mode off = Mode.OFF;
               // Example: a current mode other than OFF becomes OFF, while OFF is replaced by
               // settings.lastMode.
               return ScreenState.copy(state, Settings.copy(settings, null, null, 0, false, false, mode == off ? settings.lastMode : off, null, false, 223),
                     null, false, 6);
            }
            case 25: {
               long packed = ValueFactory.packedValue(Measure.DEFAULT);
               return new PackedValue(packed);
            }
            case 26:
               // Kinds 26 and 27 both test for '-'; kind 28 accepts 'T' or 't'.
               if (((Character) input).charValue() == '-') {
                  i = 1;
               }
               break;
            case 27:
               if (((Character) input).charValue() == '-') {
                  i = 1;
               }
               break;
            case 28: {
               char charValue = (Character) input;
               if (charValue != 'T' && charValue != 't') {
                  break;
               }
               i = 1;
               break;
            }
            default:
               if (((Character) input).charValue() == ':') {
                  i = 1;
               }
               break;
         }
         // Only the character tests get here, as true when their character matched.
         return i != 0;
      } catch (Throwable thrown) {
         // Rethrows the original throwable, so checked exceptions such as IOException reach the
         // caller unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public MultiFunction(byte kind) {
      this.kind = kind;
   }

   /**
    * The source is ignored; kind 16 always returns Boolean.TRUE.
    */
   public MultiFunction(FilterSource source) {
      this.kind = 16;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original throwable is thrown as-is; the RuntimeException
      // return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
