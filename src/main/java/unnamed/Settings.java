/*
 * The log screen's settings. copy keeps each field whose mask bit is set (bit i for value parameter i).
 */
package unnamed;

public final class Settings {
    public final String theme;

    public final String font;

    public final int textSize;

    public final boolean wrap;

    public final boolean timestamps;

    public final Mode mode;

    public final Mode lastMode;

    public final boolean sound;

    public Settings(String theme, String font, int textSize, boolean wrap, boolean timestamps, Mode mode,
                    Mode lastMode, boolean sound) {
        this.theme = theme;
        this.font = font;
        this.textSize = textSize;
        this.wrap = wrap;
        this.timestamps = timestamps;
        this.mode = mode;
        this.lastMode = lastMode;
        this.sound = sound;
    }

    /**
     * A set bit keeps s's field and a clear bit takes the argument, in parameter order: 1 theme, 2
     * font, 4 textSize, 8 wrap, 16 timestamps, 32 mode, 64 lastMode, 128 sound.
     */
    public static Settings copy(Settings s, String theme, String font, int textSize, boolean wrap,
                                boolean timestamps, Mode mode, Mode lastMode, boolean sound, int mask) {
        // For example, mask 254 keeps every field but theme, so only theme comes from the
        // arguments; mask 255 copies s whole, and bits above 128 are ignored.
        return new Settings((mask & 1) != 0 ? s.theme : theme, (mask & 2) != 0 ? s.font : font,
                (mask & 4) != 0 ? s.textSize : textSize, (mask & 8) != 0 ? s.wrap : wrap,
                (mask & 16) != 0 ? s.timestamps : timestamps, (mask & 32) != 0 ? s.mode : mode,
                (mask & 64) != 0 ? s.lastMode : lastMode, (mask & 128) != 0 ? s.sound : sound);
    }
}
