/*
 * The log screen's state: settings, messages and whether it shows. copy keeps each field whose mask bit is set.
 */
package unnamed;

import java.util.List;

public final class ScreenState {
    public final Settings settings;

    public final List<String> messages;

    public final boolean visible;

    public ScreenState(Settings settings, List<String> messages, boolean visible) {
        this.settings = settings;
        this.messages = messages;
        this.visible = visible;
    }

    public static ScreenState copy(ScreenState s, Settings settings, List<String> messages, boolean visible, int mask) {
        return new ScreenState((mask & 1) != 0 ? s.settings : settings, (mask & 2) != 0 ? s.messages : messages,
                (mask & 4) != 0 ? s.visible : visible);
    }
}
