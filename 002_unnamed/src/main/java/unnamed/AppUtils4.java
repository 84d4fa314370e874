package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class AppUtils4 {
   // The members kept as comments below are library code merged into this class (Compose
   // layout, Lottie layers, Guava and protobuf checks, kotlinx scopes, the share-targets and
   // flag-override loaders of another version); nothing in version A calls them (see README).
   public static volatile String shortPetabyteUnit;
   public static volatile String longGigabyteUnit;
   public static volatile DecimalFormat integerFormat;
   // public static InstanceHolder instanceHolder;
   public static volatile String longPetabyteUnit;
   public static int counter;
   public static boolean initialized;
   public static volatile String shortMegabyteUnit;
   public static volatile String longMegabyteUnit;
   public static volatile String shortByteUnit;
   public static volatile DecimalFormat twoDecimalFormat;
   public static volatile String shortGigabyteUnit;
   public static volatile String shortKilobyteUnit;
   public static volatile String shortTerabyteUnit;
   public static volatile Optional2 flagOverrides;
   public static volatile int layoutDirection = -1;
   public static volatile String longKilobyteUnit;
   public static volatile Collator primaryCollator;
   public static volatile Collator fallbackCollator;
   public static volatile String longTerabyteUnit;
   public static volatile DecimalFormat oneDecimalFormat;
   // public static final ComposableLambda composableLambda1;
   // public static final ComposableLambda composableLambda2;
   // public static final ComposableLambda composableLambda3;
   public static final String[] encodedStrings;
   public static final String[] encodedTokens;
   public static final Object LOCK;

   static {
      // SingletonContent body0 = new SingletonContent((byte)12);
      // new ComposableLambda(-39202156, false, body0);
      // SingletonContent body1 = new SingletonContent((byte)13);
      // composableLambda1 = new ComposableLambda(1582488484, false, body1);
      // SingletonContent body2 = new SingletonContent((byte)14);
      // composableLambda2 = new ComposableLambda(414328099, false, body2);
      // SingletonContent body3 = new SingletonContent((byte)15);
      // composableLambda3 = new ComposableLambda(-1514016380, false, body3);
      encodedStrings = new String[]{"Y29tLmJpZ3RpbmNhbi5hbmRyb2lkLmFkZnJlZQ==", "b3JnLmFkYXdheQ==",
              "Y29tLmhleHZpZXcuYW5kcm9pZC5uZXRzcGVjdG9y", "Y29tLmhleHZpZXcuYW5kcm9pZC5uZXRzcGVjdG9ycHJv",
              "Y29tLmFka2lsbGVyLm1vYmk="};
      encodedTokens = new String[]{"YWRtb2Iu", "YWR3aGlybC4=", "ZG91YmxlY2xpY2su", "Z29vZ2xlc3luZGljYXRpb24u"};
      LOCK = new Object();
   }

   public abstract int encodeUtf8(String text, byte[] bytes, int offset, int length);

   public abstract String decodeString(byte[] bytes, int offset, int length);

   public abstract int encodedLength(byte[] bytes, int offset, int length);

   public static int interpolateColor(float fraction, int startColor, int endColor) {
      if (startColor == endColor) {
         return startColor;
      }
      float startAlpha = (float)(startColor >> 24 & 255) / 255.0F;
      float startRed = srgbToLinear((float)(startColor >> 16 & 255) / 255.0F);
      float startGreen = srgbToLinear((float)(startColor >> 8 & 255) / 255.0F);
      float startBlue = srgbToLinear((float)(startColor & 255) / 255.0F);
      float endRed = srgbToLinear((float)(endColor >> 16 & 255) / 255.0F);
      float endGreen = srgbToLinear((float)(endColor >> 8 & 255) / 255.0F);
      float endBlue = srgbToLinear((float)(endColor & 255) / 255.0F);
      float alpha = WindowCompatUtil.scaleAndOffset((float)(endColor >> 24 & 255) / 255.0F, startAlpha, fraction, startAlpha);
      float red = WindowCompatUtil.scaleAndOffset(endRed, startRed, fraction, startRed);
      float green = WindowCompatUtil.scaleAndOffset(endGreen, startGreen, fraction, startGreen);
      float blue = WindowCompatUtil.scaleAndOffset(endBlue, startBlue, fraction, startBlue);
      float redScaled = linearToSrgb(red) * 255.0F;
      float greenScaled = linearToSrgb(green) * 255.0F;
      float blueScaled = linearToSrgb(blue) * 255.0F;
      return Math.round(alpha * 255.0F) << 24 | Math.round(redScaled) << 16 | Math.round(greenScaled) << 8 | Math.round(blueScaled);
   }

   // public static void checkIndex(int index, int size) {
      // if (index >= 0 && index < size) {
         // return;
      // }
      // String message;
      // if (index >= 0) {
         // if (size < 0) {
            // int length = String.valueOf(size).length() + 15;
            // Logger3.warn(StringConcat.appendInt(size, "negative size: ", new StringBuilder(length)));
            // return;
         // }
         // message = SemanticsUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
      // } else {
         // message = SemanticsUtils.lenientFormat("%s (%s) must not be negative", "index", index);
      // }
      // throw new IndexOutOfBoundsException(message);
   // }

   public static void checkIsSet(Object value, Class type) {
      if (value == null) {
         throw new IllegalStateException(type.getCanonicalName() + " must be set");
      }
   }

   // public static final void startMeasurement(Engine engine, long timeout, Function1 block) {
      // Job job = new Job(timeout);
      // StartMode mode = StartMode.DEFAULT;
      // ComposerCompanion.configure(3, mode);
      // Priority priority = Priorities.standard;
      // SuspendLambda lambda = (SuspendLambda)block;
      // NoOpFunction noOp = NoOpFunction.INSTANCE;
      // CoroutineStarter starter = new CoroutineStarter(engine, job, mode, noOp, priority, lambda, null);
      // int engineMode = Engine.MODE;
      // engine.dispatch(starter, false);
   // }

   // public static void throwIfNull(Object value) {
      // if (value == null) {
         // return;
      // }
      // Assertions.fail();
   // }

   // public static final boolean isScopeActive(CoroutineScope scope) {
      // ErrorSink job = (ErrorSink)scope.getCoroutineContext().get(ProtoHelper.policyE);
      // if (job != null) {
         // return job.isActive();
      // }
      // return true;
   // }

   // public static final void RoundedContainer(Bounds2 modifier, boolean roundTop, boolean roundBottom, float minHeight, long color, ComposableLambda content, Composer composer, int changed) {
      // composer.startRestartGroup(657760025);
      // int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(roundTop) ? 32 : 16)
              // | (composer.changed(roundBottom) ? 256 : 128) | 0x2c00;
      // if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         // composer.startDefaults();
         // if ((changed & 1) != 0 && !composer.getSkipping()) {
            // composer.skipToGroupEnd();
         // } else {
            // color = ((LayoutState)composer.consume(LayoutKey.key)).node.minConstraints;
            // minHeight = 64.0F;
         // }
//
         // composer.endDefaults();
         // CornerRadii corners;
         // if (roundTop) {
            // if (roundBottom) {
               // corners = CornerShapes.rounded(16.0F);
            // } else {
               // CornerRadii sharp = CornerShapes.sharp;
               // corners = new CornerRadii(new CornerRadius(16.0F), new CornerRadius(16.0F), new CornerRadius(4.0F), new CornerRadius(4.0F));
            // }
         // } else if (roundBottom) {
            // CornerRadii sharp = CornerShapes.sharp;
            // corners = new CornerRadii(new CornerRadius(4.0F), new CornerRadius(4.0F), new CornerRadius(16.0F), new CornerRadius(16.0F));
         // } else {
            // corners = CornerShapes.rounded(4.0F);
         // }
//
         // SurfaceKt.Surface(BoundsFactory.withSize(modifier.then(BoundsFactory.DEFAULT), minHeight), corners, color, 0L, 0.0F,
                 // ComposableLambdaKt.rememberComposableLambda(637839070, new SurfaceContent(content, (byte)9), composer),
                 // composer, 12582912, 120);
      // } else {
         // composer.skipToGroupEnd();
      // }
//
      // ScopeUpdate scope = composer.endRestartGroup();
      // if (scope != null) {
         // scope.updateBlock = new RoundedContainerRestart(modifier, roundTop, roundBottom, minHeight, color, content, changed);
      // }
   // }

   // public static ImageLayer createImageLayer(ImageSource source, Painter painter, boolean useAlpha) {
      // return new ImageLayer(LayerFactory.createLayer(source, painter, useAlpha ? Logging.getAlpha() : 1.0F, BatteryMonitor.DEFAULT, false), (byte)2);
   // }

   public static float linearToSrgb(float value) {
      if (value <= 0.0031308F) {
         return value * 12.92F;
      }
      return (float)(Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
   }

   // public static FramedLayer createPathLayer(PathSource source, Painter painter) {
      // return new FramedLayer(LayerFactory.createLayer(source, painter, Logging.getAlpha(), BatteryMonitor.PRIMARY, true), (byte)3);
   // }

   public static int compareInts(int first, int second) {
      if (first < second) {
         return -1;
      }
      if (first == second) {
         return 0;
      }
      return 1;
   }

   public static boolean contentEquals(CharSequence sequence, String text) {
      if (text == null) {
         if (sequence != null) {
            return false;
         }
         if (sequence == null) {
            return true;
         }
      } else if (sequence == null) {
         return false;
      }
      return text.contentEquals(sequence);
   }

   // public static String escapeBytes(ByteSequence bytes) {
      // StringBuilder builder = new StringBuilder(bytes.size());
//
      // for(int i = 0; i < bytes.size(); ++i) {
         // byte b = bytes.byteAt(i);
         // if (b != 34) {
            // if (b != 39) {
               // if (b != 92) {
                  // switch(b) {
                  // case 7:
                     // builder.append("\\a");
                     // break;
                  // case 8:
                     // builder.append("\\b");
                     // break;
                  // case 9:
                     // builder.append("\\t");
                     // break;
                  // case 10:
                     // builder.append("\\n");
                     // break;
                  // case 11:
                     // builder.append("\\v");
                     // break;
                  // case 12:
                     // builder.append("\\f");
                     // break;
                  // case 13:
                     // builder.append("\\r");
                     // break;
                  // default:
                     // if (b >= 32 && b <= 126) {
                        // builder.append((char)b);
                        // break;
                     // }
                     // // octal escape for non-printable bytes
                     // builder.append('\\');
                     // builder.append((char)((b >>> 6 & 3) + 48));
                     // builder.append((char)((b >>> 3 & 7) + 48));
                     // builder.append((char)((b & 7) + 48));
                     // break;
                  // }
               // } else {
                  // builder.append("\\\\");
               // }
            // } else {
               // builder.append("\\'");
            // }
         // } else {
            // builder.append("\\\"");
         // }
      // }
//
      // return builder.toString();
   // }

   // public static final void cancelScope(CoroutineScope scope, CancellationException cause) {
      // ErrorSink job = (ErrorSink)scope.getCoroutineContext().get(ProtoHelper.policyE);
      // if (job != null) {
         // job.cancel(cause);
         // return;
      // }
      // ScopeErrors.reportNoJob(scope, "Scope cannot be cancelled because it does not have a job: ");
   // }

   public static boolean equalsNullable(Object first, Object second) {
      if (first == null) {
         return second == null;
      }
      return first.equals(second);
   }

   // public static final ProtoList getMutableList(long offset, Object target) {
      // ProtoList list = (ProtoList)ListCache.getFromCache(offset, target);
      // if (!((BaseList)list).mutable) {
         // int size = list.size();
         // int capacity = size == 0 ? 10 : size << 1;
         // list = ((ProtoListBuilder)list).grow(capacity);
         // ListCache.putInCache(offset, target, list);
      // }
      // return list;
   // }

   // public static Optional2 loadFlagOverrides(Context context) {
      // Optional2 cached = flagOverrides;
      // if (cached != null) {
         // return cached;
      // }
      // Optional2 result;
      // synchronized (AppUtils4.class) {
         // result = flagOverrides;
         // if (result == null) {
            // String type = Build.TYPE;
            // String tags = Build.TAGS;
            // Boolean stateFlag = FlagState.enabled;
            // if (!type.equals("eng") && !type.equals("userdebug")
                    // || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
               // result = AbsentOptional.INSTANCE;
            // } else {
               // if (!context.isDeviceProtectedStorage()) {
                  // context = context.createDeviceProtectedStorageContext();
               // }
               // StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
               // try {
                  // StrictMode.allowThreadDiskWrites();
                  // Optional2 fileOption;
                  // File overridesFile = null;
                  // try {
                     // overridesFile = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                  // } catch (RuntimeException e) {
                     // overridesFile = null;
                  // }
                  // if (overridesFile == null) {
                     // fileOption = AbsentOptional.INSTANCE;
                  // } else if (overridesFile.exists()) {
                     // fileOption = new PresentOptional(overridesFile);
                  // } else {
                     // fileOption = AbsentOptional.INSTANCE;
                  // }
                  // if (!fileOption.isPresent()) {
                     // result = AbsentOptional.INSTANCE;
                  // } else {
                     // File file = (File)fileOption.get();
                     // try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                        // FlagMap flags = new FlagMap(0);
                        // HashMap<String, String> decodedValues = new HashMap<>();
                        // // each line holds a package, a flag name and a value, separated by spaces
                        // while (true) {
                           // String line = reader.readLine();
                           // if (line == null) {
                              // break;
                           // }
                           // String[] parts = line.split(" ", 3);
                           // if (parts.length != 3) {
                              // new StringBuilder(line.length() + 9);
                              // continue;
                           // }
                           // String packageName = new String(parts[0]);
                           // String flagName = Uri.decode(new String(parts[1]));
                           // String value = decodedValues.get(parts[2]);
                           // if (value == null) {
                              // String rawValue = new String(parts[2]);
                              // value = Uri.decode(rawValue);
                              // if (value.length() < 1024 || value == rawValue) {
                                 // decodedValues.put(rawValue, value);
                              // }
                           // }
                           // FlagMap packageFlags = (FlagMap)flags.get(packageName);
                           // if (packageFlags == null) {
                              // packageFlags = new FlagMap(0);
                              // flags.put(packageName, packageFlags);
                           // }
                           // packageFlags.put(flagName, value);
                        // }
                        // String filePath = file.toString();
                        // String ownPackage = context.getPackageName();
                        // new StringBuilder(filePath.length() + 28 + String.valueOf(ownPackage).length());
                        // FlagOverrides overrides = new FlagOverrides(flags);
                        // result = new PresentOptional(overrides);
                     // }
                  // }
               // } catch (IOException e) {
                  // throw new RuntimeException(e);
               // } finally {
                  // StrictMode.setThreadPolicy(policy);
               // }
            // }
            // flagOverrides = result;
         // }
      // }
      // return result;
   // }

   // public static FramedLayer createFramedLayer(PathSource source, Painter painter) {
      // return new FramedLayer(LayerFactory.createLayer(source, painter, 1.0F, BatteryMonitor.STANDARD, false), (byte)0);
   // }

   public static int compareLongs(long first, long second) {
      if (first < second) {
         return -1;
      }
      if (first == second) {
         return 0;
      }
      return 1;
   }

   // public static final void checkScrollConstraint(long constraints, ScrollOrientation orientation) {
      // if (orientation == ScrollOrientation.Vertical) {
         // if (ConstraintValues.maxHeight(constraints) == Integer.MAX_VALUE) {
            // Errors.illegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
         // }
      // } else if (ConstraintValues.maxWidth(constraints) == Integer.MAX_VALUE) {
         // Errors.illegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
      // }
   // }

   // public static FramedLayer createClippedLayer(PathSource source, Painter painter) {
      // return new FramedLayer(LayerFactory.createLayer(source, painter, 1.0F, LayerStyles.CLIPPED, false), (byte)2);
   // }

   // public static void checkFromToIndex(int start, int end, int size) {
      // if (start < 0 || end < start || end > size) {
         // throw new IndexOutOfBoundsException(start >= 0 && start <= size
                 // ? end >= 0 && end <= size
                 // ? SemanticsUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                 // Integer.valueOf(start)) : outOfBoundsMessage(end, "end index", size) : outOfBoundsMessage(start, "start index", size));
      // }
   // }

   // public static final Bounds2 withInputHandler(Bounds2 modifier, PointerHandler handler) {
      // return modifier.then(new DelegateHolder(handler));
   // }

   // public static boolean equalsLocaleAware(String first, String second, boolean useDefaultLocale) {
      // if (first == null) {
         // if (second != null) {
            // return false;
         // }
         // if (second == null) {
            // return true;
         // }
      // } else if (second == null) {
         // return false;
      // }
      // Locale locale;
      // if (useDefaultLocale) {
         // locale = LocaleUtil.defaultLocale();
      // } else {
         // locale = LocaleUtil.currentLocale();
      // }
//
      // Collator collator;
      // if (useDefaultLocale) {
         // if (primaryCollator == null) {
            // primaryCollator = Collator.getInstance(LocaleUtil.defaultLocale());
            // primaryCollator.setStrength(0);
         // }
//
         // collator = primaryCollator;
      // } else {
         // if (fallbackCollator == null) {
            // fallbackCollator = Collator.getInstance(LocaleUtil.currentLocale());
            // fallbackCollator.setStrength(0);
         // }
//
         // collator = fallbackCollator;
      // }
//
      // return collator.equals(first.toUpperCase(locale), second.toUpperCase(locale));
   // }

   public static final Object runInScope(Function2 block, Continuation callback) {
      // kotlinx's coroutineScope: the block runs in a child scope of the caller's context.
      return CoroutineScopeKt.coroutineScope(block, callback);
   }

   public static String capitalize(String text, Locale locale) {
      return !text.isEmpty() && Character.isLowerCase(text.charAt(0))
              ? new StringBuilder().append(text.substring(0, 1).toUpperCase(locale))
              .append(text.length() > 1 ? text.substring(1) : "").toString() : text;
   }

   // public static ProducerState createProducerState(CoroutineContext context, Function2 block) {
      // return ProducerStates.wrapOptional(new ProducerStateBuilder(context, 1, block, (byte)0));
   // }

   public static float srgbToLinear(float value) {
      if (value <= 0.04045F) {
         return value / 12.92F;
      }
      return (float)Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316);
   }

   public static String wrapBidiIsolate(CharSequence text) {
      if (text != null && text.length() != 0) {
         return "\u2068" + text + "\u2069";
      }
      return "";
   }

   // public static void checkProvidesNotNull(Object value) {
      // if (value != null) {
         // return;
      // }
      // Assertions.fail("Cannot return null from a non- @Provides method");
   // }

   // public static final void ItemsPanel(Function2 content, Bounds2 modifier, List list, Producer onItemClick, Shape shape, Border border, SixLongKey colors, Boolean expanded, Function1 onExpandedChange, float topPadding, Composer composer, int changed) {
      // Direction horizontal = Direction.HORIZONTAL;
      // Direction vertical = Direction.VERTICAL;
      // composer.startRestartGroup(806619754);
      // int dirty = changed | (composer.changedInstance(content) ? 4 : 2) | 0x30 | (composer.changed(list) ? 256 : 128)
              // | (composer.changedInstance(onItemClick) ? 2048 : 1024) | 0x64b6000
              // | (composer.changed(expanded) ? 536870912 : 268435456);
      // int dirty1 = (composer.changedInstance(onExpandedChange) ? 4 : 2) | 0x10;
      // Shape usedShape;
      // Bounds2 usedModifier;
      // Border usedBorder;
      // SixLongKey usedColors;
      // if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
         // composer.startDefaults();
         // int dirtyMasked;
         // int dirty1Masked;
         // Shape defaultShape;
         // if ((changed & 1) != 0 && !composer.getSkipping()) {
            // composer.skipToGroupEnd();
            // dirtyMasked = dirty & 0xfe07ffff;
            // dirty1Masked = dirty1 & ~0x70;
            // usedModifier = modifier;
            // defaultShape = shape;
            // usedBorder = border;
            // usedColors = colors;
         // } else {
            // defaultShape = ShapeDefaults.Rectangle;
            // usedBorder = HtmlTextHandler.defaultBorder(composer);
            // LayoutNode node = ((LayoutState)composer.consume(LayoutKey.key)).node;
            // SixLongKey baseColors = node.cachedValue;
            // if (baseColors == null) {
               // baseColors = new SixLongKey(Colors.resolveColor(node, 34), Colors.resolveColor(node, 36), Colors.resolveColor(node, 17), Colors.resolveColor(node, 17),
                       // Colors.resolveColor(node, 18), Colors.resolveColor(node, 18));
               // node.cachedValue = baseColors;
            // }
//
            // long background = ((LayoutState)composer.consume(LayoutKey.key)).node.maxConstraints;
            // long second = baseColors.second;
            // long third = baseColors.third;
            // long fourth = baseColors.fourth;
            // long fifth = baseColors.fifth;
            // long sixth = baseColors.sixth;
            // long first = background == 16L ? baseColors.first : background;
            // usedColors = new SixLongKey(first, second, third, fourth, fifth, sixth);
            // dirtyMasked = dirty & 0xfe07ffff;
            // topPadding = DimenResources.dimensionResource(2131165274, composer);
            // dirty1Masked = dirty1 & ~0x70;
            // usedModifier = Modifiers.Empty;
         // }
//
         // composer.endDefaults();
         // Object[] noInputs = new Object[0];
         // Object saved = composer.rememberedValue();
         // EmptyMarker empty = Composers.EMPTY;
         // if (saved == empty) {
            // saved = new StateFactory((byte)20);
            // composer.updateRemembered(saved);
         // }
//
         // StateValue expandedState = (SavedState)ComposableLambdaKt.rememberSaveable(noInputs, (Producer)saved, composer);
         // boolean expandedValue;
         // if (expanded != null) {
            // expandedValue = expanded;
         // } else {
            // expandedValue = (Boolean)expandedState.getValue();
         // }
//
         // boolean callbackChanged = (dirty1Masked & 0xe) == 4 | composer.changed(expandedState);
         // Object toggle = composer.rememberedValue();
         // if (callbackChanged || toggle == empty) {
            // toggle = new ExpandToggle(onExpandedChange, expandedState, (byte)11);
            // composer.updateRemembered(toggle);
         // }
//
         // Function1 setExpanded = (Function1)toggle;
         // int listChanged = (dirtyMasked & 0x380) != 256 ? 0 : 1;
         // Object firstItem = composer.rememberedValue();
         // if (listChanged != 0 || firstItem == empty) {
            // ArrayList panelItems = new ArrayList<>();
            // for (Object item : (Iterable)list) {
               // if (item instanceof PanelItem) {
                  // panelItems.add(item);
               // }
            // }
//
            // firstItem = (PanelItem)CollectionUtils.firstOrNull(panelItems);
            // composer.updateRemembered(firstItem);
         // }
//
         // PanelItem selected = (PanelItem)firstItem;
         // Object handle = composer.rememberedValue();
         // if (handle == empty) {
            // handle = new FocusHandle();
            // composer.updateRemembered(handle);
         // }
//
         // FocusHandle focusHandle = (FocusHandle)handle;
         // KeyboardController keyboard = (KeyboardController)composer.consume(LocalSpacing.keyboard);
         // Boolean expandedKey = expandedValue;
         // boolean effectChanged = composer.changed(expandedValue) | composer.changed(keyboard);
         // Object effect = composer.rememberedValue();
         // if (effectChanged || effect == empty) {
            // effect = new ExpandEffect(expandedValue, focusHandle, keyboard, null);
            // composer.updateRemembered(effect);
         // }
//
         // ComposerCompanion.update((Function2)effect, composer, expandedKey);
         // boolean keyboardChanged = composer.changed(keyboard);
         // Object actions = composer.rememberedValue();
         // if (keyboardChanged || actions == empty) {
            // actions = new ActionSet(new ItemLambda(keyboard, (byte)20), 47);
            // composer.updateRemembered(actions);
         // }
//
         // ActionSet actionSet = (ActionSet)actions;
         // boolean selectedChanged = composer.changed(selected);
         // Object primary = composer.rememberedValue();
         // if (selectedChanged || primary == empty) {
            // primary = new ItemAction(setExpanded, selected, (byte)0);
            // composer.updateRemembered(primary);
         // }
//
         // Producer primaryAction = (Producer)primary;
         // boolean selectedChanged1 = composer.changed(selected);
         // Object dismiss = composer.rememberedValue();
         // if (selectedChanged1 || dismiss == empty) {
            // dismiss = new ItemAction(setExpanded, selected, (byte)1);
            // composer.updateRemembered(dismiss);
         // }
//
         // Producer dismissAction = (Producer)dismiss;
         // boolean selectedChanged2 = composer.changed(selected);
         // Object clear = composer.rememberedValue();
         // if (selectedChanged2 || clear == empty) {
            // SelectionLambda selectionLambda;
            // if (selected != null) {
               // selectionLambda = new SelectionLambda(selected, (byte)16);
            // } else {
               // selectionLambda = null;
            // }
//
            // composer.updateRemembered(selectionLambda);
            // clear = selectionLambda;
         // }
//
         // Producer clearAction = (Producer)clear;
         // boolean selectedChanged3 = composer.changed(selected);
         // Object callback = composer.rememberedValue();
         // if (selectedChanged3 || callback == empty) {
            // callback = new ItemLambda(selected, (byte)21);
            // composer.updateRemembered(callback);
         // }
//
         // Function1 itemCallback = (Function1)callback;
         // boolean dismissChanged = composer.changed(dismissAction);
         // Object back = composer.rememberedValue();
         // if (dismissChanged || back == empty) {
            // back = new BackLambda(dismissAction, (byte)1);
            // composer.updateRemembered(back);
         // }
//
         // BackHandlers.BackHandler(expandedValue, (Producer)back, composer, 0);
         // boolean panelExpanded = expandedValue;
         // PanelItem panelItem = selected;
         // ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(54375631, new HeaderContent(panelExpanded, panelItem, focusHandle, itemCallback, actionSet, onItemClick, content), composer);
         // usedShape = defaultShape;
         // ComposableLambda sheet = ComposableLambdaKt.rememberComposableLambda(376530902, new SheetContent(panelExpanded, panelItem, dismissAction, onItemClick, usedShape), composer);
         // composer.startReplaceableGroup(760658738);
         // long windowSize = ((DensityScope)composer.consume(LocalSpacing.density)).toDpSize(SizeConversions.toSize(((WindowInfoImpl)(WindowInfo2)composer.consume(LocalSpacing.windowInfo)).getContainerSize()));
         // composer.endReplaceableGroup(false);
         // Set defaultSizes = Size.DEFAULTS;
         // Set widthBreakpoints = DefaultSets.Values;
         // Set heightBreakpoints = Levels.Values;
         // ArrayList fittingWidths = new ArrayList<>();
         // for (Object breakpoint : (Iterable)widthBreakpoints) {
            // float value = ((Dp)breakpoint).value;
            // if (Dp.compare(DpSizes.width(windowSize), value) >= 0) {
               // fittingWidths.add(breakpoint);
            // }
         // }
//
         // Iterator widthIterator = fittingWidths.iterator();
         // if (!widthIterator.hasNext()) {
            // Assertions.unreachable();
            // return;
         // }
//
         // float maxWidth = ((Dp)widthIterator.next()).value;
         // while (widthIterator.hasNext()) {
            // maxWidth = Math.max(maxWidth, ((Dp)widthIterator.next()).value);
         // }
//
         // ArrayList fittingHeights = new ArrayList<>();
         // for (Object breakpoint : (Iterable)heightBreakpoints) {
            // float value = ((Dp)breakpoint).value;
            // if (Dp.compare(DpSizes.height(windowSize), value) >= 0) {
               // fittingHeights.add(breakpoint);
            // }
         // }
//
         // Iterator heightIterator = fittingHeights.iterator();
         // if (!heightIterator.hasNext()) {
            // Assertions.unreachable();
            // return;
         // }
//
         // float maxHeight = ((Dp)heightIterator.next()).value;
         // while (heightIterator.hasNext()) {
            // maxHeight = Math.max(maxHeight, ((Dp)heightIterator.next()).value);
         // }
//
         // Size sizeClass = new Size((int)maxWidth, (int)maxHeight);
         // Context context = (Context)composer.consume(CompositionLocals.LocalContext);
         // boolean contextChanged = composer.changed(context);
         // Object featureFlow = composer.rememberedValue();
         // if (contextChanged || featureFlow == empty) {
            // FeatureSource source = FeatureSources.forContext(context);
            // FeatureFlowBlock block = new FeatureFlowBlock(source, context, null);
            // EmptyContext emptyContext = EmptyContext.INSTANCE;
            // CallbackFlow callbackFlow = new CallbackFlow(block, emptyContext, -2, 1);
            // CollectableFlow flow = callbackFlow;
            // Dispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
            // ContextElement flowContext = DispatcherHolder.dispatcher;
            // if (flowContext.get(ProtoHelper.policyE) == null) {
               // if (!flowContext.equals(emptyContext)) {
                  // flow = FlowOps.withContext(callbackFlow, flowContext, 0, 0, 6);
               // }
            // } else {
               // ContextErrors.fail(flowContext, "Flow context cannot contain job in it. Had ");
               // flow = null;
            // }
//
            // featureFlow = new FlowWrapper(flow, (byte)0);
            // composer.updateRemembered(featureFlow);
         // }
//
         // List features = (List)androidx.compose.runtime.SnapshotStateKt.collectAsState((CollectableFlow)featureFlow, AdFormat.empty, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
         // DirectionTag full = DirectionTag.Left;
         // Priority halfOpened = Priority.LOW;
         // ArrayList measuredItems = new ArrayList<>();
         // for (DisplayFeature feature : (List<DisplayFeature>)features) {
            // Bounds bounds = feature.bounds;
            // Bounds featureBounds = feature.bounds;
            // bounds.getWidth();
            // bounds.getHeight();
            // Priority state = feature.priority;
            // Alignment alignment = feature.alignment;
            // measuredItems.add(new MeasuredItem(CsdUtil.fromRect(featureBounds.getRect()), state == Priority.HIGH,
                    // (featureBounds.getWidth() > featureBounds.getHeight() ? horizontal : vertical) == vertical,
                    // alignment == Alignment.START || alignment == Alignment.END && state == halfOpened,
                    // (featureBounds.getWidth() != 0 && featureBounds.getHeight() != 0 ? full : DirectionTag.Right) == full));
         // }
//
         // boolean sizeChanged = composer.changed(sizeClass);
         // Object columns = composer.rememberedValue();
         // if (sizeChanged || columns == empty) {
            // // column count by window width
            // int width = sizeClass.width;
            // columns = width >= 840 ? 5 : width >= 600 ? 4 : 3;
            // composer.updateRemembered(columns);
         // }
//
         // int columnCount = ((Number)columns).intValue();
         // ComposableLambda grid = ComposableLambdaKt.rememberComposableLambda(-2005676964, new GridContent(list, columnCount, panelExpanded, primaryAction, clearAction), composer);
         // Bounds2 paddedModifier = Dp.compare(topPadding, 0.0F) > 0 ? Launcher.withTopPadding(usedModifier, topPadding, null, 30) : usedModifier;
         // composer.startReplaceableGroup(-326966017);
         // LazyContainer.Content(header, paddedModifier, sheet, grid, 0.0F, usedBorder, usedColors, null, composer, 12586374);
         // composer.endReplaceableGroup(false);
      // } else {
         // composer.skipToGroupEnd();
         // usedModifier = modifier;
         // usedShape = shape;
         // usedBorder = border;
         // usedColors = colors;
      // }
//
      // ScopeUpdate scope = composer.endRestartGroup();
      // if (scope != null) {
         // scope.updateBlock = new ItemsPanelRestart(content, usedModifier, list, onItemClick, usedShape, usedBorder, usedColors, expanded, onExpandedChange, topPadding, changed);
      // }
   // }

   public static void trimStackTrace(String className, RuntimeException exception) {
      StackTraceElement[] stackTrace = exception.getStackTrace();
      int length = stackTrace.length;
      int lastIndex = -1;

      for(int i = 0; i < length; ++i) {
         if (className.equals(stackTrace[i].getClassName())) {
            lastIndex = i;
         }
      }

      lastIndex++;
      exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
   }

   public static String formatByteSize(int decimals, long bytes, boolean longUnits) {
      if (shortByteUnit == null) {
         // The unit names come from the application's resources. The terabyte and petabyte names
         // go by name: their numbers here were the other version's, which name other strings
         // (please-wait, language, cache) in this one.
         Context context = CoreApp.Companion.getInstance();
         shortByteUnit = context.getString(2131886205);
         shortKilobyteUnit = context.getString(2131886237);
         shortMegabyteUnit = context.getString(2131886243);
         shortGigabyteUnit = context.getString(2131886226);
         shortTerabyteUnit = context.getString(R.string.unit_tb_short);
         shortPetabyteUnit = context.getString(R.string.unit_pb_short);
         longKilobyteUnit = context.getString(2131886236);
         longMegabyteUnit = context.getString(2131886242);
         longGigabyteUnit = context.getString(2131886225);
         longTerabyteUnit = context.getString(R.string.unit_tb_long);
         longPetabyteUnit = context.getString(R.string.unit_pb_long);
      }

      float value = (float)bytes;
      float base;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         base = 1000.0F;
      } else {
         base = 1024.0F;
      }

      String unit;
      if (value >= base) {
         if (longUnits) {
            unit = longKilobyteUnit;
         } else {
            unit = shortKilobyteUnit;
         }

         value /= base;
         if (value >= base) {
            if (longUnits) {
               unit = longMegabyteUnit;
            } else {
               unit = shortMegabyteUnit;
            }

            value /= base;
            if (value >= base) {
               if (longUnits) {
                  unit = longGigabyteUnit;
               } else {
                  unit = shortGigabyteUnit;
               }

               value /= base;
               if (value >= base) {
                  if (longUnits) {
                     unit = longTerabyteUnit;
                  } else {
                     unit = shortTerabyteUnit;
                  }

                  value /= base;
                  if (value >= base) {
                     unit = longUnits ? longPetabyteUnit : shortPetabyteUnit;
                     value /= base;
                  }
               }
            }
         }
      } else {
         unit = longUnits ? null : shortByteUnit;
      }

      double amount = value;
      DecimalFormat format;
      if (decimals == 2) {
         if (twoDecimalFormat == null) {
            twoDecimalFormat = new DecimalFormat("0.##");
         }

         format = twoDecimalFormat;
      } else if (decimals == 0) {
         if (integerFormat == null) {
            integerFormat = new DecimalFormat("0");
         }

         format = integerFormat;
      } else {
         if (oneDecimalFormat == null) {
            oneDecimalFormat = new DecimalFormat("0.#");
         }

         format = oneDecimalFormat;
      }

      try {
         format.setGroupingSize(3);
      } catch (Exception e) {
         // grouping stays as configured
      }

      String result = format.format(amount);
      if (unit != null) {
         result = result + " " + unit;
      }

      if (layoutDirection == -1) {
         layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleHelper.getCurrentLocale()) == 1 ? 1 : 0;
      }

      if (layoutDirection == 1) {
         if (result != null && result.length() != 0) {
            result = "\u2066" + result + "\u2069";
         } else {
            result = "";
         }
      }

      return result;
   }

   // public static final Bundle getSavedBundle(String key, Bundle bundle) {
      // Bundle saved = bundle.getBundle(key);
      // if (saved != null) {
         // return saved;
      // }
      // Logger3.warn(TextConcat.concat("No valid saved state was found for the key '", key,
              // "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
      // return null;
   // }

   // public static final void addShareTargets(ShareTargetsBuilder targets, Context context, boolean flag, String text, long cursor) {
      // if (!CursorFlag.has(cursor) && text.length() != 0) {
         // PackageManager packageManager = context.getPackageManager();
         // List resolved = (List)ShareIntents.intentQuery.invoke(context);
         // if (!resolved.isEmpty()) {
            // ShareTargetsSink sink = targets.builder;
            // ShareTargetsSink itemSink = targets.builder;
            // ShareTargetMarker marker = ShareTargetMarker.START;
            // sink.add(marker);
            // int size = ((Collection)resolved).size();
//
            // for(int i = 0; i < size; ++i) {
               // ResolveInfo info = (ResolveInfo)resolved.get(i);
               // ShareTarget target = new ShareTarget(i);
               // String label = info.loadLabel(packageManager).toString();
               // ShareResolver resolver = new ShareResolver(context, info, flag, text, cursor);
               // itemSink.add(new ShareTargetItem(target, label, 0, resolver));
            // }
//
            // itemSink.add(marker);
         // }
      // }
   // }

   // public static final Settings2 createDefaultScope(CoroutineContext context) {
      // return new Settings2(context.get(ProtoHelper.policyE) == null ? context.plus(CommonUtils.defaultFlags()) : context);
   // }

   // public static String outOfBoundsMessage(int index, String description, int size) {
      // if (index < 0) {
         // return SemanticsUtils.lenientFormat("%s (%s) must not be negative", description, index);
      // }
      // if (size >= 0) {
         // return SemanticsUtils.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
      // }
      // int length = String.valueOf(size).length();
      // Logger3.warn(StringConcat.appendInt(size, "negative size: ", new StringBuilder(length + 15)));
      // return null;
   // }
}
