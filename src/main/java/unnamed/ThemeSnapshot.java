/*
 * A plain mutable holder with no behaviour; every field keeps Java's default value until a reader
 * fills it in.
 */
package unnamed;

/**
 * A theme shared between apps: its type (0 none, 1 the system's), colours, font and icon colour.
 */
public final class ThemeSnapshot {
    public int themeType;
    public boolean showCheckmarksOnSwitches;
    public int textColor;
    public int backgroundColor;
    public int primaryColor;
    public int accentColor;
    public int fontType;
    public String fontFileName;
    public int appIconColor;
}
