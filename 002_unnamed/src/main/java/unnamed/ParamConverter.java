/*
 * Turns one stored value back into a typed object, or runs a small action, and the byte tag fixed
 * at construction picks which branch runs. Each instance is a stateless function of one argument.
 * List inputs carry constructor arguments in a fixed order. Nested entries are rebuilt by passing
 * them to the function held in a shared PairHolder or SlotHolder and then unwrapping the result.
 * Tags 17 and 18 go together: the tag-17 branch hands a new tag-18 instance to the dialog as its
 * content function.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.style.TextMotion;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ParamConverter implements Function1 {
    /**
     * Set once in the constructor and never changed; any value outside 0–28 runs the default
     * text-cursor branch.
     */
    public final byte tag;

    public ParamConverter(byte b) {
        this.tag = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            // Expects a three-entry list: a scale, then two int wrappers. Each entry is restored
            // by its holder's function and then unwrapped by reading its value, so every entry
            // must be non-null.
            case 0:
                List list = (List) obj;
                ElevationSpec companion = ElevationSpec.Companion;
                Object obj2 = list.get(0);
                PairHolder holder = BillingConstants.timeoutPair;
                Boolean valueOf = Boolean.FALSE;
                AppUtils4.equalsNullable(obj2, valueOf);
                float scale = (obj2 != null ? (ScaleUtil) holder.function.invoke(obj2) : null).value;
                Object obj3 = list.get(1);
                PairHolder holder2 = BillingConstants.localeBuilder;
                AppUtils4.equalsNullable(obj3, valueOf);
                int i3 = (obj3 != null ? (FontWeightHolder) holder2.function.invoke(obj3) : null).value;
                Object obj4 = list.get(2);
                PairHolder holder3 = BillingConstants.lineBreakBuilder;
                AppUtils4.equalsNullable(obj4, valueOf);
                FontStyleHolder fontStyle = null;
                if (obj4 != null) {
                    fontStyle = (FontStyleHolder) holder3.function.invoke(obj4);
                }
                int i = fontStyle.value;
                return new ElevationSpec(scale, i3, i);
            case 1:
                float floatValue = (Float) obj;
                // Validation runs before the wrapper is built, so a float that fails the check
                // never becomes a ScaleUtil here.
                ScaleUtil.validate(floatValue);
                return new ScaleUtil(floatValue);
            case 2:
                List list2 = (List) obj;
                Object obj5 = list2.get(0);
                SlotHolder holder4 = BillingConstants.subscriptionBuilder;
                // An entry equal to Boolean.FALSE or to null gives a null FontData, so the
                // builder's function is never called with either value.
                FontData fontData = !AppUtils4.equalsNullable(obj5, Boolean.FALSE) && obj5 != null ? (FontData) ((Function1) holder4.secondary).invoke(obj5) : null;
                Object obj6 = list2.get(1);
                // The start and end entries must be boxed Integers, because the ternary unboxes
                // its result directly and a null entry throws.
                int intValue = (obj6 != null ? (Integer) obj6 : null).intValue();
                Object obj7 = list2.get(2);
                int intValue2 = (obj7 != null ? (Integer) obj7 : null).intValue();
                Object obj8 = list2.get(3);
                // The fourth entry is the only optional scalar; a null passes through as a null
                // string.
                String str = obj8 != null ? (String) obj8 : null;
                return new TaggedRange(fontData, intValue, intValue2, str);
            case 3:
                // Tags 3, 4, 10, 11, 13 and 16 each box a single Integer into its wrapper with no
                // range checks.
                int i8 = (Integer) obj;
                return new FontWeightHolder(i8);
            case 4:
                int i9 = (Integer) obj;
                return new FontStyleHolder(i9);
            case 5:
                List list3 = (List) obj;
                Object obj9 = list3.get(0);
                BillingFieldType billingFieldType = obj9 != null ? (BillingFieldType) obj9 : null;
                // The enum ordinal of the first entry decides which SlotHolder restores the second
                // entry. Ordinals 0–5 all produce FontData through different holders, 6 wraps a
                // plain string and any other ordinal reaches Errors.fail. For example, ordinal 2
                // sends entry 1 to the function of inAppBuilder, unless that entry is null or
                // Boolean.FALSE; in that case the branch returns null.
                switch (billingFieldType.ordinal()) {
                    case 0:
                        Object obj10 = list3.get(1);
                        SlotHolder holder5 = BillingConstants.priceChangeBuilder;
                        return !AppUtils4.equalsNullable(obj10, Boolean.FALSE) && obj10 != null ? (FontData) ((Function1) holder5.secondary).invoke(obj10) : null;
                    case 1:
                        Object obj11 = list3.get(1);
                        SlotHolder holder6 = BillingConstants.productDetailsBuilder;
                        return !AppUtils4.equalsNullable(obj11, Boolean.FALSE) && obj11 != null ? (FontData) ((Function1) holder6.secondary).invoke(obj11) : null;
                    case 2:
                        Object obj12 = list3.get(1);
                        SlotHolder holder7 = BillingConstants.inAppBuilder;
                        return !AppUtils4.equalsNullable(obj12, Boolean.FALSE) && obj12 != null ? (FontData) ((Function1) holder7.secondary).invoke(obj12) : null;
                    case 3:
                        Object obj13 = list3.get(1);
                        SlotHolder holder8 = BillingConstants.tokenBuilder;
                        return !AppUtils4.equalsNullable(obj13, Boolean.FALSE) && obj13 != null ? (FontData) ((Function1) holder8.secondary).invoke(obj13) : null;
                    case 4:
                        Object obj14 = list3.get(1);
                        SlotHolder holder9 = BillingConstants.countryCodeBuilder;
                        return !AppUtils4.equalsNullable(obj14, Boolean.FALSE) && obj14 != null ? (FontData) ((Function1) holder9.secondary).invoke(obj14) : null;
                    case 5:
                        Object obj15 = list3.get(1);
                        SlotHolder holder10 = BillingConstants.fontDataBuilder;
                        return !AppUtils4.equalsNullable(obj15, Boolean.FALSE) && obj15 != null ? (FontData) ((Function1) holder10.secondary).invoke(obj15) : null;
                    case 6:
                        Object obj31 = list3.get(1);
                        return new StringAnnotation(obj31 != null ? (String) obj31 : null);
                    default:
                        Errors.fail();
                        return null;
                }
            case 6:
                return new TextValue((String) obj);
            case 7:
                List list4 = (List) obj;
                Object obj16 = list4.get(0);
                String str2 = obj16 != null ? (String) obj16 : null;
                Object obj17 = list4.get(1);
                SlotHolder holder11 = BillingConstants.productListBuilder;
                // The link text may be null. The second entry becomes null when it is null or
                // Boolean.FALSE; otherwise productListBuilder restores it as ShapeCorners.
                return new ClickableLinkAnnotation(str2, !AppUtils4.equalsNullable(obj17, Boolean.FALSE) && obj17 != null ? (ShapeCorners) ((Function1) holder11.secondary).invoke(obj17) : null);
            case 8:
                // Expects a nine-entry list in constructor order: alignment, direction, packed
                // unit value, indent, platform style, elevation spec, line break, hyphens and
                // motion. Entries 0, 1, 2, 6 and 7 are unwrapped to primitives, so they must be
                // present, and entry 6 must also not be Boolean.FALSE. Entries 3, 4, 5 and 8 may
                // be null or Boolean.FALSE, and then ParagraphStyle receives null for them.
                List list5 = (List) obj;
                Object obj18 = list5.get(0);
                PairHolder holder12 = BillingConstants.resultPair;
                Boolean valueOf2 = Boolean.FALSE;
                AppUtils4.equalsNullable(obj18, valueOf2);
                int i10 = (obj18 != null ? (TextAlignHolder) holder12.function.invoke(obj18) : null).value;
                Object obj19 = list5.get(1);
                PairHolder holder13 = BillingConstants.errorPair;
                AppUtils4.equalsNullable(obj19, valueOf2);
                int i11 = (obj19 != null ? (TextDirectionHolder) holder13.function.invoke(obj19) : null).value;
                Object obj20 = list5.get(2);
                PairHolder holder14 = BillingConstants.receiptPair;
                AppUtils4.equalsNullable(obj20, valueOf2);
                long j = (obj20 != null ? (PackedUnitValue) holder14.function.invoke(obj20) : null).packed;
                Object obj21 = list5.get(3);
                TextIndent textIndent = TextIndent.ZERO;
                SlotHolder holder15 = BillingConstants.updateBuilder;
                TextIndent textIndent2 = !AppUtils4.equalsNullable(obj21, valueOf2) && obj21 != null ? (TextIndent) ((Function1) holder15.secondary).invoke(obj21) : null;
                Object obj22 = list5.get(4);
                SlotHolder holder16 = ArrayChecks.platformStyleBuilder;
                PlatformParagraphStyle platformParagraphStyle = !AppUtils4.equalsNullable(obj22, valueOf2) && obj22 != null ? (PlatformParagraphStyle) ((Function1) holder16.secondary).invoke(obj22) : null;
                Object obj23 = list5.get(5);
                ElevationSpec companion2 = ElevationSpec.Companion;
                SlotHolder holder17 = BillingConstants.elevationSpecBuilder;
                ElevationSpec elevationSpec = !AppUtils4.equalsNullable(obj23, valueOf2) && obj23 != null ? (ElevationSpec) ((Function1) holder17.secondary).invoke(obj23) : null;
                Object obj24 = list5.get(6);
                SlotHolder holder18 = ArrayChecks.lineBreakBuilder;
                int i12 = (!AppUtils4.equalsNullable(obj24, valueOf2) && obj24 != null ? (LineBreakHolder) ((Function1) holder18.secondary).invoke(obj24) : null).value;
                Object obj25 = list5.get(7);
                PairHolder holder19 = BillingConstants.debugPair;
                AppUtils4.equalsNullable(obj25, valueOf2);
                int i13 = (obj25 != null ? (HyphensHolder) holder19.function.invoke(obj25) : null).value;
                Object obj26 = list5.get(8);
                SlotHolder holder20 = ArrayChecks.textMotionBuilder;
                TextMotion textMotion = null;
                if (!AppUtils4.equalsNullable(obj26, valueOf2) && obj26 != null) {
                    textMotion = (TextMotion) ((Function1) holder20.secondary).invoke(obj26);
                }
                return new ParagraphStyle(i10, i11, j, textIndent2, platformParagraphStyle, elevationSpec, i12, i13, textMotion);
            case 9:
                List list6 = (List) obj;
                Object obj27 = list6.get(0);
                // Unboxing into a primitive boolean means the first entry must be a non-null
                // Boolean.
                boolean booleanValue = obj27 != null ? (Boolean) obj27 : null;
                Object obj28 = list6.get(1);
                SlotHolder holder21 = ArrayChecks.emojiSupportBuilder;
                EmojiSupport emojiSupport = null;
                if (!AppUtils4.equalsNullable(obj28, Boolean.FALSE) && obj28 != null) {
                    emojiSupport = (EmojiSupport) ((Function1) holder21.secondary).invoke(obj28);
                }
                // The emoji-support entry must be present and must not be Boolean.FALSE, because
                // its value is read with no null check.
                int i14 = emojiSupport.value;
                return new PlatformParagraphStyle(i14, booleanValue);
            case 10:
                int i15 = (Integer) obj;
                return new EmojiSupport(i15);
            case 11:
                int i17 = (Integer) obj;
                return new LineBreakHolder(i17);
            case 12:
                List list7 = (List) obj;
                Object obj29 = list7.get(0);
                SlotHolder holder22 = ArrayChecks.linearityBuilder;
                // The linearity entry is restored through linearityBuilder and unwrapped, so it
                // cannot be null or FALSE. The second entry must be a non-null Boolean for the
                // unboxing below.
                int i19 = (!AppUtils4.equalsNullable(obj29, Boolean.FALSE) && obj29 != null ? (Linearity) ((Function1) holder22.secondary).invoke(obj29) : null).value;
                Object obj30 = list7.get(1);
                Boolean bool = obj30 != null ? (Boolean) obj30 : null;
                boolean booleanValue2 = bool;
                return new TextMotion(i19, booleanValue2);
            case 13:
                int i20 = (Integer) obj;
                return new Linearity(i20);
            // Tags 14 and 15 only read the capture candidate: either its depth or the size of its
            // viewport bounds in window coordinates.
            case 14:
                return ((ScrollCaptureCandidate) obj).depth;
            case 15:
                return ((ScrollCaptureCandidate) obj).viewportBoundsInWindow.getSize();
            case 16:
                int i21 = (Integer) obj;
                return new DragState(i21);
            case 17:
                // A fresh tag-18 instance is handed over as the content function, so the next
                // branch supplies this dialog's body.
                DialogScope.applyContent((DialogScope) obj, R.string.sp_ctrl__opc_act_dis_c, new ParamConverter((byte) 18));
                return Unit.INSTANCE;
            case 18:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Integer titleRes = R.string.sp_ctrl__opc_act_g;
                DispatchFunction7 dispatchFunction7 = new DispatchFunction7((byte) 11);
                // The two titles are added in order. Each wraps a different DispatchFunction7
                // variant in a ComposableLambdaImpl with its own fixed integer key, which keeps
                // the two lambdas distinct across recompositions.
                DialogBuilder.title(dialogBuilder, titleRes, new ComposableLambdaImpl(-317683726, true, dispatchFunction7), 29);
                Integer titleRes2 = R.string.sp_ctrl__opc_act_dis;
                DispatchFunction7 dispatchFunction72 = new DispatchFunction7((byte) 12);
                DialogBuilder.title(dialogBuilder, titleRes2, new ComposableLambdaImpl(1354557892, true, dispatchFunction72), 29);
                return Unit.INSTANCE;
            case 19:
                FloatPair floatPair = (FloatPair) obj;
                long j2 = floatPair.packed;
                // The mask clears the sign bit of both 32-bit halves, so a pair that differs from
                // the marker only in those sign bits also counts as unspecified.
                Offset unpacked;
                // this bit pattern marks an unspecified pair
                if ((0x7fffffff7fffffffL & j2) != 9205357640488583168L) {
                    // The high 32 bits hold x and the low 32 bits hold y, the layout that tag 20
                    // produces; each cast to int keeps only its own half.
                    float x = Float.intBitsToFloat((int) (j2 >> 32));
                    float y = Float.intBitsToFloat((int) (floatPair.packed & 0xffffffffL));
                    unpacked = new Offset(x, y);
                } else {
                    unpacked = OffsetConstants.UNSPECIFIED;
                }
                return unpacked;
            case 20:
                Offset offset = (Offset) obj;
                // x goes into the high word and y into the low word. Masking y with 0xffffffffL
                // stops a negative y from sign-extending over x. For example, x = 1.0f
                // (0x3f800000) and y = 2.0f (0x40000000) pack to 0x3f80000040000000.
                long packed = (long) Float.floatToRawIntBits(offset.x) << 32 | Float.floatToRawIntBits(offset.y) & 0xffffffffL;
                return new FloatPair(packed);
            case 21:
                // Only Visibility.Visible gives true; every other state, and null, gives false.
                return Boolean.valueOf(((Visibility) obj) == Visibility.Visible);
            case 22:
                // Tags 22, 23 and 25 only cast their argument, which throws on a wrong type, and
                // then return Unit.
                ViewState viewState = (ViewState) obj;
                return Unit.INSTANCE;
            case 23:
                ScrollMetricsBase scrollMetricsBase = (ScrollMetricsBase) obj;
                return Unit.INSTANCE;
            case 24:
                ScopedAction scopedAction = (ScopedAction) obj;
                Key key = Keys.NavStateKey;
                KeySlot slot = KeyTable.slots[7];
                // Sets NavStateKey to TRUE on the given action and returns Unit.
                scopedAction.set(key, Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                NavState navState = (NavState) obj;
                return Unit.INSTANCE;
            case 26:
                // Masks uiMode with the night-mode bits (UI_MODE_NIGHT_MASK, 48) and compares the
                // result with UI_MODE_NIGHT_YES (32). The result is true only when night mode is
                // on; undefined or off gives false.
                return Boolean.valueOf(((((Resources) obj).getConfiguration().uiMode & 48) == 32));
            case 27:
                // Collects every distinct work_spec_id in SystemIdInfo as a string, in the order
                // the cursor returns the rows.
                QueryCursor query = ((ActionReceiver2) obj).query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                try {
                    ArrayList arrayList = new ArrayList();
                    while (query.moveToNext()) {
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    // Running inside finally closes the cursor both on a normal return and when
                    // reading a row throws.
                    query.close();
                }
            // Unboxing makes sure the argument is an Integer, and throws on null, before the
            // shared empty result is returned.
            case 28:
                ((Integer) obj).intValue();
                return EmptyResult.INSTANCE;
            default:
                // Works out how far the cursor must move back to reach the previous character
                // boundary and returns that distance, or null when the cursor is at the start of
                // the text.
                TextCursor textCursor = (TextCursor) obj;
                String str3 = textCursor.layout.text;
                long j3 = textCursor.offset;
                int i22 = Constants2.DEFAULT;
                // The cursor index is the low 32 bits of the packed offset.
                int i23 = (int) (j3 & 4294967295L);
                int boundary;
                if (i23 > 0) {
                    // When a corrector has been initialized, it is asked for the boundary before
                    // the cursor. If there is no corrector, or it returns a negative answer, the
                    // code falls back to stepping back one code point.
                    TextCorrector corrector = WidgetActionUtils.getInitializedInstance();
                    if (corrector == null) {
                        boundary = Character.offsetByCodePoints(str3, i23, -1);
                    } else {
                        boundary = corrector.findBoundary(i23 - 1, str3);
                        if (boundary < 0) {
                            boundary = Character.offsetByCodePoints(str3, i23, -1);
                        }
                    }
                } else {
                    boundary = -1;
                }
                // The distance is the cursor index minus the boundary. At index 5 in plain text
                // the boundary is 4, which gives CursorPosition(1, 0). If a surrogate pair fills
                // indexes 3–4, the boundary is 3 and the distance is 2.
                return boundary != -1 ? new CursorPosition(((int) (textCursor.offset & 4294967295L)) - boundary, 0) : null;
        }
    }
}
