/*
 * Keeps seven untyped slots whose meaning depends on the method called: the component-graph
 * methods read them as maps of components, single bindings and set bindings; get and
 * buildEnvironment read them as providers feeding a SessionTracker or CallbackRegistry; bindView
 * fills them with views of an ad layout; buildPrivateKey reads them as RSA key parts. Each method
 * casts the slots to its own types, so an instance must be built for the method it serves or a
 * ClassCastException follows. resolveDependencies and buildGroups fill the binding maps,
 * checkDependencies closes gaps, and findEntry, getEntry and getProviderByKey read them.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.CoroutineContext;
import com.google.firebase.inject.Provider;

public final class ComponentBinder implements ServiceRegistry2, SubscriptionMarkerInterface, Lifecycle {
   public Object source;
   public Object bindings;
   public Object resolved;
   public Object key;
   public Object lock;
   public Object group;
   public Object holder;
   /**
    * Shared fallback that getEntry returns for a key with no registered set, so callers get a
    * Producer instead of null.
    */
   public static final EmptyBinding EMPTY_BINDING = new EmptyBinding((byte)0);

   public ComponentBinder(Object source, Object bindings, Object resolved, Object key, Object lock, Object group, Object holder) {
      this.source = source;
      this.bindings = bindings;
      this.resolved = resolved;
      this.key = key;
      this.lock = lock;
      this.group = group;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      // Each call pulls a fresh value from six source slots and takes the holder's stored value
      // directly, building a new SessionTracker every time; the slot order fixes which constructor
      // argument each dependency fills.
      return new SessionTracker((FractionPair)((SubscriptionMarkerInterface)this.source).get(), (Session)((SubscriptionMarkerInterface)this.bindings).get(), (DataCollectionChecker)((SubscriptionMarkerInterface)this.resolved).get(), (Storage)((SubscriptionMarkerInterface)this.key).get(), (DataSource)((SubscriptionMarkerInterface)this.lock).get(), (Logger2)((SubscriptionMarkerInterface)this.group).get(), (CoroutineContext)((WrapperHolder)this.holder).value);
   }

   @Override
   public final Object buildEnvironment() {
      // source and lock are read as already-held payloads while bindings, resolved, key and holder
      // are asked to provide, so this call may trigger their creation; group is passed through as
      // the SlotHolder itself.
      Application application = (Application)((Lock2)this.source).payload;
      // resolved but not passed on
      ProfileConfig profileConfig = (ProfileConfig)((LazyProvider2)this.bindings).get();
      ExtrasProvider extrasProvider = (ExtrasProvider)((LazyProvider2)this.resolved).get();
      CallbackHolder callbackHolder = (CallbackHolder)((LazyProvider2)this.key).get();
      StringPair4 stringPair = (StringPair4)((Lock2)this.lock).payload;
      LonelyUserManagerService userManager = (LonelyUserManagerService)((LazyProvider2)this.holder).get();
      SlotHolder slotHolder = (SlotHolder)this.group;
      return new CallbackRegistry(application, extrasProvider, callbackHolder, stringPair, slotHolder, userManager);
   }

   /**
    * Forces initialization of producers in the given component map, then takes the pending
    * collection from the Mutex held in lock.
    */
   public final void flushPending(HashMap components, boolean eagerInit) {
      for (Map.Entry entry : (Set<Map.Entry>)components.entrySet()) {
         Component component = (Component)entry.getKey();
         Producer producer = (Producer)entry.getValue();

         // type 1 is always initialized, type 2 only when eager initialization is requested
         byte type = component.type;
         if (type == 1 || (type == 2 && eagerInit)) {
            // The returned value is discarded; the call is made only so the producer initializes.
            producer.get();
         }
      }

      Mutex mutex = (Mutex)this.lock;
      Collection pendingItems;
      // The collection is detached while holding the mutex so only one caller takes it; a later
      // call finds null and skips the check below.
      synchronized (mutex) {
         pendingItems = mutex.pending;
         if (pendingItems != null) {
            mutex.pending = null;
         }
      }

      if (pendingItems != null) {
         Iterator iterator = pendingItems.iterator();
         // Any remaining element ends in the exception built by IterationErrors.unexpectedElement,
         // so a normal return requires the detached collection to be empty.
         if (iterator.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator);
         }
      }
   }

   @Override
   public final Provider getProviderByKey(TypeKey typeKey) {
      // Goes through findEntry, so the same null-key check and instance lock apply.
      Producer producer = this.findEntry(typeKey);
      if (producer == null) {
         // An unbound key yields an absent placeholder instead of null.
         return new LazyHolder(LazyHolder.UNSET, LazyHolder.ABSENT);
      }
      if (producer instanceof LazyHolder) {
         return (LazyHolder)producer;
      }
      // Other producers are wrapped with a null first argument, so callers always receive a
      // LazyHolder.
      return new LazyHolder(null, producer);
   }

   /**
    * Binds the producer of every component whose eager flag is false under each interface key it
    * lists, reading producers from the source map and writing into the bindings map.
    */
   public final ArrayList resolveDependencies(ArrayList components) {
      HashMap providers = (HashMap)this.bindings;
      ArrayList conflicts = new ArrayList();
      int size = components.size();
      int i = 0;

      while (i < size) {
         Object item = components.get(i);
         i++;
         Component component = (Component)item;
         if (!component.eager) {
            Producer producer = (Producer)((HashMap)this.source).get(component);

            for (TypeKey typeKey : (Set<TypeKey>)component.interfaces) {
               // The first producer bound to a key wins; a later one does not replace it but is
               // recorded as a tag-7 MultiTaskRunnable pairing the existing holder with the
               // newcomer, e.g. two components both listing key K leave one binding and one
               // conflict.
               if (!providers.containsKey(typeKey)) {
                  providers.put(typeKey, producer);
                  continue;
               }

               // The existing value is cast to LazyHolder, so the bindings map must hold
               // LazyHolder instances for any key that a second component claims.
               LazyHolder existing = (LazyHolder)providers.get(typeKey);
               conflicts.add(new MultiTaskRunnable(existing, producer, (byte)7));
            }
         }
      }

      // Conflicts are returned, not run; the caller decides how to handle them.
      return conflicts;
   }

   /**
    * Binds an ad result to the layout held in source; it overwrites the other six slots with views
    * found in that layout, so after this call those slots no longer hold maps or providers.
    */
   public final void bindView(DialogBuilder2 builder, AdResult adResult, boolean interactive) {
      View my = (View)this.source;
      // 0 is View.VISIBLE; later calls use 8, View.GONE.
      my.setVisibility(0);
      this.bindings = (TextView)CompatUtils.findViewByIdOrNull(my, 2131297715);
      this.resolved = (TextView)CompatUtils.findViewByIdOrNull(my, 2131296583);
      this.key = (ImageView)CompatUtils.findViewByIdOrNull(my, 2131296584);
      this.lock = (ImageView)CompatUtils.findViewByIdOrNull(my, 2131296424);
      this.group = (ViewGroup)CompatUtils.findViewByIdOrNull(my, 2131297407);
      this.holder = new AdapterContext(my);
      adResult.setEnabled(false);
      Logger9 binderResult = (Logger9)builder.data;
      Drawable pressedDrawable = (Drawable)binderResult.logger;
      // The flag read here selects between the two border colors below.
      boolean dark = binderResult.firebaseAnalyticsEnabled;
      DashboardWnd dashboard = (DashboardWnd)binderResult.context;
      NativeRenderOptions options = new NativeRenderOptions();
      options.showBorder = true;
      int borderWidth = binderResult.borderWidth;
      int themeColor = ThemeAttrs.resolveColor(dashboard, 2130968881, -8355712);
      int backgroundColor = 0xffffff & themeColor | 0xf000000;
      options.borderColor = dark ? -5263441 : -11513776;
      options.borderWidth = borderWidth;
      options.backgroundColor = backgroundColor;
      Resources resources = dashboard.getResources();
      ThreadLocal local = ThreadCache.LOCAL;
      Drawable defaultDrawable = resources.getDrawable(2131230855, null);
      // The default drawable is tinted with the resolved theme color only when it is a
      // GradientDrawable; a null or other drawable is used as is.
      if (defaultDrawable != null && defaultDrawable instanceof GradientDrawable) {
         ((GradientDrawable)defaultDrawable).setColor(themeColor);
      }

      // pressed and focused states use the dashboard drawable
      StateListDrawable background = new StateListDrawable();
      background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
      background.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);
      // The empty state set matches any state, so it is added last as the fallback after the
      // pressed and focused entries.
      background.addState(new int[0], defaultDrawable);
      options.background = background;
      String title = adResult.getTitle();
      if (!TextUtils.isEmpty(title)) {
         options.label = title;
      }

      options.hasImage = adResult.hasMedia();
      options.clickable = adResult.hasPrimaryAction();
      options.backgroundColor = builder.backgroundColor;
      if (options.hasImage && !adResult.isMuted()) {
         options.hasImage = false;
      }

      AdapterContext adp = (AdapterContext)this.holder;
      adResult.loadIcon((ImageView)adp.iconView);
      ((TextView)adp.bodyView).setText(adResult.getBody());
      ((TextView)adp.titleView).setText(adResult.getTitle());
      ((View)adp.backgroundView).setBackgroundColor(options.backgroundColor);
      String label = adResult.getCallToAction();
      ((TextView)adp.ctaView).setText(label == null ? null : label.toUpperCase(Locale.getDefault()));
      ((TextView)this.resolved).setVisibility(8);
      ((ImageView)this.key).setVisibility(8);
      ((TextView)this.bindings).setText(interactive ? 2131886869 : 2131886109);
      // With an image the ad fills the lock view; without one in the non-interactive case the view
      // is cleared and painted with the status bar icon color; the interactive case without image
      // leaves it untouched.
      if (options.hasImage) {
         adResult.showImage((ImageView)this.lock);
      } else if (!interactive) {
         ((ImageView)this.lock).setImageDrawable(null);
         View imageView = (ImageView)this.lock;
         String prefsName = PrefsWnd.NAME;
         imageView.setBackgroundColor(ThemePrefs.getStatusBarIconColor());
      }

      ((ImageView)this.lock).setAlpha(1.0F);
      if ((ViewGroup)this.group != null) {
         boolean hasPrimaryAction = adResult.hasPrimaryAction();
         View mediaHost = (ViewGroup)this.group;
         // With a primary action the media host is shown and bound, and the image view is dimmed
         // to 0.2 alpha.
         if (hasPrimaryAction) {
            mediaHost.setVisibility(0);
            adResult.bindMediaView((ViewGroup)this.group);
            ((ImageView)this.lock).setAlpha(0.2F);
         } else {
            mediaHost.setVisibility(8);
         }
      }

      ArrayList adClickables = new ArrayList(16);
      View mediaClickTarget = (ImageView)this.lock;
      // Interactive mode registers only the image and main text from this block; otherwise the
      // text, image and, when a primary action exists, the media host are registered, and the two
      // hidden views are made non-clickable.
      if (interactive) {
         adClickables.add(mediaClickTarget);
         adClickables.add((TextView)this.bindings);
      } else {
         mediaClickTarget.setClickable(false);
         adClickables.add((TextView)this.bindings);
         adClickables.add((ImageView)this.lock);
         if ((ViewGroup)this.group != null && adResult.hasPrimaryAction()) {
            adClickables.add((ViewGroup)this.group);
         }

         ((TextView)this.resolved).setClickable(false);
         ((ImageView)this.key).setClickable(false);
      }
      AdapterContext bindClickables = (AdapterContext)this.holder;
      // The four views from the AdapterContext are registered in both modes.
      adClickables.add((ImageView)bindClickables.iconView);
      adClickables.add((TextView)bindClickables.bodyView);
      adClickables.add((TextView)bindClickables.titleView);
      adClickables.add((TextView)bindClickables.ctaView);
      adResult.registerClickViews(my, adClickables);
   }

   @Override
   public final Producer getEntry(TypeKey typeKey) {
      synchronized (this) {
         // Reads under the instance monitor, the same one findEntry uses.
         LazyUnmodifiableSet set = (LazyUnmodifiableSet)((HashMap)this.resolved).get(typeKey);
         if (set != null) {
            return set;
         }
         return EMPTY_BINDING;
      }
   }

   @Override
   public final Producer findEntry(TypeKey typeKey) {
      synchronized (this) {
         // A null key fails with this message before the map is read.
         Collector2.requireNonNull(typeKey, "Null interface requested.");
         return (Producer)((HashMap)this.bindings).get(typeKey);
      }
   }

   /**
    * Gathers producers of components whose eager flag is set into one set per interface key, then
    * turns each key not yet in the resolved map into a LazyUnmodifiableSet there.
    */
   public final ArrayList buildGroups() {
      HashMap sets = (HashMap)this.resolved;
      ArrayList conflicts = new ArrayList();
      HashMap grouped = new HashMap();

      for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.source).entrySet()) {
         Component component = (Component)entry.getKey();
         if (component.eager) {
            Producer producer = (Producer)entry.getValue();

            for (TypeKey typeKey : (Set<TypeKey>)component.interfaces) {
               // Grouping in a HashSet drops the same producer listed twice for one key.
               if (!grouped.containsKey(typeKey)) {
                  grouped.put(typeKey, new HashSet());
               }

               ((Set)grouped.get(typeKey)).add(producer);
            }
         }
      }

      for (Map.Entry entry : (Set<Map.Entry>)grouped.entrySet()) {
         if (!sets.containsKey(entry.getKey())) {
            TypeKey typeKey = (TypeKey)entry.getKey();
            Set producers = (Set)entry.getValue();
            LazyUnmodifiableSet set = new LazyUnmodifiableSet();
            set.resolved = null;
            // Producers go into a set backed by ConcurrentHashMap, and resolved starts as null.
            set.pending = Collections.newSetFromMap(new ConcurrentHashMap());
            set.pending.addAll(producers);
            sets.put(typeKey, set);
            continue;
         }

         // A key that already has a set is not extended; every producer for it becomes a tag-8
         // conflict, e.g. three producers for an existing key give three entries.
         LazyUnmodifiableSet existing = (LazyUnmodifiableSet)sets.get(entry.getKey());

         for (Producer producer : (Set<Producer>)entry.getValue()) {
            conflicts.add(new MultiTaskRunnable(existing, producer, (byte)8));
         }
      }

      return conflicts;
   }

   /**
    * Validates the RSA CRT parts held in the slots and wraps them with the public key; each
    * failure goes through PlatformApiHelper.throwSecurityException, and the return null after it
    * only runs if that call returns.
    */
   public final DependencyHolder buildPrivateKey() {
      PublicKeyProto publicKey = (PublicKeyProto)this.source;
      if (publicKey == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without a RSA SSA PKCS1 public key");
         return null;
      }
      TypedHolder2 primeP = (TypedHolder2)this.resolved;
      if (primeP == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without prime factors");
         return null;
      }
      TypedHolder2 primeQ = (TypedHolder2)this.key;
      if (primeQ == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without prime factors");
         return null;
      }
      TypedHolder2 privateExponent = (TypedHolder2)this.bindings;
      if (privateExponent == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without private exponent");
         return null;
      }
      TypedHolder2 exponentP = (TypedHolder2)this.lock;
      if (exponentP == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without prime exponents");
         return null;
      }
      TypedHolder2 exponentQ = (TypedHolder2)this.group;
      if (exponentQ == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without prime exponents");
         return null;
      }
      TypedHolder2 crtCoefficient = (TypedHolder2)this.holder;
      if (crtCoefficient == null) {
         PlatformApiHelper.throwSecurityException("Cannot build without CRT coefficient");
         return null;
      }

      BigInteger e = publicKey.parameters.exponent;
      BigInteger n = publicKey.modulus;
      BigInteger p = (BigInteger)primeP.payload;
      BigInteger q = (BigInteger)primeQ.payload;
      BigInteger d = (BigInteger)privateExponent.payload;
      BigInteger dP = (BigInteger)exponentP.payload;
      BigInteger dQ = (BigInteger)exponentQ.payload;
      BigInteger qInv = (BigInteger)crtCoefficient.payload;
      // With certainty 10 a composite passes with probability at most 2^-10.
      if (!p.isProbablePrime(10)) {
         PlatformApiHelper.throwSecurityException("p is not a prime");
         return null;
      }
      if (!q.isProbablePrime(10)) {
         PlatformApiHelper.throwSecurityException("q is not a prime");
         return null;
      }
      // The modulus must equal p*q exactly; e.g. p=5, q=11 requires n=55.
      if (!p.multiply(q).equals(n)) {
         PlatformApiHelper.throwSecurityException("Prime p times prime q is not equal to the public key's modulus");
         return null;
      }
      BigInteger one = BigInteger.ONE;
      BigInteger pMinusOne = p.subtract(one);
      BigInteger qMinusOne = q.subtract(one);
      // lcm(p - 1, q - 1)
      BigInteger lambda = pMinusOne.divide(pMinusOne.gcd(qMinusOne)).multiply(qMinusOne);
      // With p=5, q=11 lambda is 4/gcd(4,10)*10 = 20, and e=3, d=7 passes since 21 mod 20 = 1.
      if (!e.multiply(d).mod(lambda).equals(one)) {
         PlatformApiHelper.throwSecurityException("D is invalid.");
         return null;
      }
      // dP and dQ are checked against p-1 and q-1 separately; with p=5 and e=3, dP=3 passes since
      // 9 mod 4 = 1.
      if (!e.multiply(dP).mod(pMinusOne).equals(one)) {
         PlatformApiHelper.throwSecurityException("dP is invalid.");
         return null;
      }
      if (!e.multiply(dQ).mod(qMinusOne).equals(one)) {
         PlatformApiHelper.throwSecurityException("dQ is invalid.");
         return null;
      }
      // qInv must invert q modulo p; with p=5, q=11, qInv=1 passes since 11 mod 5 = 1.
      if (!q.multiply(qInv).mod(p).equals(one)) {
         PlatformApiHelper.throwSecurityException("qInv is invalid.");
         return null;
      }
      return new DependencyHolder(publicKey, primeP, primeQ, privateExponent, exponentP, exponentQ, crtCoefficient);
   }

   /**
    * Walks every dependency of every component in the source map so each key can be looked up; it
    * only sees keys already placed in bindings and resolved.
    */
   public final void checkDependencies() {
      HashMap providers = (HashMap)this.bindings;
      HashMap sets = (HashMap)this.resolved;

      for (Component component : (Set<Component>)((HashMap)this.source).keySet()) {
         for (Dependency dependency : (Set<Dependency>)component.dependencies) {
            // Kind 2 marks a set dependency and kind 1 one whose absence is an error; any other
            // kind gets a placeholder.
            boolean isSet = dependency.kind == 2;

            TypeKey typeKey = dependency.key;
            // A set dependency with no contributors gets an empty LazyUnmodifiableSet, so getEntry
            // finds a set instead of EMPTY_BINDING.
            if (isSet && !sets.containsKey(typeKey)) {
               Set empty = Collections.emptySet();
               LazyUnmodifiableSet set = new LazyUnmodifiableSet();
               set.resolved = null;
               set.pending = Collections.newSetFromMap(new ConcurrentHashMap());
               set.pending.addAll(empty);
               sets.put(typeKey, set);
               continue;
            }
            // A kind-2 key that already has a set also reaches this check but, if unbound, is
            // neither an error nor given a placeholder.
            if (!providers.containsKey(typeKey)) {
               byte kind = dependency.kind;
               if (kind == 1) {
                  // A kind-1 key with no binding stops the whole check, naming the component and
                  // key.
                  throw new NamedEnum("Unsatisfied dependency for component " + component + ": " + typeKey, (byte)1);
               }

               if (kind != 2) {
                  // Any other unbound kind gets the same absent placeholder getProviderByKey would
                  // create.
                  providers.put(typeKey, new LazyHolder(LazyHolder.UNSET, LazyHolder.ABSENT));
               }
            }
         }
      }
   }

   /**
    * Leaves every slot null; the other methods need the slots filled before use.
    */
   public ComponentBinder() {}
}
