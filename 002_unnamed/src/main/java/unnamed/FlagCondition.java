/*
 * One condition class whose byte type selects its checks. matches tests a Boolean or FlagState
 * value, accepts reads the corresponding setting from WorkSpecOptions, and getSortOrder returns a
 * fixed rank for that type. Types 0, 1 and every type other than 2 and 3 treat the value as a
 * Boolean and match when it is false. Types 2 and 3 inspect FlagState fields.
 */
package unnamed;

import android.os.Build;

public final class FlagCondition extends LifecycleKey {
    public final byte type;
    public FlagCondition(ChannelSender touchSlop, byte same) {
        this.type = same;
        super(touchSlop);
    }

    @Override
    public final boolean matches(Object value) {
        byte kind = this.type;
        boolean result;
        // In the Boolean branches a null value fails when it is unboxed, so callers must pass a
        // real Boolean.
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        result = !(Boolean)value;
                    } else {
                        FlagState state = (FlagState)value;
                        // Type 3 matches when the flag is disabled or forced. For example,
                        // enabled=true with forced=false yields false.
                        if (!state.enabled || state.forced) {
                            result = true;
                        } else {
                            result = false;
                        }

                        return result;
                    }
                } else {
                    FlagState state = (FlagState)value;
                    // Type 2 matches when the flag is disabled, or on API 26 and later when it is
                    // not inherited. Below API 26 an enabled flag never matches.
                    if (!state.enabled || Build.VERSION.SDK_INT >= 26 && !state.inherited) {
                        result = true;
                    } else {
                        result = false;
                    }

                    return result;
                }
            } else {
                result = !(Boolean)value;
            }
        } else {
            result = !(Boolean)value;
        }
        return result;
    }

    @Override
    public final boolean accepts(WorkSpecOptions state) {
        byte kind = this.type;
        // accepts picks its settings field by the same type; types 2 and 3 compare mode with their
        // own type number.
        switch (kind) {
            case 0:
                return state.settings.primary;
            case 1:
                return state.settings.secondary;
            case 2:
                return state.settings.mode == 2;
            case 3:
                return state.settings.mode == 3;
            default:
                return state.settings.fallback;
        }
    }

    @Override
    public final int getSortOrder() {
        byte kind = this.type;
        // Types 2 and 3 share rank 7, and every unlisted type gets 9, the largest rank here.
        switch (kind) {
            case 0:
                return 6;
            case 1:
                return 5;
            case 2:
            case 3:
                return 7;
            default:
                return 9;
        }
    }
}
