/*
 * Each instance carries a kind byte and an untyped payload, and whichever constructor built it
 * decides what that payload is: a sorted set, map, cache registry, weak reference, atomic flag,
 * long list, parcel, reflective method, activity, or callback target. Every interface callback and
 * instance method casts the payload to the one type it needs, so a method only works on an
 * instance built with that payload; any other instance fails with ClassCastException. Static
 * helpers parse vector path strings into segment objects, build store links for promoted apps, and
 * print logging errors. Static fields hold preset instances and a promo list shared by every
 * instance.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.wnd.IdHolder;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import kotlin.jvm.functions.Function1;

public final class TypedHolder2 implements PresenterCallback, BillingListener, ItemsCallback, TaskCompleteListener, ReaderLike, MenuCallback, SizeComputer {
   /**
    * Null until the first getPromoTarget call, which fills it and then reuses it; entries keep
    * their install-state and target caches for the life of the process.
    */
   public static ArrayList promoApps;
   public static volatile TypedHolder2 instance;
   /**
    * Preset holders made with the generic (payload, kind) constructor, all with kind 1.
    */
   public static final TypedHolder2 appUtilsHolder = new TypedHolder2(new AppUtils((byte)4), (byte)1);
   public static final TypedHolder2 widgetHelperHolder = new TypedHolder2(new WidgetHelper(), (byte)1);
   public static final TypedHolder2 cleanerSettingsHolder = new TypedHolder2(new CleanerSettings((byte)5), (byte)1);
   public static final TypedHolder2 prefetchUtilsHolder = new TypedHolder2(new PrefetchUtils((byte)5), (byte)1);
   public static final TypedHolder2 widgetCacheUpdaterHolder = new TypedHolder2(new WidgetCacheUpdater((byte)4), (byte)1);
   public static final LockHolder sharedLock = new LockHolder();
   /**
    * Chooses the payload type in the byte-only constructor, and chooses the branch in toString and
    * stopScroll.
    */
   public final byte kind;
   /**
    * Not final, because parsePathData swaps in a larger float buffer when the current one fills.
    */
   public Object payload;

   /**
    * Kind 9 gets a set ordered by Outline2.DEFAULT_ORDER, kind 19 an insertion-ordered map, and
    * kind 29 a per-name cache registry plus the periodic trim below. Any other kind gets a
    * CopyOnWriteArrayList.
    */
   public TypedHolder2(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            this.payload = new ComparatorTreeSet(Outline2.DEFAULT_ORDER);
            return;
         case 19:
            this.payload = new LinkedHashMap<>();
            return;
         case 29:
            {
               // This must be assigned before getCache is called just below, because getCache
               // locks on and reads this payload.
               this.payload = new ReadOnlyCollection2(null);
               BaseApplication app = BaseApplication.config;
               if (Logger6.getInstance() != null && Logger6.getInstance().enabled) {
                  KeyValueStore cache = this.getCache("1");
                  long lastTrim = cache.getLong("t");
                  long now = System.currentTimeMillis();
                  // A stored value of 0 means no timestamp exists yet, so the current time is
                  // recorded and no trim is done on this first run.
                  if (lastTrim == 0L) {
                     PreferenceEditor editor = new PreferenceEditor(cache);
                     editor.putLong(now, "t");
                     editor.applyChanges(true);
                  } else if (now >= lastTrim + 2592000000L) {
                     // trim the backing store at most once every 30 days
                     if (cache.store != null) {
                        // The trim runs under the cache's lock so no other cache operation uses
                        // the store at the same time. A failure is reported to the store and not
                        // thrown. The timestamp is still updated afterwards, so a failed trim is
                        // not retried until the next period.
                        synchronized (cache.lock) {
                           MmkvStore store = cache.store;
                           try {
                              store.backend.trim();
                           } catch (Throwable e) {
                              store.reportError("Trim()", e);
                           }
                        }
                     }
                     PreferenceEditor editor = new PreferenceEditor(cache);
                     editor.putLong(now, "t");
                     editor.applyChanges(true);
                  }
               }
               return;
            }
         default:
            this.payload = new CopyOnWriteArrayList<>();
            return;
      }
   }

   /**
    * Leaves payload null, so the caller must assign it before calling any method that casts it.
    */
   public TypedHolder2(byte kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Mutates the builder by setting its key equivalence to EQUALITY; a builder that already has
    * one is rejected. A null strength counts as STRONG. STRONG keys use LAZY_EQUAL, WEAK keys use
    * IDENTITY, and any other strength raises AssertionError.
    */
   public TypedHolder2(TaggedHolder2 builder) {
      this.kind = 13;
      EquivalenceStrategy equality = EquivalenceStrategy.EQUALITY;
      KeyEquivalence current = (KeyEquivalence)builder.secondary;
      if (current != null) {
         KeyDispatcher.throwState(CoroutineLauncher.format("key equivalence was already set to %s", current));
         throw null;
      }

      builder.secondary = equality;
      Strength strong = Strength.STRONG;
      SegmentedMap map;
      if ((Strength)SharedHelpers.firstNonNull((Strength)builder.primary, strong) == strong) {
         map = new SegmentedMap(builder, MutationPolicies.LAZY_EQUAL);
      } else {
         if ((Strength)SharedHelpers.firstNonNull((Strength)builder.primary, strong) != Strength.WEAK) {
            throw new AssertionError();
         }

         map = new SegmentedMap(builder, KeyTemplateType.IDENTITY);
      }

      this.payload = map;
   }

   public TypedHolder2(NavigationView view, ActionBar2 actionBar) {
      this.kind = 11;
      // setFabIcon_impl later updates this action bar.
      this.payload = actionBar;
      int width = view.getLayoutParams().width;
      view.getResources().getInteger(android.R.integer.config_mediumAnimTime);
      view.getResources().getInteger(android.R.integer.config_shortAnimTime);
   }

   public TypedHolder2(LifecycleOwner2 owner) {
      this.kind = 26;
      // Held weakly so this holder does not keep the owner from being collected.
      this.payload = new WeakReference<>(owner);
   }

   public TypedHolder2(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
      int i = -1107094714 - 1216312847;
   }

   public TypedHolder2(boolean value) {
      this.kind = 5;
      this.payload = new AtomicBoolean(value);
   }

   /**
    * The input is copied, so later changes to the caller's array do not reach the list. Null
    * yields an empty list with capacity 16. For {5, 7, 9}: capacity 3, insertAt 0, required 3, no
    * growth or shift, then the values go to slots 0..2 and size becomes 3.
    */
   public TypedHolder2(long[] values) {
      this.kind = 21;
      LongList list;
      if (values != null) {
         long[] copy = Arrays.copyOf(values, values.length);
         list = new LongList(copy.length);
         int insertAt = list.size;
         if (insertAt < 0) {
            Preconditions4.failNegativeSize("");
            throw null;
         }

         if (copy.length != 0) {
            int required = copy.length + insertAt;
            long[] elements = list.elements;
            if (elements.length < required) {
               // Grows to at least 1.5 times the old capacity, so repeated appends copy the array
               // only a logarithmic number of times.
               elements = Arrays.copyOf(elements, Math.max(required, elements.length * 3 / 2));
               list.elements = elements;
            }

            int size = list.size;
            // Shifting the tail only matters when inserting before existing elements. Here
            // insertAt equals size, so the shift is skipped.
            if (insertAt != size) {
               ArrayUtils.copyLongs(elements, elements, copy.length + insertAt, insertAt, size);
            }

            System.arraycopy(copy, 0, elements, insertAt, copy.length);
            list.size += copy.length;
         }
      } else {
         list = new LongList(16);
      }

      this.payload = list;
   }

   /**
    * The app's own package is never added, so the app is not promoted to itself. minSdk is
    * narrowed to a byte, so values above 127 would wrap. Both caches start null and are filled by
    * getPromoTarget.
    */
   public static void addPromoEntry(ArrayList list, String ownPackage, androidx.fragment.app.FragmentActivity activity, String packageName, int minSdk, String label, int iconRes) {
      if (!ownPackage.equals(packageName)) {
         PromoEntry entry = new PromoEntry();
         entry.packageName = packageName;
         entry.minSdk = (byte)minSdk;
         entry.label = label;
         entry.iconRes = iconRes;
         activity.getString(2131886235);
         entry.installedCache = null;
         entry.cachedTarget = null;
         list.add(entry);
      }
   }

   /**
    * Joins the values as first, second, name; for example (3, "abc", 7) gives "3-7-abc".
    */
   public static String formatKey(int first, String name, int second) {
      return first + "-" + second + "-" + name;
   }

   /**
    * The timestamp is divided by 1,000,000 to get milliseconds, so 1,500,000,000 becomes 1500 ms.
    * The line is printed to stderr only when a log site is present; otherwise nothing is printed
    * and throwState is called.
    */
   public static void logError(String message, LogEvent event) {
      StringBuilder builder = new StringBuilder();
      Date date = new Date(event.timestamp / 1000000L);
      builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
      builder.append(": logging error [");
      SiteInfo site = event.site;
      if (site != null) {
         Collector2.appendSiteInfo(1, site, builder);
         StringBuilder line = builder.append("]: ").append(message);
         System.err.println(line);
         System.err.flush();
         return;
      }

      KeyDispatcher.throwState("cannot request log site information prior to postProcess()");
   }

   /**
    * Ad types "sponsored" and "big_image" always open a fixed web page. Other types open a store
    * details page, but only when packageName is non-null.
    */
   public static void openPromoLink(Context context, String source, String medium, String adType, String packageName) {
      if (!"sponsored".equals(adType) && !"big_image".equals(adType)) {
         if (packageName != null) {
            try {
               // source is replaced only after medium has also been encoded, so a failure leaves
               // both values raw instead of half-encoded. URLEncoder turns a space into '+'.
               String encodedSource = URLEncoder.encode(source, "UTF-8");
               medium = URLEncoder.encode(medium, "UTF-8");
               source = encodedSource;
            } catch (UnsupportedEncodingException e) {
            }

            StringBuilder url = new StringBuilder();
            url.append("market://details?id=");
            url.append(packageName);
            // The '=' and '&' inside the referrer are percent-encoded, so the whole utm string
            // stays one referrer value. Source "home page" with medium "list" gives
            // referrer=utm_source%3Dhome+page%26utm_medium%3Dlist%26utm_campaign%3DHouseNativeAd.
            url.append("&referrer=");
            url.append("utm_source%3D");
            url.append(source);
            url.append("%26utm_medium%3D");
            url.append(medium);
            url.append("%26utm_campaign%3DHouseNativeAd");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url.toString()));
            intent.setFlags(268435456);
            try {
               // If no activity can handle the link, the exception is swallowed and nothing opens.
               context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
         }
         return;
      }

      CoroutineLauncher.openUrl(context, Uri.parse("https://apps.example/more_apps.htm"));
   }

   /**
    * holder.payload must be a non-empty float[]; it is the scratch buffer for numbers and is
    * reused across calls. Returns one segment object per complete argument group, in input order.
    * Characters at or below space count as whitespace and are trimmed from both ends first.
    */
   public static ArrayList parsePathData(TypedHolder2 holder, String pathData) {
      int i = 6 - -4;
      ArrayList list = new ArrayList<>();
      int end = pathData.length();
      int start;
      for (start = 0; start < end && pathData.charAt(start) <= ' '; start++) {
      }

      while (end > start && pathData.charAt(end - 1) <= ' ') {
         end--;
      }

      int count = 0;
      while (start < end) {
         int next;
         char command;
         // skip to the next command letter ('e' belongs to exponents)
         while (true) {
            next = start + 1;
            command = pathData.charAt(start);
            // OR-ing with 0x20 lowercases ASCII letters, and the product is at most zero only for
            // 'a'..'z'. For 'M' (77): 109 gives (109-122)*(109-97) = -156, so it is a command. For
            // '5' (53): (-69)*(-44) > 0, so it is skipped.
            int lower = command | 0x20;
            if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
               break;
            }

            // If the text ends without another command letter, '\0' marks that nothing is left,
            // and the outer loop ends because start moves to next.
            if (next >= end) {
               command = '\0';
               break;
            }

            start = next;
         }

         if (command != '\0') {
            int lower = command | 0x20;
            // 'z' takes no arguments, so number scanning is skipped. Its case does not read count.
            if (lower != 122) {
               while (next < end && pathData.charAt(next) <= ' ') {
                  next++;
               }

               boolean isArc = lower == 97;
               count = 0;
               numbers:
               while (true) {
                  long packed;
                  // arc flags are single characters
                  if (isArc && 3 <= count && count < 5) {
                     packed = ColorUtils3.nextFloatPair(next, pathData, Math.min(next + 1, end));
                  } else {
                     packed = ColorUtils3.nextFloatPair(next, pathData, end);
                  }

                  // The high 32 bits hold the index after the number, and the low 32 bits hold the
                  // float's bits. NaN means no number could be read at next.
                  next = (int)(packed >>> 32);
                  float value = Float.intBitsToFloat((int)(packed & 0xffffffffL));
                  if (!Float.isNaN(value)) {
                     float[] args = (float[])holder.payload;
                     int newCount = count + 1;
                     args[count] = value;
                     // The buffer is doubled as soon as it becomes full, so args.length always
                     // exceeds count before the next write. With length 8, storing the 8th value
                     // makes newCount 8, which allocates 16 slots.
                     if (newCount >= args.length) {
                        System.arraycopy(args, 0, holder.payload = new float[newCount << 1], 0, args.length);
                     }

                     count = newCount;
                  }

                  // Whitespace and commas between numbers are skipped. Number reading stops at the
                  // end of the text or after a failed parse, which means the next command letter
                  // has been reached.
                  while (true) {
                     if (next < end) {
                        if (pathData.charAt(next) <= ' ' || pathData.charAt(next) == ',') {
                           next++;
                           continue;
                        }

                        if (!Float.isNaN(value)) {
                           break;
                        }
                     }

                     break numbers;
                  }
               }
            }

            // Re-read because the buffer may have been replaced while growing.
            float[] args = (float[])holder.payload;
            int index = 2;
            switch (command) {
               case 'A': {
                  // Numbers are consumed in groups of 7, and a partial trailing group is ignored:
                  // count 9 gives last 2, so only j = 0 produces an arc. A flag is true for any
                  // nonzero value.
                  int last = count - 7;
                  for (int j = 0; j <= last; j += 7) {
                     list.add(new ArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0, Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                  }
                  break;
               }
               case 'C': {
                  int last = count - 6;
                  for (int j = 0; j <= last; j += 6) {
                     list.add(new CurveToSegment(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                  }
                  break;
               }
               case 'H': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     list.add(new HorizontalTo(args[j]));
                  }
                  break;
               }
               case 'L': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     list.add(new LineToSegment(args[j], args[j + 1]));
                  }
                  break;
               }
               // The first pair becomes a move and each later pair becomes a line, so "M1 2 3 4"
               // yields MoveTo(1,2) and LineTo(3,4). Fewer than two numbers adds nothing.
               case 'M': {
                  int last = count - 2;
                  if (last >= 0) {
                     list.add(new MoveToSegment(args[0], args[1]));
                     for (; index <= last; index += 2) {
                        list.add(new LineToSegment(args[index], args[index + 1]));
                     }
                  }
                  break;
               }
               case 'Q': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     list.add(new QuadToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 'S': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     list.add(new ReflectiveCurveToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 'T': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     list.add(new SmoothQuadToSegment(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'V': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     list.add(new VerticalToSegment(args[j]));
                  }
                  break;
               }
               case 'Z':
               case 'z': {
                  // Every close command adds the same shared instance.
                  list.add(EmptyValueHolder.INSTANCE);
                  break;
               }
               case 'a': {
                  int last = count - 7;
                  for (int j = 0; j <= last; j += 7) {
                     list.add(new RelativeArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0, Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                  }
                  break;
               }
               case 'c': {
                  int last = count - 6;
                  for (int j = 0; j <= last; j += 6) {
                     list.add(new RelativeCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                  }
                  break;
               }
               case 'h': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     list.add(new RelativeHorizontalOffset(args[j]));
                  }
                  break;
               }
               case 'l': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     list.add(new RelativeLineToSegment(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'm': {
                  int last = count - 2;
                  if (last >= 0) {
                     list.add(new RelativeMoveTo(args[0], args[1]));
                     for (; index <= last; index += 2) {
                        list.add(new RelativeLineToSegment(args[index], args[index + 1]));
                     }
                  }
                  break;
               }
               case 'q': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     list.add(new RelativeQuadTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 's': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     list.add(new RelativeReflectiveCurveTo(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 't': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     list.add(new RelativeReflectiveQuadTo(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'v': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     list.add(new RelativeVerticalTo(args[j]));
                  }
                  break;
               }
               default:
                  // Reached for letters that pass the scan but are not path commands, such as 'b'.
                  throw new IllegalArgumentException("Unknown command for: " + command);
            }

            // Resumes scanning at the first character the number loop did not consume.
            start = next;
         } else {
            start = next;
         }
      }

      return list;
   }

   @Override
   public final void onComplete(JsonSource task) {
      PendingContinuation continuation = (PendingContinuation)this.payload;
      if (!CoroutineDelayer.isActive(continuation.context)) {
         Navigator.loading = false;
         continuation.resumeWith(Boolean.FALSE);
         return;
      }

      if (task.isSuccessful()) {
         Navigator navigator = Navigator.INSTANCE;
         Navigator.reviewInfo = (ReviewInfo)task.getResult();
         Navigator.loading = false;
         continuation.resumeWith(Boolean.TRUE);
         return;
      }

      Navigator.loading = false;
      continuation.resumeWith(Boolean.FALSE);
   }

   @Override
   public final String toString() {
      // Kind 9 shows the set's contents, kind 24 wraps the colour provider, and other kinds use
      // Object's default form.
      switch (this.kind) {
         case 9:
            return ((ComparatorTreeSet)this.payload).toString();
         case 24:
            return "TintColorFilterParams(colorProvider=" + (TintColorSource)this.payload + "))";
         default:
            return super.toString();
      }
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final boolean onMenuOpened(ActionMenu menu) {
      WindowDelegate delegate = (WindowDelegate)this.payload;
      if (menu == menu.getRootMenu() && delegate.panelEnabled) {
         Window.Callback callback = delegate.window.getCallback();
         if (callback != null && !delegate.suppressCallback) {
            callback.onMenuOpened(108, menu);
         }
      }

      return true;
   }

   @Override
   public final void onResult(BillingStatus result, List list) {
      if (BillingResults.isOk(result)) {
         PurchaseFlow flow = (PurchaseFlow)((Table)this.payload).target;
         if (list != null) {
            ReadOnlyCollection2 items = flow.items;
            synchronized (items) {
               flow.loaded = true;
               flow.items.clear();
               for (ProductInfo product : (List<ProductInfo>)list) {
                  flow.items.put(product.productId, product);
               }
            }
         }
      }

      ((IdHolder)((Table)this.payload).listener).handleResult(result);
   }

   /**
    * Starts at a random entry and walks forward with wrap-around. Returns the first entry whose
    * minSdk the device meets and that is not installed. With 7 entries and a start of 5, the order
    * is 5, 6, 0, 1, 2, 3, 4. If none qualifies, the starting entry is returned anyway. Each
    * entry's target object is created once and reused.
    */
   public final PromoTarget getPromoTarget() {
      androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity)this.payload;
      if (promoApps == null) {
         String ownPackage = activity.getPackageName();
         addPromoEntry(promoApps = new ArrayList<>(7), ownPackage, activity, "com.lorsaza.gphone.app2sd", 9, "AppMgr III (Move apps to SD)", 2131230964);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.acc.free", 9, "1Tap Cleaner (Cache/SD cleaner)", 2131230961);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.aprofile", 16, "aProfiles - Auto tasks, schedule profiles", 2131230966);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.aCompassPlus", 9, "3D Compass+ (AR, map, more)", 2131230969);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.bfont", 9, "Big Font (change font size)", 2131230967);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.uninstaller", 9, "App Usage - Manage/Track Usage", 2131230965);
         addPromoEntry(promoApps, ownPackage, activity, "com.lorsaza.gphone.aCurrency", 9, "aCurrency (exchange rate)", 2131230970);
      }

      ArrayList apps = promoApps;
      int size = apps.size();
      // Math.random() is below 1, so the index always falls in 0..size-1.
      int first = (int)(Math.random() * size);
      int sdkInt = Build.VERSION.SDK_INT;
      String ownPackage = activity.getPackageName();
      PackageManager manager = null;
      int index = first;
      // pick the first supported app that is not installed yet, starting at a random entry
      do {
         PromoEntry entry = (PromoEntry)apps.get(index);
         byte minSdk = entry.minSdk;
         String packageName = entry.packageName;
         if (sdkInt >= minSdk && !ownPackage.equals(packageName)) {
            Boolean installed = entry.installedCache;
            // Install state is looked up once per entry and then cached, so an app installed later
            // in the same process is still treated as not installed.
            if (installed == null) {
               if (manager == null) {
                  manager = activity.getPackageManager();
               }

               installed = PackageUtils.getPackageInfoSafe(manager, packageName, PackageUtils.defaultFlags) != null;
               entry.installedCache = installed;
            }

            if (!installed) {
               PromoTarget target = entry.cachedTarget;
               if (target == null) {
                  target = new PromoTarget(entry);
                  entry.cachedTarget = target;
               }

               return target;
            }
         }

         if (++index >= size) {
            index = 0;
         }
      } while (index != first);

      PromoEntry entry = (PromoEntry)apps.get(first);
      PromoTarget target = entry.cachedTarget;
      if (target == null) {
         target = new PromoTarget(entry);
         entry.cachedTarget = target;
      }

      return target;
   }

   public final void stopScroll() {
      switch (this.kind) {
         // Kind 16 payloads are NestedScrollView; every other kind is cast to RecyclerView.
         case 16:
            ((NestedScrollView)this.payload).mScroller.abortAnimation();
            return;
         default:
            ((RecyclerView)this.payload).stopScroll();
            return;
      }
   }

   @Override
   public final void applyTransition(float fraction) {
      DragSource source = (DragSource)this.payload;
      float progress;
      if (fraction < 0.5F) {
         progress = 0.0F;
      } else {
         progress = (fraction - 0.5F) / 0.5F;
      }

      float scale = progress + 1.0F;
      float base = source.base;
      source.scaledValue = scale * base;
      source.alpha = (int)((1.0F - progress) * 255.0F);
      source.offset = (fraction < 0.5F ? fraction / 0.5F : (1.0F - fraction) / 0.5F) * source.range + base;
      float previous = source.previous;
      float target = source.target;
      if (previous != target) {
         source.previous = target;
      }

      // Recomputes from the new fields, then invalidates the drawn area and, if one is set, the
      // outline.
      source.refresh();
      source.invalidate(source.dirtyRect);
      if (source.outline != null) {
         source.invalidateOutline();
      }
   }

   /**
    * On Android, providers are tried in the listed order and the first cipher created is returned.
    * If all fail, or none is installed, an exception is thrown whose cause is the first failure.
    * Elsewhere, if the listed providers fail or the list is empty, the default provider is used
    * (null). Checked exceptions leave unwrapped through rethrow.
    */
   public final Object getSecureProvider(String algorithm) {
      try {
         List list = Collections.EMPTY_LIST;
         CipherFactory factory = (CipherFactory)this.payload;
         Object result = factory;
         boolean isAndroid = PlatformCheck.isAndroid();
         int i = 0;
         ArrayList providers;
         if (isAndroid) {
            String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            providers = new ArrayList<>();
            for (; i < 3; i++) {
               Provider provider = Security.getProvider(names[i]);
               if (provider != null) {
                  providers.add(provider);
               }
            }

            list = providers;
         } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] names = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            providers = new ArrayList<>();
            for (; i < 2; i++) {
               Provider provider = Security.getProvider(names[i]);
               if (provider != null) {
                  providers.add(provider);
               }
            }

            list = providers;
         }

         GeneralSecurityException error = null;
         for (Provider provider : (List<Provider>)list) {
            try {
               result = factory.createCipher(algorithm, provider);
            } catch (GeneralSecurityException e) {
               if (error == null) {
                  error = e;
               }
               continue;
            }

            return result;
         }

         if (PlatformCheck.isAndroid()) {
            throw new GeneralSecurityException("No good Provider found.", error);
         }

         result = factory.createCipher(algorithm, null);
         return result;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final void writeFloat2(float value) {
      ((Parcel)this.payload).writeFloat(value);
   }

   /**
    * An unattached node is passed to throwIllegalState before insertion is attempted.
    */
   public final void addNode(Direction node) {
      if (!node.isAttached()) {
         Preconditions2.throwIllegalState("DepthSortedSet.add called on an unattached node");
      }

      ((ComparatorTreeSet)this.payload).add(node);
   }

   /**
    * Returns the canonical instance equal to value. If the map already holds a live entry, its key
    * is returned. Otherwise the value is inserted with a sentinel; a null result from putIfAbsent
    * means this value became canonical. A non-null result means another thread inserted first, so
    * the loop repeats to read that thread's key.
    */
   public final Object internString(String value) {
      SegmentedMap map = (SegmentedMap)this.payload;
      do {
         TreeSegment entry;
         if (value == null) {
            entry = null;
         } else {
            int hash = map.hash(value);
            entry = map.segmentFor(hash).getEntry(hash, value);
         }

         if (entry != null) {
            Object key = entry.getKey();
            // A key can read as null when its entry is present but its key is no longer available,
            // so the loop retries.
            if (key != null) {
               return key;
            }
         }
      } while ((SentinelValue)map.putIfAbsent(value, SentinelValue.VALUE) != null);

      return value;
   }

   @Override
   public final void onBillingResult(BillingStatus result, List list) {
      Table table = (Table)this.payload;
      ValueHolder3 listener = (ValueHolder3)table.listener;
      ArrayList purchases = (ArrayList)table.items;
      BillingManager manager = (BillingManager)table.target;
      if (BillingResults.isOk(result)) {
         if (!list.isEmpty()) {
            purchases.addAll(list);
            for (PurchaseRecord record : (List<PurchaseRecord>)list) {
               manager.store.put(BillingResults.toRecord(record), "subs");
            }
         }

         BillingStatus okResult = BillingResults.create(0, manager.debugMessage, "okay");
         manager.report(okResult, 6);
         listener.queryPurchases(okResult, purchases);
         return;
      }

      manager.report(result, 6);
      listener.queryPurchases(result, purchases);
   }

   @Override
   public final void addSuppressed(Closeable closeable, Throwable thrown, Throwable suppressed) {
      if (thrown == suppressed) {
         return;
      }

      try {
         ((Method)this.payload).invoke(thrown, suppressed);
      } catch (Throwable e) {
         LogHolder.logger.log(Level.WARNING, new StringBuilder("Suppressing exception thrown when closing ").append(closeable).toString(), suppressed);
      }
   }

   @Override
   public final void onMenuClosed(ActionMenu menu, boolean allMenusAreClosing) {
      WindowDelegate delegate = (WindowDelegate)this.payload;
      ActionMenu rootMenu = menu.getRootMenu();
      int i = 0;
      boolean isSubMenu = rootMenu != menu;
      if (isSubMenu) {
         menu = rootMenu;
      }

      PanelState[] panels = delegate.panels;
      int count = panels != null ? panels.length : 0;
      PanelState panel;
      while (true) {
         if (i >= count) {
            panel = null;
            break;
         }

         panel = panels[i];
         if (panel != null && panel.menu == menu) {
            break;
         }

         i++;
      }

      if (panel != null) {
         if (isSubMenu) {
            delegate.replacePanel(panel.featureId, panel, rootMenu);
            delegate.closePanel(panel, true);
            return;
         }

         delegate.closePanel(panel, allMenusAreClosing);
      }
   }

   @Override
   public final int computeSize(DensityScope scope, int size) {
      TaskDispatcher dispatcher = (TaskDispatcher)this.payload;
      StateSnapshot snapshot = CacheWidgetHelper.currentSnapshot();
      Function1 observer;
      if (snapshot != null) {
         observer = snapshot.getState();
      } else {
         observer = null;
      }

      StateSnapshot previous = CacheWidgetHelper.detachSnapshot(snapshot);
      int measured;
      try {
         measured = DefaultColorSpec.measure(((Emitter2)dispatcher.target).currentValue());
      } finally {
         CacheWidgetHelper.restoreSnapshot(snapshot, previous, observer);
      }

      if (measured == 0) {
         return 0;
      }

      return CommonUtils2.coerceInIntRange(measured, size * 10 / 100, size / 2);
   }

   public final void writeByte2(byte value) {
      ((Parcel)this.payload).writeByte(value);
   }

   /**
    * Each state sets a different icon and title resource pair.
    */
   public final void setFabIcon_impl(boolean checked) {
      ActionBar2 actionBar = (ActionBar2)this.payload;
      if (checked) {
         actionBar.setIconRes(2131230848);
         actionBar.setTitleRes(2131886081);
         return;
      }

      actionBar.setIconRes(2131230847);
      actionBar.setTitleRes(2131886082);
   }

   /**
    * One cache per name is created lazily under the registry's lock, so repeated calls with the
    * same name return the same instance. Every new cache opens the shared "_comm" store.
    */
   public final ScopedException getCache(String name) {
      ScopedException cache;
      synchronized ((ReadOnlyCollection2)this.payload) {
         cache = (ScopedException)((ReadOnlyCollection2)this.payload).get(name);
         if (cache == null) {
            MmkvStore store = MmkvManager.open("_comm", 2, null);
            cache = new ScopedException(store, name);
            ((ReadOnlyCollection2)this.payload).put(name, cache);
         }
      }

      return cache;
   }

   /**
    * Writes a type byte: 0 for a zero unit, 1 for 1<<32, 2 for 2<<32. The float value follows only
    * when the unit is nonzero, so a reader must read the byte first and then the float
    * conditionally.
    */
   public final void writeLong(long value) {
      long unit = PackedUnitValue.unitOf(value);
      boolean unspecified = UnitTypes.isSameValue(unit, 0L);
      int type = 0;
      if (!unspecified) {
         if (UnitTypes.isSameValue(unit, 4294967296L)) {
            type = 1;
         } else if (UnitTypes.isSameValue(unit, 8589934592L)) {
            type = 2;
         }
      }

      this.writeByte2((byte)type);
      if (!UnitTypes.isSameValue(PackedUnitValue.unitOf(value), 0L)) {
         this.writeFloat2(PackedUnitValue.valueOf(value));
      }
   }

   /**
    * Returns whether the set actually contained the node.
    */
   public final boolean removeNode(Direction node) {
      if (!node.isAttached()) {
         Preconditions2.throwIllegalState("DepthSortedSet.remove called on an unattached node");
      }

      return ((ComparatorTreeSet)this.payload).remove(node);
   }

   /**
    * Because the generic cast is erased, any Throwable, including a checked one, is thrown
    * unwrapped. The return type lets callers write "throw rethrow(e)", but the method never
    * returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
