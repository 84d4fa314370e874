/*
 * Maps WebView console message levels to small switch case numbers: ERROR to 1, WARNING to 2,
 * DEBUG to 3, and every other level to 0. Each assignment is guarded against NoSuchFieldError, so
 * a platform missing one of these constants still loads the class.
 */
package unnamed;

import android.webkit.ConsoleMessage;

public abstract class ConsoleMessageLevelSwitchMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        int[] levels = new int[ConsoleMessage.MessageLevel.values().length];
        try {
            levels[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = levels;
    }
}
