/*
 * Static holder for one shared default SlotHolder, created once at class load.
 */
package unnamed;

public final class ThemeDefaults {
  public static final SlotHolder DEFAULT_STYLE =
      new SlotHolder(ServerTokenHolder.flagSettings, 6);
}
