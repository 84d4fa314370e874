/*
 * Wraps Android accessibility actions so each one carries an integer id, an optional command and
 * an optional argument class alongside the platform AccessibilityAction object. Every constructor
 * funnels into the five-argument one, which builds a platform action from the id and label when
 * none is supplied. The static block creates the standard actions once at class load. Where the
 * running SDK has a framework constant it passes that constant; otherwise it passes null and the
 * action is rebuilt from the resource id. Equality, hashing and getId2 all go through the wrapped
 * platform object, while toString goes through actionId.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat FOCUS;
    public static final AccessibilityActionCompat CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat EXPAND;
    public static final AccessibilityActionCompat DISMISS;
    public static final AccessibilityActionCompat SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat SCROLL_UP;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_RIGHT;
    public static final AccessibilityActionCompat SET_PROGRESS;
    public static final AccessibilityActionCompat SCROLL_IN_DIRECTION;
    /**
     * Id given to the constructor; toString resolves its symbolic name from this value, not from
     * platformAction.
     */
    public final int actionId;
    public final ActionCommand behavior;
    /**
     * Never null after construction: it is either the object passed in or a new
     * AccessibilityAction built from actionId and the label.
     */
    public final Object platformAction;
    /**
     * Argument class for actions that take parameters, such as MoveAtGranularityArgs for ids 256
     * and 512; null for actions without arguments.
     */
    public final Class commandClass;

    /**
     * Labelled action with no command or argument class; a null label yields a platform action
     * with no label.
     */
    public AccessibilityActionCompat(int i, CharSequence charSequence) {
        this(null, i, charSequence, null, null);
    }

    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * Two wrappers are equal exactly when their platform actions are equal; actionId, behavior and
     * commandClass are ignored, so wrappers differing only in those compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) obj;
        Object obj2 = this.platformAction;
        if (obj2 == null) {
            if (accessibilityActionCompat.platformAction != null) {
                return false;
            }
        } else if (!obj2.equals(accessibilityActionCompat.platformAction)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes only platformAction to stay consistent with equals; the zero branch needs a null
     * platformAction, which the constructor always replaces.
     */
    @Override
    public final int hashCode() {
        Object obj = this.platformAction;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Reads the id from the platform object rather than actionId; the cast throws
     * ClassCastException if some other object type was passed to the five-argument constructor.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    public AccessibilityActionCompat(Object obj, int i, CharSequence charSequence, ActionCommand command, Class cls) {
        this.actionId = i;
        this.behavior = command;
        // A null obj means no platform object exists yet, so one is built here; e.g. new
        // AccessibilityActionCompat(4096, null) wraps new AccessibilityAction(4096, null).
        if (obj == null) {
            obj = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        }
        this.platformAction = obj;
        this.commandClass = cls;
    }

    /**
     * Prints the prefix plus the symbolic name for actionId; when that name is ACTION_UNKNOWN and
     * the platform action has a label, the label is used instead, so a custom action labelled
     * "Archive" prints "AccessibilityActionCompat: Archive".
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AccessibilityActionCompat: ");
        String name = ActionNames.symbolicName(this.actionId);
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
        }
        stringBuilder.append(name);
        return stringBuilder.toString();
    }

    static {
        // Stays null and is the value passed for the last action when the SDK or extension-version
        // check fails.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        // Ids 1 through 2097152 are single bits, each built with a null label so the constructor
        // creates the platform action from the id.
        FOCUS = new AccessibilityActionCompat(1, (CharSequence) null);
        CLEAR_FOCUS = new AccessibilityActionCompat(2, (CharSequence) null);
        new AccessibilityActionCompat(4, (CharSequence) null);
        new AccessibilityActionCompat(8, (CharSequence) null);
        new AccessibilityActionCompat(16, (CharSequence) null);
        new AccessibilityActionCompat(32, (CharSequence) null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(64, (CharSequence) null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(128, (CharSequence) null);
        // Text-movement actions take MoveAtGranularityArgs or MoveHtmlArgs as argument class;
        // 131072 and 2097152 likewise take SetTextArgs and SetSelectionArgs.
        new AccessibilityActionCompat(256, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(512, MoveAtGranularityArgs.class);
        new AccessibilityActionCompat(1024, MoveHtmlArgs.class);
        new AccessibilityActionCompat(2048, MoveHtmlArgs.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(4096, (CharSequence) null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (CharSequence) null);
        new AccessibilityActionCompat(16384, (CharSequence) null);
        new AccessibilityActionCompat(32768, (CharSequence) null);
        new AccessibilityActionCompat(65536, (CharSequence) null);
        new AccessibilityActionCompat(131072, SetTextArgs.class);
        EXPAND = new AccessibilityActionCompat(262144, (CharSequence) null);
        new AccessibilityActionCompat(524288, (CharSequence) null);
        DISMISS = new AccessibilityActionCompat(1048576, (CharSequence) null);
        new AccessibilityActionCompat(2097152, SetSelectionArgs.class);
        // From here on the framework's prebuilt action is wrapped directly, and the android.R.id
        // value becomes actionId.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArgs.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Read once so every version check below sees the same level; a failed check passes null,
        // e.g. page up below SDK 29 is rebuilt as an unlabelled action from its resource id.
        int sdkInt = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        SET_PROGRESS = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArgs.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArgs.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // On SDK 34 and later the action comes from AccessibilityApi34; below that it is rebuilt
        // from its resource id.
        SCROLL_IN_DIRECTION = new AccessibilityActionCompat(sdkInt >= 34 ? AccessibilityApi34.scrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
        int sdkLevel = PlatformInfo.sdkLevel;
        // Only available on SDK 36 with extension version 3600001 or later.
        new AccessibilityActionCompat(sdkInt >= 36 && SdkVersions.getSdkVersion() >= 3600001 ? AccessibilityApi36.extendedAction() : action, 16908383, null, null, null);
    }
}
