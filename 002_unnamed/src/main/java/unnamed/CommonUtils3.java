/*
 * Two fixed ListHolder2 lists of key strings, shared as constants.
 */
/*
 * A grab bag of static helpers with no shared flow between most of them. They cover color math
 * that converts between gamma-encoded sRGB channels, a 0–100 linear scale and L*-based lightness,
 * plus Compose-style composables that track parameter changes with bit masks, and resource readers
 * for colors and tints. The rest parse ad value records from JSON into dramerex.kd, complete
 * tasks from a Status, pack layout constraints, and run reflection lookups whose Method objects
 * are cached in Host static fields. The only state kept between calls is those Host caches and the
 * public static tables declared at the top.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import dramerex.pv1;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.google.android.gms.common.api.Status;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;
import org.xmlpull.v1.XmlPullParser;

public abstract class CommonUtils3 {
	public static final ListHolder2 ITEMS_A = ListHolder2.of("ch", "size", "w", "style", "fFamily", "data");

	public static final ListHolder2 ITEMS_B = ListHolder2.of("shapes");

	/**
	 * Returns the attribute id i itself, not the resolved resource, when the theme resolves it to
	 * a resource, and otherwise returns the fallback i2. Attributes that resolve to inline values
	 * with no resource id also take the fallback.
	 */
	public static int resolveAttrOrDefault(Context context, int i, int i2) {
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(i, typedValue, true);
		return typedValue.resourceId != 0 ? i : i2;
	}

    public static SharedHolder sharedHolder;

    public static final float[][] rgbToXyzMatrix = {{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] xyzToRgbMatrix = {{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};

    /**
     * XYZ reference white on a 0–100 scale; labToArgb and lightnessToArgb multiply the recovered
     * relative values by these three entries before converting to sRGB.
     */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * The middle row's coefficients sum to exactly 1.0 (0.2126 + 0.7152 + 0.0722), so equal linear
     * channels map to the same value on that axis.
     */
    public static final double[][] rgbToXyzMatrixD = {{0.41233895d, 0.35762064d, 0.18051042d}, {0.2126d, 0.7152d, 0.0722d}, {0.01932141d, 0.11916382d, 0.95034478d}};

    /**
     * labToArgb applies this matrix to XYZ values on the 0–100 scale, and linearToSrgbChannel then
     * gamma-encodes each resulting row.
     */
    public static final double[][] xyzToSrgbMatrix = {{3.2413774792388685d, -1.5376652402851851d, -0.49885366846268053d}, {-0.9691452513005321d, 1.8758853451067872d, 0.04156585616912061d}, {0.05562093689691305d, -0.20395524564742123d, 1.0571799111220335d}};

    public static final ActionSelector action28 = new ActionSelector((byte) 28);
    public static final CallbackSelector callback2 = new CallbackSelector((byte) 2);
    public static final FunctionPair pair17And4 = new FunctionPair(new PairedFunction((byte) 17), new IndexedFunction((byte) 4));
    public static final FunctionPair pair18And19 = new FunctionPair(new PairedFunction((byte) 18), new PairedFunction((byte) 19));
    public static final FunctionPair pair20And21 = new FunctionPair(new PairedFunction((byte) 20), new PairedFunction((byte) 21));
    public static final FunctionPair pair22And23 = new FunctionPair(new PairedFunction((byte) 22), new PairedFunction((byte) 23));
    public static final FunctionPair pair24And25 = new FunctionPair(new PairedFunction((byte) 24), new PairedFunction((byte) 25));
    public static final FunctionPair pair26And27 = new FunctionPair(new PairedFunction((byte) 26), new PairedFunction((byte) 27));
    public static final FunctionPair pair28And29 = new FunctionPair(new PairedFunction((byte) 28), new PairedFunction((byte) 29));
    public static final FunctionPair pair0And1 = new FunctionPair(new IndexedFunction((byte) 0), new IndexedFunction((byte) 1));
    public static final FunctionPair pair2And3 = new FunctionPair(new IndexedFunction((byte) 2), new IndexedFunction((byte) 3));
    public static final HandlerSelector handler3 = new HandlerSelector((byte) 3);

    /**
     * A non-positive ギ counts as success and completes the task with obj. Any positive value fails
     * it, with InstallException when 驒 is present and StatusException otherwise. Unlike
     * dispatchStatus, this calls setResult/setException on the task directly rather than the try
     * variants.
     */
    public static void dispatchStatusResult(Status status, Object obj, TaskCompleter taskCompleter) {
        AsyncCall asyncCall = taskCompleter.task;
        if (status.ギ <= 0) {
            asyncCall.setResult(obj);
        } else {
            asyncCall.setException(status.驒 != null ? new InstallException(status) : new StatusException(status));
        }
    }

    /**
     * Joins tokens with '+' but adds no leading separator, so appending "a" then "b" to an empty
     * builder yields "a+b".
     */
    public static final void appendSeparated(String str, StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Looks the value up in the k2.c table. An unknown number throws a plain checked Exception
     * through sneakyThrow, so callers get no compile-time warning; the message names CommonUtils3,
     * not the enum type.
     */
    public static dramerex.k2 forNumber(int i) {
        dramerex.k2 k2Var = (dramerex.k2) dramerex.k2.c.get(i);
        if (k2Var != null) {
            return k2Var;
        }
        throw sneakyThrow(new Exception("Invalid for value enum " + CommonUtils3.class.getName() + ": " + i));
    }

    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Merges the second map into the first and returns the result. An empty second map returns the
     * first unchanged. A first map not flagged isMutable is never written to: an empty one is
     * replaced by a fresh map and a non-empty one is copied and flagged mutable. A first map that
     * is already mutable is modified in place and returned, so callers holding it see the merged
     * entries.
     */
    public static final MergeableMap mergeMaps(Object obj, Object obj2) {
        MergeableMap uVar = (MergeableMap) obj;
        AbstractMap uVar2 = (MergeableMap) obj2;
        if (!uVar2.isEmpty()) {
            if (!uVar.isMutable) {
                if (uVar.isEmpty()) {
                    uVar = new MergeableMap();
                } else {
                    uVar = new MergeableMap(uVar);
                    uVar.isMutable = true;
                }
            }
            uVar.ensureMutable();
            if (!uVar2.isEmpty()) {
                uVar.putAll(uVar2);
            }
        }
        return uVar;
    }

    /**
     * Builds a permission request in two remember steps, and the order matters. First the result
     * callback is remembered, keyed on str, the value from bru.臠 and the activity. Only then can
     * the launcher be created, because it takes that callback. The request object is then
     * remembered on the launcher and activity, so it is rebuilt only when one of those changes.
     * The bit test on i reads str's change state from the caller's flags and falls back to
     * composer.changed(str) only when that state is unknown.
     */
    public static final NotificationPermissionRequest rememberSession(Activity activity, String str, BinaryFunction binaryFunction, Composer composer, int i) {
        ResultCallback5 updatedState = androidx.compose.runtime.bru.臠(binaryFunction, composer);
        NotificationPermissionContract notificationPermissionContract = new NotificationPermissionContract((byte) 1);
        boolean changed = ((((i & 112) ^ 48) > 32 && composer.changed(str)) || (i & 48) == 32) | composer.changed(updatedState) | composer.changedInstance(activity);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (changed || rememberedValue == empty) {
            rememberedValue = new WorkSpecRunner(str, updatedState, activity, (byte) 20);
            composer.updateRememberedValue(rememberedValue);
        }
        ActivityLauncher launcher = ColorUtils3.rememberLauncher(notificationPermissionContract, (ObjectFunction) rememberedValue, composer, 0);
        boolean changed2 = composer.changed(launcher) | composer.changed(activity);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == empty) {
            rememberedValue2 = new NotificationPermissionRequest(launcher, activity, new ContentLambda7(updatedState, (byte) 4));
            composer.updateRememberedValue(rememberedValue2);
        }
        return (NotificationPermissionRequest) rememberedValue2;
    }

    /**
     * Lays out a row with a top slot, a weight-1 filling box holding composableLambda2, and a
     * bottom slot, all centred vertically. i holds per-parameter change bits and i2 marks which
     * parameters use defaults. For each defaulted parameter the matching bits are forced to the
     * "static" pattern (384, 3072, 24576, 196608) and a default is substituted: z becomes true,
     * the top and bottom slots become ComposerOps defaults, and function0 becomes null. The body
     * is skipped when shouldExecute reports nothing changed. The restart scope captures the
     * resolved values together with the original i and i2.
     */
    public static final void ContentLayout(int i, int i2, ComposableLambda2 composableLambda2, Function0 function0, BinaryFunction binaryFunction, BinaryFunction binaryFunction2, Composer composer, Composable composable, boolean z) {
        composer.startRestartGroup(-1291936343);
        int i8;
        if ((i & 6) == 0) {
            i8 = (composer.changedInstance(composableLambda2) ? 4 : 2) | i;
        } else {
            i8 = i;
        }
        if ((i & 48) == 0) {
            i8 |= composer.changed(composable) ? 32 : 16;
        }
        int i9 = i2 & 4;
        if (i9 != 0) {
            i8 |= 384;
        } else if ((i & 384) == 0) {
            i8 |= composer.changed(z) ? 256 : 128;
        }
        int i10 = i2 & 8;
        BinaryFunction binaryFunction5 = binaryFunction;
        if (i10 != 0) {
            i8 |= 3072;
        } else if ((i & 3072) == 0) {
            i8 |= composer.changedInstance(binaryFunction) ? 2048 : 1024;
        }
        int i11 = i2 & 16;
        BinaryFunction binaryFunction6 = binaryFunction2;
        if (i11 != 0) {
            i8 |= 24576;
        } else if ((i & 24576) == 0) {
            i8 |= composer.changedInstance(binaryFunction2) ? 16384 : 8192;
        }
        int i12 = i2 & 32;
        Function0 function02 = function0;
        if (i12 != 0) {
            i8 |= 196608;
        } else if ((i & 196608) == 0) {
            i8 |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        // The 74899/74898 mask comparison lets the body be skipped only when every tracked
        // parameter's bits report it as unchanged, unless bit 0 forces execution.
        if (composer.shouldExecute(i8 & 1, (74899 & i8) != 74898)) {
            if (i9 != 0) {
                z = true;
            }
            if (i10 != 0) {
                binaryFunction5 = ComposerOps.DEFAULT_TOP;
            }
            if (i11 != 0) {
                binaryFunction6 = ComposerOps.DEFAULT_BOTTOM;
            }
            if (i12 != 0) {
                function02 = null;
            }
            Composable modifierGroup = ModifierGroup.INSTANCE;
            // A click modifier is added only when function02 is non-null, and z controls whether
            // that click is enabled. Without a callback the row is not clickable regardless of z.
            Composable composable3 = composable.compose(function02 != null ? Collector2.withClick(modifierGroup, z, null, function02, 14) : modifierGroup);
            VerticalAlignment verticalAlignment = ContentFlag.CenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(ComposableLambdas.ARRANGEMENT_START, verticalAlignment, composer, 48);
            int i13 = Long.hashCode(composer.compoundKeyHash);
            PerformanceState currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Composable composableMaterialize = AdSdkInitializer.materialize(composer, composable3);
            Logger4.DEFAULT.getClass();
            composer.startReusableNode();
            NodeConstructor nodeFactory = LayoutNodes.NODE_FACTORY;
            // While inserting, a new layout node is created. Otherwise the existing node is
            // reused, and the following set calls only push values that differ.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ByteCode byteCode = ComposeUiNode.SET_COMPOSE;
            ComposerOps.set(byteCode, composer, rowMeasurePolicy);
            ByteCode byteCode2 = ComposeUiNode.SET_DENSITY;
            ComposerOps.set(byteCode2, composer, currentCompositionLocalMap);
            ByteCode byteCode3 = ComposeUiNode.SET_HASH;
            // The compound key hash is re-stored only on insertion or when it differs from the
            // remembered value, which avoids a node update on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i13))) {
                composer.updateRememberedValue(Integer.valueOf(i13));
                composer.updateInt(i13, byteCode3);
            }
            ByteCode byteCode4 = ComposeUiNode.SET_LAYOUT;
            ComposerOps.set(byteCode4, composer, composableMaterialize);
            // Shifting by 9 moves binaryFunction's change bits (1024/2048) down to the bit
            // positions 2 and 4 that the invoked slot expects as its first parameter; & 14 drops
            // everything else.
            binaryFunction5.invoke(composer, (i8 >> 9) & 14);
            ComposableSupportWeight composableSupportWeight = new ComposableSupportWeight(1.0f, true);
            BoxMeasurePolicy boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(ContentFlag.TopStart, false);
            int i14 = Long.hashCode(composer.compoundKeyHash);
            PerformanceState currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Composable composableMaterialize2 = AdSdkInitializer.materialize(composer, composableSupportWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerOps.set(byteCode, composer, boxMeasurePolicy);
            ComposerOps.set(byteCode2, composer, currentCompositionLocalMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i14))) {
                composer.updateRememberedValue(Integer.valueOf(i14));
                composer.updateInt(i14, byteCode3);
            }
            ComposerOps.set(byteCode4, composer, composableMaterialize2);
            composableLambda2.invoke(composer, Integer.valueOf(i8 & 14));
            // This closes the weighted box, and the endNode after the bottom slot closes the row.
            // The nesting must stay balanced with the two startReusableNode calls.
            composer.endNode(true);
            binaryFunction6.invoke(composer, (i8 >> 12) & 14);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLayoutRestart(composableLambda2, composable, z, binaryFunction5, binaryFunction6, function02, i, i2);
        }
    }

    /**
     * Takes a linear value on a 0–100 scale and returns an 8-bit sRGB channel. Values up to
     * 0.0031308 after scaling use the linear segment and larger ones use the 1/2.4 power curve.
     * For example 100 gives 1.055·1 − 0.055 = 1.0, which becomes 255, and 0 gives 0. The result is
     * clamped to 0–255, so out-of-range inputs saturate.
     */
    public static int linearToSrgbChannel(double d) {
        double d2 = d / 100.0d;
        int iRound = (int) Math.round(255.0d * (d2 <= 0.0031308d ? d2 * 12.92d : (1.055d * Math.pow(d2, 0.4166666666666667d)) - 0.055d));
        if (iRound < 0) {
            return 0;
        }
        if (iRound > 255) {
            return 255;
        }
        return iRound;
    }

    /**
     * Without a theme, attributes are read from the bare resources, so theme attribute references
     * stay unresolved. With a theme, styled resolution is used, with no default style attribute or
     * resource.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Reads the numeric form of an ad value. precision_num 1, 2 and 3 become 2, 3 and 4, and any
     * other number becomes 1, which is the same 1–4 scale that parseAdValueMap produces from
     * names. Any failure, such as a missing key, a wrong type or an unknown type_num, is caught.
     * Its message, or the class name when there is no message, is added to the wrapped error list,
     * and null is returned.
     */
    public static dramerex.kd parseAdValueObject(JsonObject jsonObject) {
        pv1 pv1Var = pv1.a;
        try {
            LinkedHashMap linkedHashMap = dramerex.md.c;
            dramerex.md mdVarForValue = Preconditions6.forValue(jsonObject.get("type_num").asInt());
            long j = jsonObject.get("value").asLong();
            int iAsInt = jsonObject.get("precision_num").asInt();
            int i = 1;
            if (iAsInt == 1) {
                i = 2;
            } else if (iAsInt == 2) {
                i = 3;
            } else if (iAsInt == 3) {
                i = 4;
            }
            return new dramerex.kd(mdVarForValue, j, i, jsonObject.get("currency").asString());
        } catch (Exception e) {
            ArrayList errors = CornerFamilies.wrap(e).errors;
            String message = e.getMessage();
            errors.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    /**
     * Reads the "debug.layout" system property through reflection, defaulting to false. The class
     * and Method are looked up once and cached in Host. A non-Boolean result or any exception,
     * such as the class or method being unavailable, yields false.
     */
    public static boolean isDebugLayoutEnabled() {
        try {
            Boolean bool = null;
            if (Host.systemPropsClass == null) {
                Host.systemPropsClass = Class.forName("android.os.SystemProperties");
            }
            Method method = Host.getBooleanMethod;
            if (method == null) {
                Class cls = Host.systemPropsClass;
                if (cls != null) {
                    method = cls.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
                } else {
                    method = null;
                }
                Host.getBooleanMethod = method;
            }
            Object objInvoke = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            Boolean bool2 = objInvoke instanceof Boolean ? (Boolean) objInvoke : null;
            if (bool2 != null) {
                bool = bool2;
            }
            return Intrinsics.areEqual(bool, Boolean.TRUE);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Turns an L* value into an opaque gray ARGB color. The luminance ratio uses a cube above L* =
     * 8 and a linear division below it, and the same split is applied by testing the cube against
     * its threshold. Multiplying by whitePoint gives XYZ, the matrix gives linear RGB, and each
     * channel is then gamma-encoded. For example, L* = 100 gives ratio 1, so XYZ equals whitePoint
     * and every channel comes out at 255, which is opaque white. L* = 0 gives 0 everywhere, which
     * is opaque black.
     */
    public static int labToArgb(double d) {
        double dPow = (d + 16.0d) / 116.0d;
        double d2 = d > 8.0d ? dPow * dPow * dPow : d / 903.2962962962963d;
        double dCube = dPow * dPow * dPow;
        if (!(dCube > 0.008856451679035631d)) {
            dCube = d / 903.2962962962963d;
        }
        float[] fArr = whitePoint;
        double d3 = fArr[0] * dCube;
        double d4 = fArr[1] * d2;
        double d5 = fArr[2] * dCube;
        double[][] dArr = xyzToSrgbMatrix;
        double d6 = dArr[0][0] * d3;
        double[] dArr2 = dArr[0];
        double d7 = d6 + (dArr2[1] * d4) + (dArr2[2] * d5);
        double[] dArr3 = dArr[1];
        double d8 = (dArr3[0] * d3) + (dArr3[1] * d4) + (dArr3[2] * d5);
        double[] dArr4 = dArr[2];
        double d9 = (dArr4[0] * d3) + (dArr4[1] * d4) + (dArr4[2] * d5);
        // -16777216 is 0xFF000000, so alpha is always fully opaque, with red, green and blue
        // packed into the bits below it.
        return ((linearToSrgbChannel(d7) & 255) << 16) | (-16777216) | ((linearToSrgbChannel(d8) & 255) << 8) | (linearToSrgbChannel(d9) & 255);
    }

    /**
     * Indices 0 to 5 select distinct spring specs. Any other index, including negative ones, falls
     * back to fastSpring, the same as index 0.
     */
    public static final VelocityVector fromIndex(int i) {
        SpringSpecs springSpecs = SpringSpecs.INSTANCE;
        return i == 0 ? SpringSpecs.fastSpring : i == 1 ? SpringSpecs.defaultSpring : i == 2 ? SpringSpecs.gentleSpring : i == 3 ? SpringSpecs.bouncySpring : i == 4 ? SpringSpecs.stiffSpring : i == 5 ? SpringSpecs.softSpring : SpringSpecs.fastSpring;
    }

    /**
     * Builds constraints where the first pair of dimensions is the primary one. Both of its values
     * are capped at 262142, except that Integer.MAX_VALUE as the upper value stays unbounded. The
     * bounded upper value, or the lower value when unbounded, selects a ceiling for the second
     * pair. Below 8191 the ceiling is 262142, below 32767 it is 65534, below 65535 it is 32766,
     * and otherwise it is 8190. For example (0, 10000, 0, 500000) uses ceiling 65534, so the
     * second pair becomes (0, 65534).
     */
    public static long packDimensions(int i, int i2, int i3, int i4) {
        int maxBound;
        int iMin = Math.min(i, 262142);
        int iMin2 = i2 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(i2, 262142);
        int size = iMin2 == Integer.MAX_VALUE ? iMin : iMin2;
        if (size < 8191) {
            maxBound = 262142;
        } else if (size < 32767) {
            maxBound = 65534;
        } else if (size < 65535) {
            maxBound = 32766;
        } else {
            if (size >= 262143) {
                Constraints.checkSize(size);
                Errors.unreachable();
                return 0L;
            }
            maxBound = 8190;
        }
        return Constraints.pack(iMin, iMin2, Math.min(maxBound, i3), i4 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxBound, i4));
    }

    /**
     * Searches the view tree depth-first, parents before children in child order, for the view
     * whose hidden accessibility id equals i. On API 29 and later it always returns null without
     * searching. The reflective Method is cached in Host and made accessible once, and reflection
     * failures propagate to the caller.
     */
    public static View findViewByAccessibilityId(View view, int i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        Method declaredMethodVar = Host.accessibilityIdMethod;
        if (declaredMethodVar == null) {
            declaredMethodVar = View.class.getDeclaredMethod("getAccessibilityViewId", null);
            Host.accessibilityIdMethod = declaredMethodVar;
            declaredMethodVar.setAccessible(true);
        }
        if (Intrinsics.areEqual(declaredMethodVar.invoke(view, null), Integer.valueOf(i))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View viewFindViewByAccessibilityId = findViewByAccessibilityId(viewGroup.getChildAt(i2), i);
                if (viewFindViewByAccessibilityId != null) {
                    return viewFindViewByAccessibilityId;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Shows the batch-task preferences body inside OrientationUtil.placeContent. The i & 8 bit
     * chooses between changed and changedInstance for the window's change check. 384 marks the
     * modifier slot as static, because this function always supplies ModifierGroup.INSTANCE when
     * it runs. When skipped, the caller's composable is kept so the restart block can recompose
     * with the same arguments.
     */
    public static final void BatchTaskPrefsContent(BatchTaskPrefsWnd batchTaskPrefsWnd, Function0 function0, Composable composable, Composer composer, int i) {
        composer.startRestartGroup(368222301);
        int i3;
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? composer.changed(batchTaskPrefsWnd) : composer.changedInstance(batchTaskPrefsWnd)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i5 = ((i & 48) == 0 ? i3 | (composer.changedInstance(function0) ? 32 : 16) : i3) | 384;
        Composable companion;
        if (composer.shouldExecute(i5 & 1, (i5 & 147) != 146)) {
            ComposableLambda2 composableLambda2Composable = ComposableLambdas.composable(1469338481, new BatchTaskPrefsBody(batchTaskPrefsWnd), composer);
            int i6 = i5 >> 3;
            companion = ModifierGroup.INSTANCE;
            // The shift by 3 re-bases function0's change bits to slot 0 and the modifier's to slot
            // 1 of placeContent's flags, and 3072 marks the content lambda as static.
            OrientationUtil.placeContent(function0, companion, null, composableLambda2Composable, composer, (i6 & 14) | 3072 | (i6 & 112));
        } else {
            composer.skipToGroupEnd();
            companion = composable;
        }
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new RestartAction(batchTaskPrefsWnd, function0, companion, i, (byte) 13);
        }
    }

    /**
     * Exposes an upstream value source as state that starts at f and is updated by a job launched
     * in launchScope. EagerStart selects launch mode 1 and any other policy selects mode 4. The
     * returned SharedValueState holds both the state and the job, so whoever owns it can cancel
     * the collection.
     */
    public static final SharedValueState rememberAnimatedValue(ValueSource valueSource, LaunchScope launchScope, StartPolicy startPolicy, Float f) {
        SharingDefaults.INSTANCE.getClass();
        StateFlows stateFlows = StateFlows.INSTANCE;
        SharingSetup sharingSetup = new SharingSetup(valueSource, BufferDefaults.DEFAULT, (byte) 16, false);
        MutableValueState valueState = ValueStates.create(f);
        JobContext jobContext = (JobContext) sharingSetup.context;
        ValueFlow upstream = (ValueFlow) sharingSetup.upstream;
        CancellableJob cancellableJobLaunch = CoroutineLauncher.launch(startPolicy.equals(EagerStart.INSTANCE) ? 1 : 4, jobContext, launchScope, new ExecutorLauncher(startPolicy, upstream, valueState, f, null, (byte) 3));
        return new SharedValueState(valueState, cancellableJobLaunch);
    }

    /**
     * Reads the current theme tokens from the composition, but the result depends only on i and is
     * the same as fromIndex.
     */
    public static final VelocityVector themedFromIndex(int i, Composer composer) {
        ((ThemeTokens) composer.consume(ThemeLocals.CURRENT)).getClass();
        SpringSpecs springSpecs = SpringSpecs.INSTANCE;
        return fromIndex(i);
    }

    /**
     * Reads the named form of an ad value, where missing strings become "" and so map to UNKNOWN
     * and precision 1. Each switch matches on hashCode first and confirms with equals, so a
     * colliding string still falls to UNKNOWN or 1. ONE_PIXEL values are integer-divided by 1000,
     * so 2500 becomes 2.
     */
    public static dramerex.kd parseAdValueMap(JsonObject jsonObject) {
        dramerex.md mdVar;
        String strA = pv1.a(jsonObject, "type", "");
        String strA2 = pv1.a(jsonObject, "precision", "");
        String strA3 = pv1.a(jsonObject, "currency", "");
        long j = pv1.g(jsonObject, "value");
        switch (strA.hashCode()) {
            case 66934:
                mdVar = !strA.equals("CPC") ? dramerex.md.UNKNOWN : dramerex.md.CPC;
                break;
            case 66944:
                mdVar = !strA.equals("CPM") ? dramerex.md.UNKNOWN : dramerex.md.CPM;
                break;
            case 1349395245:
                if (strA.equals("ONE_PIXEL")) {
                    mdVar = dramerex.md.ONE_PIXEL;
                    j /= 1000;
                    break;
                } else {
                    mdVar = dramerex.md.UNKNOWN;
                    break;
                }
            default:
                mdVar = dramerex.md.UNKNOWN;
                break;
        }
        int precision;
        switch (strA2.hashCode()) {
            case -2131980260:
                precision = strA2.equals("ESTIMATED") ? 2 : 1;
                break;
            case 399232571:
                precision = strA2.equals("PRECISE") ? 4 : 1;
                break;
            case 1271254246:
                precision = strA2.equals("PUBLISHER_PROVIDED") ? 3 : 1;
                break;
            default:
                precision = 1;
                break;
        }
        return new dramerex.kd(mdVar, j, precision, strA3);
    }

    /**
     * Uses the same success test as dispatchStatusResult, but through the trySet variants, which
     * report completion without forcing it and so tolerate a task that is already complete.
     */
    public static void dispatchStatus(Status status, Object obj, TaskCompleter taskCompleter) {
        if (status.ギ <= 0) {
            taskCompleter.task.trySetResult(obj);
        } else {
            taskCompleter.trySetException(status.驒 != null ? new InstallException(status) : new StatusException(status));
        }
    }

    /**
     * Runs the block on the immediate main dispatcher. It passes through the suspension marker
     * when the call suspends and otherwise discards the block's result and returns Unit.
     */
    public static final Object runSuspending(ContinuationBase continuationBase) {
        Object objWithContext = CoroutineLauncher.withContext(CoroutineDispatchers.mainImmediateDispatcher, new CoroutineBlock(2, null), continuationBase);
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : KotlinUnit.INSTANCE;
    }

    /**
     * Maps the result type to an integer code. u21 gives 1 and v21 gives 3. n21 gives 5 when its
     * cause is a CancellationException and 6 otherwise. p21 gives 4 for inner code 7 and 2 for
     * inner code 3. Every other case, including p21 with any other inner code, gives 7.
     */
    public static int errorCode(NetworkResult networkResult) {
        if (networkResult instanceof dramerex.u21) {
            return 1;
        }
        if (networkResult instanceof dramerex.v21) {
            return 3;
        }
        if (networkResult instanceof dramerex.n21) {
            return ((dramerex.n21) networkResult).c instanceof CancellationException ? 5 : 6;
        }
        if (networkResult instanceof dramerex.p21) {
            int code = ((dramerex.p21) networkResult).c.鸔();
            if (code == 7) {
                return 4;
            }
            if (code == 3) {
                return 2;
            }
        }
        return 7;
    }

    /**
     * Inputs below 1 return opaque black (0xFF000000) and inputs above 99 return opaque white (-1,
     * 0xFFFFFFFF), so only the middle range is computed. The computation mirrors labToArgb's
     * L*-to-ratio step in float, but the final conversion is left to ColorMath.toArgb.
     */
    public static int lightnessToArgb(float f) {
        if (f < 1.0f) {
            return -16777216;
        }
        if (f > 99.0f) {
            return -1;
        }
        float f2 = (f + 16.0f) / 116.0f;
        float f3 = f > 8.0f ? f2 * f2 * f2 : f / 903.2963f;
        float f4 = f2 * f2 * f2;
        if (!(f4 > 0.008856452f)) {
            // ((f2 * 116) - 16) recovers f, so this branch is f / 903.2963, matching the linear
            // branch used for f3.
            f4 = ((f2 * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] fArr = whitePoint;
        return ColorMath.toArgb(f4 * fArr[0], f3 * fArr[1], f4 * fArr[2]);
    }

    /**
     * Inverse of linearToSrgbChannel: it decodes an 8-bit sRGB channel to linear and scales the
     * result to 0–100. For example 255 gives 100 and 0 gives 0, and values up to 0.04045 after
     * scaling use the linear segment.
     */
    public static float srgbToLinearPercent(int i) {
        float f = i / 255.0f;
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    /**
     * Same tiering as packDimensions, but the third and fourth arguments form the primary pair
     * that sets the ceiling, and the first and second arguments are capped by it. The argument
     * order passed to Constraints.pack is unchanged.
     */
    public static long packDimensionsReverse(int i, int i2, int i3, int i4) {
        int maxBound;
        int iMin = Math.min(i3, 262142);
        int iMin2 = i4 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(i4, 262142);
        int size = iMin2 == Integer.MAX_VALUE ? iMin : iMin2;
        if (size < 8191) {
            maxBound = 262142;
        } else if (size < 32767) {
            maxBound = 65534;
        } else if (size < 65535) {
            maxBound = 32766;
        } else {
            if (size >= 262143) {
                Constraints.checkSize(size);
                Errors.unreachable();
                return 0L;
            }
            maxBound = 8190;
        }
        return Constraints.pack(Math.min(maxBound, i), i2 == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxBound, i2), iMin, iMin2);
    }

    /**
     * Rejects a null or empty name and the reserved ":memory:" name through throwIllegal. Any
     * other name is passed to FragmentCallbacks together with the context and class.
     */
    public static final FragmentCallbacks createDatabaseBuilder(Context context, Class cls, String str) {
        if (StringUtils2.isNullOrEmpty(str)) {
            SwitchDispatcher.throwIllegal("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }
        if (!str.equals(":memory:")) {
            return new FragmentCallbacks(context, cls, str);
        }
        SwitchDispatcher.throwIllegal("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        return null;
    }

    /**
     * Keeps index i when there is no key, when the provider is empty, or when the cached key at i
     * still matches. Otherwise it looks the key up in slots and falls back to i if the key is
     * absent. For example, if the key moved from index 3 to index 5, passing 3 returns 5.
     */
    public static final int findIndex(int i, LazyItemProvider lazyItemProvider, Object obj) {
        if (obj == null || lazyItemProvider.getItemCount() == 0 || (i < lazyItemProvider.getItemCount() && obj.equals(lazyItemProvider.getCachedKey(i)))) {
            return i;
        }
        int iIndexOf = lazyItemProvider.slots.indexOf(obj);
        return iIndexOf != -1 ? iIndexOf : i;
    }

    /**
     * Appends the selectable modifier only when z is true; otherwise it composes with the empty
     * ModifierGroup and leaves the chain unchanged.
     */
    public static final Composable conditionalModifier(Composable composable, boolean z, ColorState colorState) {
        return composable.compose(z ? new SelectableModifier(colorState) : ModifierGroup.INSTANCE);
    }

    /**
     * When the attribute is present, inline color values (TypedValue types 28–31, the color-int
     * range) are wrapped directly. Any other value is loaded by resource id, and a load failure or
     * null result falls through. An absent attribute and a failed load both yield a
     * ComplexColorValue holding color 0.
     */
    public static ComplexColorValue readColorOrDrawable(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        ComplexColorValue drawableArbFromResource;
        if (hasAndroidAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            if (typedValue.type >= 28 && typedValue.type <= 31) {
                return new ComplexColorValue(typedValue.data, null, null, (byte) 2);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(i, 0);
            try {
                drawableArbFromResource = ComplexColorValue.fromResource(resources, resourceId, theme);
            } catch (Exception unused) {
                drawableArbFromResource = null;
            }
            if (drawableArbFromResource != null) {
                return drawableArbFromResource;
            }
        }
        return new ComplexColorValue(0, null, null, (byte) 2);
    }

    /**
     * Reads the android:tint attribute from fixed index 1 of the typed array. An unresolved theme
     * attribute reference (type 2) throws UnsupportedOperationException. A color int becomes a
     * single-color list, and any other value is inflated as a color-state-list XML resource. An
     * inflation failure returns null, as does an absent attribute.
     */
    public static ColorStateList readTintList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        ColorStateList colorStateListF = null;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "tint") != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(1, typedValue);
            if (typedValue.type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
            }
            if (typedValue.type < 28 || typedValue.type > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(1, 0);
                ThreadLocal threadLocal = ColorStateListInflater.CACHE;
                try {
                    colorStateListF = ColorStateListInflater.load(resources, resources.getXml(resourceId), theme);
                    return colorStateListF;
                } catch (Exception unused) {
                    return colorStateListF;
                }
            }
            return ColorStateList.valueOf(typedValue.data);
        }
        return null;
    }

    public abstract boolean isCompatible(int i, int i2);

    public abstract int firstCount();

    public abstract int secondCount();

    public abstract boolean matchesRange(int i, int i2);

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is rethrown unchanged
        // while the compiler treats it as unchecked. The RuntimeException return type lets callers
        // write "throw sneakyThrow(...)" to end a path.
        throw (T) thrown;
    }
}
