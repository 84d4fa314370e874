/*
 * A two-argument function whose behaviour depends on kind. Kind 0 plays the focus-navigation sound
 * on a Host. Kind 1 compares two PackageInfo2 entries by a long value that the target function
 * computes from their package names. Any other kind updates per-package preference keys through a
 * PreferenceEditor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.DeadObjectException;
import android.view.SoundEffectConstants;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DualDispatchFunction implements BinaryFunction {
    public final byte kind;
    public final Object target;
    public DualDispatchFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte selector = kind;
        Object target = this.target;

        switch (selector) {
            case 0: {
                byte direction = ((FocusDirection) first).value;
                boolean booleanValue = ((Boolean) second).booleanValue();
                Integer integer = FocusUtils.toAndroidFocusDirection(direction);
                // A null mapping means the direction has no framework counterpart, so no sound is
                // played, but Unit is still returned.
                if (integer != null) {
                    int intValue = integer.intValue();
                    // From API 31 the newer call also takes the boolean. Older releases use the
                    // framework method, which has no such parameter.
                    int i = Build.VERSION.SDK_INT >= 31
                            ? SoundEffectApi31.getConstantForFocusDirection(intValue, booleanValue)
                            : SoundEffectConstants.getContantForFocusDirection(intValue);

                    // A DeadObjectException from playSoundEffect is ignored, and Unit is returned
                    // as usual.
                    try {
                        if (false) throw (DeadObjectException) null;
                        ((Host) target).playSoundEffect(i);
                    } catch (DeadObjectException e) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PackageInfo2 fnk1 = (PackageInfo2) first;
                PackageInfo2 fnk2 = (PackageInfo2) second;
                String s = fnk1.packageName;
                String s1 = fnk2.packageName;
                Function1 fgi1 = (Function1) (FunctionReference) target;
                // Both package names go through the same function. Negating reverses compareLong's
                // order: where it would give a negative value for 10 versus 20, this returns a
                // positive one.
                return -Intrinsics.compare(
                        ((Number) fgi1.invoke(s)).longValue(),
                        ((Number) fgi1.invoke(s1)).longValue()
                );
            }
            default: {
                String s = (String) first;
                Integer integer = (Integer) second;
                PreferenceEditor editor = (PreferenceEditor) target;

                // A null Integer is treated the same as any value other than 1.
                boolean isRoot;
                if (integer == null) {
                    isRoot = false;
                } else {
                    isRoot = integer.intValue() == 1;
                }

                StringBuilder builder = PackageSizeCalculator2.keyBuilder;

                // keyBuilder is a shared static builder, so it is emptied before each key is
                // built.
                builder.setLength(0);
                builder.append("nps_");
                builder.append(s);
                editor.remove(builder.toString());

                builder.setLength(0);
                builder.append("dt_");
                builder.append(s);
                // For s = "x" and 1, "nps_x" is removed and "dt_x" is set to true. For null or any
                // other number, both keys end up removed.
                String key = builder.toString();
                if (isRoot) {
                    editor.putBoolean(key, true);
                } else {
                    editor.remove(key);
                }

                return null;
            }
        }
    }
}
