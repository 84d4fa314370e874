/*
 * Runs about thirty small, unrelated coroutine bodies through one lambda class, with the body
 * picked by the byte in kind. The bodies include a foreground-time lookup, package filtering and
 * sorting, parent/child counting, a CSV export, billing and ad-free setup, settings writes, a
 * cancellable blocking call, proto building, lifecycle wiring and banner ad attachment.
 * Constructors store the captured values in subject and arg. create copies them into a fresh
 * instance bound to a new continuation. invoke calls create and then runs invokeSuspend on the
 * copy, and invokeSuspend switches on kind again to run the body. Every throwable from a body
 * leaves through sneakyThrow unchanged, whether it is checked or not.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.glance.session.SessionWorker;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.base.compose.wnd.blBaseComposeWnd;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Suspend lambda whose body is chosen by {@code kind}; {@code subject} and {@code arg}
 * hold the values it captured.
 */
public final class SuspendTask extends LambdaBase implements BinaryFunction {
   /**
    * Selects the branch in create, invoke and invokeSuspend. Values 0 to 28 have their own cases.
    * Any other value falls to the default branches, and create always rebuilds that default task
    * with kind 29, so a stray value turns into 29 after one copy.
    */
   public final byte kind;
   /**
    * Not final because create assigns it after construction for kinds 12, 13, 15, 17, 18, 19, 20,
    * 22, 24, 25 and 26. For those kinds it holds the value passed to invoke (scope, editor,
    * holder, message or manager). For the other kinds it holds the first captured value. The
    * three-argument constructor leaves it null until create fills it.
    */
   public Object subject;
   /**
    * Second captured value, which each branch casts to the type its kind expects. It is final, so
    * a copy made by create always shares the same object rather than a clone.
    */
   public final Object arg;

   /**
    * Fixes kind 8. The connector goes into subject and the delegate into arg, and the kind 8 body
    * later connects the connector with the delegate wrapped.
    */
   public SuspendTask(BillingConnector connector, ComponentDelegate delegate, Continuation continuation) {
      super(2, continuation);
      this.kind = 8;
      this.subject = connector;
      this.arg = delegate;
   }

   /**
    * Fixes kind 3. The parameter order differs from the field order: mapResult becomes subject and
    * sizeFunction becomes arg.
    */
   public SuspendTask(MapResult mapResult, Continuation continuation, SizeFunction sizeFunction) {
      super(2, continuation);
      this.kind = 3;
      this.subject = mapResult;
      this.arg = sizeFunction;
   }

   /**
    * Used for receiver-taking kinds. subject stays null here, so the instance must pass through
    * create, which stores the invoke argument, before invokeSuspend reads subject.
    */
   public SuspendTask(Object captured, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.arg = captured;
   }

   /**
    * General form used for most kinds. The caller supplies the kind byte, which must match the
    * types the branch will cast subject and arg to, or invokeSuspend fails with a
    * ClassCastException.
    */
   public SuspendTask(Object subject, Object captured, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.subject = subject;
      this.arg = captured;
   }

   /**
    * Builds a new task of the same kind bound to the given continuation, so each call runs on
    * fresh state. Kinds that capture two values copy subject and arg across. Receiver-taking kinds
    * copy only arg and put value into subject. For the other kinds, value is ignored.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      byte kind = this.kind;
      Object captured = this.arg;
      switch(kind) {
         case 0:
            return new SuspendTask((androidx.fragment.app.FragmentActivity)this.subject, (TaskHolder)captured, continuation, (byte)0);
         case 1:
            return new SuspendTask((Drawable)this.subject, (Canvas)captured, continuation, (byte)1);
         case 2:
            return new SuspendTask((Context)this.subject, (AppCacheInfo)captured, continuation, (byte)2);
         case 3:
            return new SuspendTask((MapResult)this.subject, continuation, (SizeFunction)captured);
         case 4:
            return new SuspendTask((List)this.subject, (List)captured, continuation, (byte)4);
         case 5:
            return new SuspendTask((ActiveGroupViewModel)this.subject, (ArrayList)captured, continuation, (byte)5);
         case 6:
            return new SuspendTask((String)this.subject, (BgBatchTaskerSrvc)captured, continuation, (byte)6);
         case 7:
            return new SuspendTask((ComponentDelegate)this.subject, (BillingOutcome)captured, continuation, (byte)7);
         case 8:
            return new SuspendTask((BillingConnector)this.subject, (ComponentDelegate)captured, continuation);
         case 9:
            return new SuspendTask((String)this.subject, (TrackingWebView)captured, continuation, (byte)9);
         case 10:
            return new SuspendTask((Context)this.subject, (SetupFlags)captured, continuation, (byte)10);
         case 11:
            return new SuspendTask((AppBase)this.subject, (AppBase)captured, continuation, (byte)11);
         // For these receiver kinds the old subject is dropped: the invoke argument replaces it,
         // so invokeSuspend always sees the receiver of the current call.
         case 12: {
            SuspendTask task = new SuspendTask((ProgressHolder)captured, continuation, (byte)12);
            task.subject = value;
            return task;
         }
         case 13: {
            SuspendTask task = new SuspendTask((IndexedValue3)captured, continuation, (byte)13);
            task.subject = value;
            return task;
         }
         case 14:
            return new SuspendTask((List)this.subject, (SettingsFlags)captured, continuation, (byte)14);
         case 15: {
            SuspendTask task = new SuspendTask((String)captured, continuation, (byte)15);
            task.subject = value;
            return task;
         }
         case 16:
            return new SuspendTask((PackageSizeCollector)this.subject, (String)captured, continuation, (byte)16);
         case 17: {
            SuspendTask task = new SuspendTask((ArrayList)captured, continuation, (byte)17);
            task.subject = value;
            return task;
         }
         case 18: {
            SuspendTask task = new SuspendTask((BlockingAction)captured, continuation, (byte)18);
            task.subject = value;
            return task;
         }
         case 19: {
            SuspendTask task = new SuspendTask((CountsHolder)captured, continuation, (byte)19);
            task.subject = value;
            return task;
         }
         case 20: {
            SuspendTask task = new SuspendTask((LifecycleJobCanceller)captured, continuation, (byte)20);
            task.subject = value;
            return task;
         }
         case 21:
            return new SuspendTask((DialogTags)this.subject, (AppState)captured, continuation, (byte)21);
         case 22: {
            SuspendTask task = new SuspendTask((ComposeWindow)captured, continuation, (byte)22);
            task.subject = value;
            return task;
         }
         case 23:
            return new SuspendTask((DrawerHolder)this.subject, (ActionMenu)captured, continuation, (byte)23);
         case 24: {
            SuspendTask task = new SuspendTask((BinaryFunction)captured, continuation, (byte)24);
            task.subject = value;
            return task;
         }
         case 25: {
            SuspendTask task = new SuspendTask((SessionWorker)captured, continuation, (byte)25);
            task.subject = value;
            return task;
         }
         case 26: {
            SuspendTask task = new SuspendTask((GestureTransformState)captured, continuation, (byte)26);
            task.subject = value;
            return task;
         }
         case 27:
            return new SuspendTask((CancelRequest)this.subject, (ProgressState)captured, continuation, (byte)27);
         case 28:
            return new SuspendTask((BannerAdView)this.subject, (AdResponse)captured, continuation, (byte)28);
         // Catches kind 29 and any kind value with no case of its own.
         default:
            return new SuspendTask((AppOpenAdManager)this.subject, (ResumeListener)captured, continuation, (byte)29);
      }
   }

   /**
    * Casts the first argument to the receiver type the kind expects, builds a copy through create
    * and runs its body at once. The cast fails early if the caller passes the wrong receiver type.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         // Kinds whose body only has side effects discard invokeSuspend's value and return unit.
         // Kinds 2, 3, 4, 10, 12, 13, 14, 17, 18, 19, 24 and 25 return the body's result instead,
         // such as a Long, a list, a map, a Boolean, a folder or a built message.
         case 0: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 2: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 3: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 4: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 5: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 6: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 8: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 9: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 10: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 11: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 12: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 13: {
            // Kind 13 receives a ValueHolder9 rather than a scope. create stores it in subject so
            // the kind 13 body can compare ranks.
            ValueHolder9 holder = (ValueHolder9)value;
            return ((SuspendTask)this.create(holder, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 14: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 15: {
            // Kinds 15 and 17 receive a settings editor as the receiver, which their bodies write
            // into.
            SettingsEditor editor = (SettingsEditor)value;
            ((SuspendTask)this.create(editor, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 16: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 17: {
            SettingsEditor editor = (SettingsEditor)value;
            return ((SuspendTask)this.create(editor, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 18: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 19: {
            // Kind 19 receives the proto message to merge and rebuild.
            ProtoBuilder message = (ProtoBuilder)value;
            return ((SuspendTask)this.create(message, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 20: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 21: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 22: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 23: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 24: {
            ResultProvider scope = (ResultProvider)value;
            return ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 25: {
            // Kind 25 receives the session manager, whose session map its body searches.
            SessionWorkerManager manager = (SessionWorkerManager)value;
            return ((SuspendTask)this.create(manager, (Continuation)continuation)).invokeSuspend(unit);
         }
         case 26: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         case 27: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
         // Kind 28 builds the copy directly instead of calling create. The resulting task has the
         // same kind, subject, arg and continuation that create would give it.
         case 28: {
            ResultProvider scope = (ResultProvider)value;
            Continuation next = (Continuation)continuation;
            new SuspendTask((BannerAdView)this.subject, (AdResponse)this.arg, next, (byte)28).invokeSuspend(unit);
            return unit;
         }
         default: {
            ResultProvider scope = (ResultProvider)value;
            ((SuspendTask)this.create(scope, (Continuation)continuation)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Runs the body for this task's kind. result is the value the coroutine was resumed with, and
    * throwOnFailure rethrows it if it carries a failure.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      // Any throwable from a branch, including the CancellationException from kind 18, is caught
      // below and rethrown unchanged.
      try {
         byte kind = this.kind;
         switch(kind) {
            case 0:
               // Each branch checks the resume result before its first side effect, so a failed
               // resumption never starts the task, draws, writes a file or dispatches an event.
               ResultKt.throwOnFailure(result);
               ((TaskHolder)this.arg).task.start();
               return Unit.INSTANCE;
            case 1: {
               ResultKt.throwOnFailure(result);
               Drawable drawable = (Drawable)this.subject;
               Canvas canvas = (Canvas)this.arg;
               drawable.draw(canvas);
               // Clears the canvas's bitmap after drawing, so the canvas no longer refers to the
               // target bitmap once the task ends.
               canvas.setBitmap(null);
               return Unit.INSTANCE;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               Context context = (Context)this.subject;
               String packageName = ((AppCacheInfo)this.arg).packageName;
               // Stays 0 when the usage-stats permission is missing or no stats entry matches the
               // package, so callers get 0 rather than an error in both cases.
               long timeInForeground = 0L;
               if (ChainSolver.hasUsageStatsPermission(context)) {
                  long now = System.currentTimeMillis();
                  // The query window runs from UsageWindow.startOf(now) up to the current time,
                  // and both ends use the same now reading.
                  long begin = UsageWindow.startOf(now);
                  // The UsageStatsManager system service is looked up by class, and the query is
                  // made with the begin and now values above.
                  Iterator<UsageStats> iterator = context.getSystemService(UsageStatsManager.class)
                        .queryUsageStats(4, begin, now).iterator();
                  // Takes the first entry of the package.
                  while(iterator.hasNext()) {
                     UsageStats stats = iterator.next();
                     if (Intrinsics.areEqual(packageName, stats.getPackageName())) {
                        timeInForeground = stats.getTotalTimeInForeground();
                        break;
                     }
                  }
               }
               // The total is returned boxed as a Long, which is why this kind's invoke branch
               // passes the body's value through.
               return new Long(timeInForeground);
            }
            // Keeps only packages whose size, as given by sizeFunction, is above zero, then sorts
            // them. For example, with sizes a=0, b=5 and c=2, only b and c survive, and the
            // comparator built from sizeFunction then orders them. sizeFunction may be called
            // again during sorting.
            case 3: {
               SizeFunction sizeFunction = (SizeFunction)this.arg;
               ResultKt.throwOnFailure(result);
               ArrayList entries = ((MapResult)this.subject).values;
               ArrayList filtered = new ArrayList<>();
               int size = entries.size();
               int index = 0;
               while(index < size) {
                  Object entry = entries.get(index);
                  index++;
                  String packageName = ((PackageInfo2)entry).packageName;
                  // A size of exactly 0 or below drops the entry. The size function's result is
                  // read through Number, so any numeric box type works.
                  if (((Number)((Function1)sizeFunction).invoke(packageName)).longValue() > 0L) {
                     filtered.add(entry);
                  }
               }
               // The comparator wraps a selector built from the same sizeFunction, so the sort key
               // comes from the same function used for filtering.
               DualDispatchFunction selector = new DualDispatchFunction(sizeFunction, (byte)1);
               ListSorts.sortWith(filtered, new SortComparator3(selector, (byte)0));
               return filtered;
            }
            // Builds a count per child id over the links whose parent is one of the listed
            // entries. Key -1 holds the number of entries. For example, with entries of ids {1, 2}
            // and links 1→7, 2→7 and 3→8, the result is {-1: 2, 7: 2}; 8 is absent because parent
            // 3 is not listed.
            case 4: {
               ResultKt.throwOnFailure(result);
               List entries = (List)this.subject;
               // A set of entry ids makes each parent lookup a hash check instead of a scan of the
               // list.
               HashSet ids = new HashSet<>();
               for (PackageInfo2 entry : (Iterable<PackageInfo2>)entries) {
                  ids.add(entry.id);
               }
               // The entry total goes in first under key -1, before any link is counted.
               IndexedMap counts = new ArrayHashMap(0);
               counts.put(new Long(-1L), new Integer(entries.size()));
               // Duplicate links are counted each time they appear, so the same parent→child pair
               // listed twice adds 2.
               for (ProviderContinuation link : (List<ProviderContinuation>)this.arg) {
                  long parent = link.parent;
                  long child = link.child;
                  // A link whose parent is not among the entries adds nothing, even when its child
                  // is already in the map.
                  if (ids.contains(new Long(parent))) {
                     Integer count = (Integer)counts.get(new Long(child));
                     Long childKey = new Long(child);
                     // The first hit for a child starts at 1, and each later hit adds 1 to the
                     // stored count.
                     int newCount = count != null ? count.intValue() + 1 : 1;
                     counts.put(childKey, new Integer(newCount));
                  }
               }
               return counts;
            }
            // Rebuilds the view model's group map from the item list, keyed by groupId.
            case 5: {
               ResultKt.throwOnFailure(result);
               GroupMap groups = ((ActiveGroupViewModel)this.subject).groups;
               ArrayList items = (ArrayList)this.arg;
               // Clearing first drops groups that are no longer present, so the map reflects only
               // the current items.
               groups.clear();
               int size = items.size();
               int index = 0;
               while(index < size) {
                  Object item = items.get(index);
                  index++;
                  AppGroupItem groupItem = (AppGroupItem)item;
                  groups.put(groupItem.groupId, groupItem);
               }
               return Unit.INSTANCE;
            }
            // Dispatches a LabelHolder carrying the captured string through the shared event bus.
            case 6:
               ResultKt.throwOnFailure(result);
               EventBusHelper.INSTANCE.dispatchEvent(new LabelHolder((String)this.subject));
               return Unit.INSTANCE;
            case 7:
               ResultKt.throwOnFailure(result);
               ((ComponentDelegate)this.subject).onResult((BillingOutcome)this.arg);
               return Unit.INSTANCE;
            // Connects the billing connector, passing the delegate wrapped in a MultiTypeWrapper
            // rather than directly.
            case 8:
               ResultKt.throwOnFailure(result);
               ((BillingConnector)this.subject).connect(new MultiTypeWrapper((ComponentDelegate)this.arg));
               return Unit.INSTANCE;
            // Updates in-page search on a web view. A null view makes this a no-op. An empty query
            // clears existing match highlights, and any other query starts an asynchronous
            // find-all.
            case 9: {
               String query = (String)this.subject;
               Unit unit = Unit.INSTANCE;
               WebView view = (TrackingWebView)this.arg;
               ResultKt.throwOnFailure(result);
               // The view comes from arg and may be null, so it is checked before any call.
               if (view != null) {
                  if (query.length() > 0) {
                     view.findAllAsync(query);
                  } else {
                     view.clearMatches();
                  }
               }
               return unit;
            }
            // Exports the ignored-package list as a CSV file into a folder found by name. It
            // returns null when the folder is missing and returns the folder otherwise, even if
            // writing failed. The file holds a "Created by" line, a "version=1" line, a "pkg_name"
            // header and then one package name per row.
            case 10: {
               ResultKt.throwOnFailure(result);
               Context context = (Context)this.subject;
               // With no matching folder, the body stops before creating anything and returns
               // null.
               ExportDocument folder = CoroutineDelayer.findDocument(context, "_ClearCacheIgnored_");
               if (folder == null) {
                  return null;
               }
               // A null ignored list is replaced by an empty set, so the export still writes the
               // header lines with no package rows.
               Collection ignored = AppFilter.getIgnoredPackages();
               if (ignored == null) {
                  ignored = EmptySets.EMPTY;
               }
               CsvWriter writer = null;
               try {
                  CoroutineDelayer.beginSecureMode();
                  ExportDocument file = folder.createFile("clear_cache_ignored.csv");
                  if (file == null) {
                     throw new IOException("failed to create clear_cache_ignored.csv under " + folder.getDisplayName());
                  }
                  OutputStream stream = file.openOutputStream(context);
                  writer = new CsvWriter(new OutputStreamWriter(stream));
                  Object[] header = new Object[2];
                  // The timestamp is formatted in the device's locale, so the creation line varies
                  // by locale.
                  String date = DateUtils.formatDateTime(context, System.currentTimeMillis(), 23);
                  String[] line = new String[1];
                  header[0] = ServiceLocator.get().getDisplayName();
                  header[1] = date;
                  // Arrays.copyOf passes the header values as the varargs array for the "Created
                  // by %s on %s" line.
                  line[0] = String.format("Created by %s on %s", Arrays.copyOf(header, 2));
                  writer.writeLine(line);
                  // Locale.US keeps the version digits in plain ASCII whatever the device locale
                  // is.
                  line[0] = String.format(Locale.US, "%s%d",
                        Arrays.copyOf(new Object[]{"version=", Integer.valueOf(1)}, 2));
                  writer.writeLine(line);
                  String[] row = {"pkg_name"};
                  writer.writeLine(row);
                  // The same one-element row array is reused for each package, so writeLine must
                  // finish with the row before it is overwritten.
                  Iterator iterator = ignored.iterator();
                  while(iterator.hasNext()) {
                     row[0] = (String)iterator.next();
                     writer.writeLine(row);
                  }
                  IoUtils.closeQuietly(writer);
               } catch (IOException e) {
                  if (writer != null) {
                     IoUtils.closeQuietly(writer);
                  }
                  CoroutineDelayer.log("ClearCacheIgnoredExport: exception=" + e);
               }
               return folder;
            }
            // Sets up the global billing manager and then the ad-free state. If a manager already
            // exists, the body records an init error and runs the license check instead of making
            // a second manager. Otherwise it creates one under a class-level lock.
            case 11: {
               ResultKt.throwOnFailure(result);
               AppBase app = (AppBase)this.subject;
               AppBase callbackApp = (AppBase)this.arg;
               WrapperHolder listener = new WrapperHolder(callbackApp, (byte)10);
               CornerFamilies.schedule(new TaskRunner5((byte)0));
               // The unsynchronized check is only a fast path. The null check is repeated under
               // the lock below, so two racing callers cannot both create a manager.
               if (BillingManager.instance != null) {
                  BillingManager.initError = ErrorReports.create(5, app, "call BillingManagerGlobal.InitWhenAppCreated() again");
                  LicenseChecker.verifyAndShowAd(callbackApp, null);
               } else {
                  BillingManager.initError = null;
                  // Locking on the class makes creation and the second null check one step for all
                  // threads.
                  synchronized (BillingManager.class) {
                     if (BillingManager.instance == null) {
                        BillingManager.instance = new BillingManager(app, listener);
                     }
                  }
               }
               // Runs the license check after manager setup, on both branches.
               LicenseChecker.verifyAndShowAd((AppBase)this.subject, null);
               BaseApplication stored = (AppBase)this.arg;
               stored.ensureLoaded();
               // Compares the stored version with the remote minimum. Below the minimum,
               // checkAdFreeStatus runs; at or above it, resolveAdFreeState runs. ensureLoaded is
               // called before each read of storedVersion.
               if (stored.storedVersion < RemoteConfig.getMinVersion()) {
                  AdFreeRewardedVideoWnd.checkAdFreeStatus((AppBase)this.subject, true);
               }
               BaseApplication reloaded = (AppBase)this.arg;
               reloaded.ensureLoaded();
               if (reloaded.storedVersion >= RemoteConfig.getMinVersion()) {
                  AdFreeStatusFragment.resolveAdFreeState((AppBase)this.subject, true);
               }
               return Unit.INSTANCE;
            }
            // Replaces a pending job with a newly launched one. The previous job is taken out
            // atomically and handed to the new coroutine. The body returns true when the new job
            // is installed, and false when some other job got into the slot first.
            case 12: {
               ResultProvider scope = (ResultProvider)this.subject;
               ResultKt.throwOnFailure(result);
               ProgressHolder holder = (ProgressHolder)this.arg;
               AtomicReference pending = holder.pending;
               // getAndSet(null) takes the previous job and empties the slot in one step, so only
               // this call can receive that job.
               Job previous = (Job)pending.getAndSet(null);
               // The previous job, which may be null, and the holder are passed into the new
               // coroutine.
               Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineLambda(previous, holder, null, (byte)5));
               boolean started = true;
               // Retries only while the slot is still empty. If compareAndSet fails because
               // another job is now stored, the body stops and reports false, leaving that other
               // job in place.
               while(!pending.compareAndSet(null, job)) {
                  if (pending.get() != null) {
                     started = false;
                     break;
                  }
               }
               // The Boolean is returned boxed, and kind 12's invoke branch passes it through to
               // the caller.
               return started;
            }
            // Answers whether the receiver ranks at or below the captured value. For example,
            // ranks 3 and 5 give true, and 5 and 3 give false. A receiver that is not an
            // IndexedValue3 always gives false.
            case 13: {
               ValueHolder9 value = (ValueHolder9)this.subject;
               ResultKt.throwOnFailure(result);
               return value instanceof IndexedValue3 && ((IndexedValue3)value).rank <= ((IndexedValue3)this.arg).rank;
            }
            // Filters a copy of the list with a predicate built from the settings flags and
            // returns the copy. The captured list itself is left unchanged.
            case 14: {
               ResultKt.throwOnFailure(result);
               Collection source = (Collection)(List)this.subject;
               // Copying first matters because filterInPlace changes the list it is given.
               ArrayList copy = new ArrayList<>(source);
               SettingsFlags flags = (SettingsFlags)this.arg;
               SpanUtils.filterInPlace(copy, new SwitchLambda3(flags, (byte)7), false);
               return copy;
            }
            // Stores the captured filter string in the editor under the widget's filter key.
            case 15: {
               SettingsEditor editor = (SettingsEditor)this.subject;
               ResultKt.throwOnFailure(result);
               editor.putString(WidgetFindAppsStore.FILTER_KEY, (String)this.arg);
               return Unit.INSTANCE;
            }
            // Reports stats to the collector's callback using a new PackageStats built only from
            // the package name.
            case 16:
               ResultKt.throwOnFailure(result);
               ((PackageSizeCollector)this.subject).callback.onGetStats(new PackageStats((String)this.arg), false);
               return Unit.INSTANCE;
            // Saves the widget provider setup in two passes. First it writes the set of provider
            // class names under the list key. Then it writes one entry per provider, mapping the
            // provider's canonical class name to its updater's canonical class name. It returns
            // the result of commit.
            case 17: {
               ResultKt.throwOnFailure(result);
               SettingsEditor editor = ((SettingsEditor)this.subject).edit();
               ArrayList providers = (ArrayList)this.arg;
               PreferenceKey listKey = ProviderKeys.PROVIDER_LIST_KEY;
               // The initial capacity comes from sizeOrDefault on the provider list.
               ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(providers, 10));
               int size = providers.size();
               int index = 0;
               while(index < size) {
                  Object provider = providers.get(index);
                  index++;
                  names.add(((WidgetFindAppsProvider)provider).getClass().getName());
               }
               // Storing the names as a set drops duplicates, so two providers of the same class
               // appear once in the list entry.
               editor.putStringSet(listKey, SetConversions.toSet(names));
               int count = providers.size();
               int position = 0;
               // The second pass reads the same list again and matches the first pass entry for
               // entry.
               while(position < count) {
                  Object item = providers.get(position);
                  position++;
                  WidgetFindAppsProvider provider = (WidgetFindAppsProvider)item;
                  String receiverName = provider.getClass().getCanonicalName();
                  // getCanonicalName gives null for local and anonymous classes. Such a provider
                  // or updater stops the body before commit, so none of the edits in this call are
                  // saved.
                  if (receiverName == null) {
                     SwitchDispatcher.throwIllegal("no receiver name");
                     return null;
                  }
                  PreferenceKey providerKey = PrefKeyFactory.create(receiverName);
                  String providerName = provider.updater.getClass().getCanonicalName();
                  if (providerName == null) {
                     SwitchDispatcher.throwIllegal("no provider name");
                     return null;
                  }
                  editor.putString(providerKey, providerName);
               }
               // The editor is committed once, after both passes. The boolean result is returned
               // boxed.
               return editor.commit();
            }
            // Runs a blocking action on the calling thread while tying thread interruption to the
            // scope's job. A completion handler is registered on the job from the scope's context,
            // and the action runs once the handler's state allows it. An interruption during the
            // action becomes a CancellationException.
            case 18: {
               ResultProvider scope = (ResultProvider)this.subject;
               ResultKt.throwOnFailure(result);
               ScopeContext context = scope.provide();
               BlockingAction action = (BlockingAction)this.arg;
               try {
                  // Lets the compiler accept the InterruptedException handler below.
                  if (false) {
                     throw (InterruptedException)null;
                  }
                  InterruptHandler handler = new InterruptHandler();
                  // Passing true and the handler registers it for the job's completion, and the
                  // returned handle is kept on the handler.
                  handler.handle = CoroutineDelayer.invokeOnCompletion(CoroutineDelayer.jobOf(context), true, handler);
                  // State 0 needs a successful compare-and-swap before the action runs, and a
                  // failed swap re-reads the state. States 2 and 3 go straight to the action. Any
                  // other value goes to invalidState.
                  while(true) {
                     Unsafe unsafe = UnsafeAccess.UNSAFE;
                     long offset = InterruptHandler.STATE_OFFSET;
                     // The volatile read through Unsafe at STATE_OFFSET sees state changes made by
                     // other threads.
                     int state = unsafe.getIntVolatile(handler, offset);
                     if (state != 0) {
                        if (state != 2 && state != 3) {
                           InterruptHandler.invalidState(state);
                           throw null;
                        }
                     } else if (!unsafe.compareAndSwapInt(handler, offset, state, 0)) {
                        continue;
                     }
                     // clearInterrupt runs in finally, so the handler is reset whether the action
                     // returns or throws.
                     try {
                        return action.invoke();
                     } finally {
                        handler.clearInterrupt();
                     }
                  }
               } catch (InterruptedException e) {
                  // The InterruptedException is kept as the cause, so the original stack stays
                  // available to whoever catches the cancellation.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e);
               }
            }
            // Merges the incoming message into a builder, then rebuilds its entry list from the
            // counts map. Only entries whose count appears in the allowed set are kept. For
            // example, with a map of {a: 1, b: 4} and allowed counts {1, 2}, only a is added.
            case 19: {
               ResultKt.throwOnFailure(result);
               ProtoBuilder message = (ProtoBuilder)this.subject;
               MessageBase builder = (MessageBase)message.getField(5);
               // Merging is skipped when the message equals the default instance, because the
               // builder already starts from that state.
               if (!builder.defaultInstance.equals(message)) {
                  builder.copyOnWrite();
                  MessageBase.mergeInstances(builder.instance, message);
               }
               CountsHolder counts = (CountsHolder)this.arg;
               // The size field is read before the entries are cleared and then written back, so
               // the rebuilt message keeps its original size.
               MessageBase countsBuilder = (CountsMessageBuilder)builder;
               int size = ((ProtoBuilder)countsBuilder.instance).getSize();
               countsBuilder.copyOnWrite();
               ((ProtoBuilder)countsBuilder.instance).setSize(size);
               countsBuilder.copyOnWrite();
               ((ProtoBuilder)countsBuilder.instance).clearEntries();
               // Each setter is preceded by copyOnWrite so that changes go to the builder's own
               // instance.
               for (Map.Entry entry : (Set<Map.Entry>)counts.map.entrySet()) {
                  EntryKey key = (EntryKey)entry.getKey();
                  int count = ((Number)entry.getValue()).intValue();
                  // Counts not in the allowed set are skipped entirely, not stored as zero.
                  if (counts.allowed.contains(new Integer(count))) {
                     MessageBase entryBuilder = EntryBuilder.newBuilder();
                     entryBuilder.copyOnWrite();
                     ((EntryBuilder)entryBuilder.instance).setKey(key);
                     entryBuilder.copyOnWrite();
                     ((EntryBuilder)entryBuilder.instance).setCount(count);
                     countsBuilder.copyOnWrite();
                     ((ProtoBuilder)countsBuilder.instance).addEntry((EntryBuilder)entryBuilder.build());
                  }
               }
               // build returns a new message, and kind 19's invoke branch returns it to the
               // caller.
               return countsBuilder.build();
            }
            // Ties the scope to a lifecycle. If the lifecycle state is INITIALIZED or later, the
            // canceller is added as an observer. Otherwise the scope's context is cancelled at
            // once.
            case 20: {
               ResultKt.throwOnFailure(result);
               ResultProvider scope = (ResultProvider)this.subject;
               LifecycleJobCanceller canceller = (LifecycleJobCanceller)this.arg;
               LifecycleSource lifecycle = canceller.lifecycleSource;
               // compareTo follows the enum's declaration order, so ">= 0" means INITIALIZED or
               // any state declared after it.
               if (((LifecycleStateHolder)lifecycle).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                  lifecycle.addObserver(canceller);
               } else {
                  CoroutineDelayer.cancel(scope.provide(), null);
               }
               return Unit.INSTANCE;
            }
            // Runs startup checks for the activity. The first-run analytics setup only happens
            // when the activity is not re-created and the app use count is zero. When the app
            // state is enabled, the same ad-free version split used in kind 11 follows.
            case 21: {
               DialogTags dialogs = (DialogTags)this.subject;
               ResultKt.throwOnFailure(result);
               // Any throwable in the checks is swallowed, so retryLastRequest below always runs.
               try {
                  BaseApplication app = ServiceLocator.get();
                  if (!dialogs.IsReCreated()) {
                     if (CleanerSettings.getAppUseCount() == 0) {
                        AppComponents2.getInstance();
                        if (AnalyticsHelper.isOptedOut()) {
                           TextUtils.isEmpty(ExceptionRecord.getPackageManager(dialogs)
                                 .getInstallerPackageName(dialogs.getPackageName()));
                           AnalyticsHelper.initialize(dialogs);
                        }
                     }
                  }
                  // The enabled flag is read through get on AppState's enabled field each time the
                  // task runs.
                  if (((AppState)this.arg).enabled.get()) {
                     app.ensureLoaded();
                     if (app.storedVersion < RemoteConfig.getMinVersion()) {
                        AdFreeRewardedVideoWnd.checkAdFreeStatus(dialogs, false);
                     }
                     app.ensureLoaded();
                     if (app.storedVersion >= RemoteConfig.getMinVersion()) {
                        AdFreeStatusFragment.resolveAdFreeState(dialogs, false);
                     }
                  }
               } catch (Throwable ignored) {
               }
               // retryLastRequest runs whatever the result of the checks above.
               RegistryBuilder registry = dialogs.processFlag;
               registry.retryLastRequest();
               return Unit.INSTANCE;
            }
            // Asks the window's ad manager to refresh its banner ads under the About ad path. The
            // body does nothing when the window has no ad manager.
            case 22: {
               ResultProvider scope = (ResultProvider)this.subject;
               ResultKt.throwOnFailure(result);
               blBaseComposeWnd window = (ComposeWindow)this.arg;
               AdBannerController adManager = (AdBannerController)window.GetAdManager();
               if (adManager != null) {
                  adManager.refreshBannerAds(window, "/Ad/About");
               }
               return Unit.INSTANCE;
            }
            // Looks up a fixed menu item by resource id. Only when the item exists and has a
            // submenu does it launch a coroutine in the drawer activity to fill that submenu.
            case 23: {
               ResultKt.throwOnFailure(result);
               BaseDrawerActivity activity = ((DrawerHolder)this.subject).drawerActivity;
               ActionMenu menu = (ActionMenu)this.arg;
               MenuItem item = menu.findItem(2131297441);
               if (item != null) {
                  SubMenu subMenu = item.getSubMenu();
                  if (subMenu != null) {
                     // The coroutine is launched in the activity's scope, so it follows the
                     // activity's lifetime rather than this task's.
                     ScopeLauncher.launchIn(activity, new CoroutineBlock(subMenu, activity, null, (byte)26));
                  }
               }
               return Unit.INSTANCE;
            }
            // Runs a session coroutine on the loop taken from the scope's context and waits for
            // its result. The result goes into a shared slot. If the slot is already filled, its
            // value is returned without waiting.
            case 24: {
               ResultKt.throwOnFailure(result);
               BaseFilter loop = (BaseFilter)((ResultProvider)this.subject).provide().get(ContentFlag.KEY);
               // The slot is shared between the launched coroutine, which fills it, and this body,
               // which reads it.
               ResultSlot slot = new ResultSlot();
               CoroutineLauncher.launchWith(4, loop, SingletonProvider.INSTANCE,
                     new SessionCoroutine2(slot, (BinaryFunction)this.arg, null, (byte)2));
               Object value;
               // The loop repeats only when the wait is interrupted. Otherwise the first awaited
               // value is returned straight away.
               while(!slot.isReady()) {
                  try {
                     // Lets the compiler accept the InterruptedException handler below.
                     if (false) {
                        throw (InterruptedException)null;
                     }
                     value = ArrangementMeasure.awaitResult(loop, new ScopedSuspendAction(slot, null, (byte)0));
                  } catch (InterruptedException e) {
                     continue;
                  }
                  return value;
               }
               // Reached only when the slot was ready before any wait completed.
               value = slot.getValue();
               return value;
            }
            // Looks up the session for the worker's 鷛 value in the manager's sessions map and
            // returns whatever that lookup gives.
            case 25: {
               ResultKt.throwOnFailure(result);
               SessionWorkerManager manager = (SessionWorkerManager)this.subject;
               String key = ((SessionWorker)this.arg).鷛;
               return (CacheTask)manager.sessions.get(key);
            }
            // Launches one StateFlowUpdater per active condition. The conditions are a visible web
            // view, a shown dialog, visible loading and a true actionExecutor value. Up to four
            // updaters can start, each with its own kind byte.
            case 26: {
               ResultProvider scope = (ResultProvider)this.subject;
               ResultKt.throwOnFailure(result);
               GestureTransformState state = (GestureTransformState)this.arg;
               ConfigFetchController queue = state.mutationQueue;
               ConfigFetchController controller = state.mutationQueue;
               // queue and controller are the same mutationQueue object, read through two locals.
               if (queue.isWebViewVisible()) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowUpdater(state, null, (byte)0));
               }
               if (controller.isDialogShown()) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowUpdater(state, null, (byte)1));
               }
               if (controller.isLoadingVisible()) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowUpdater(state, null, (byte)2));
               }
               if ((Boolean)((MutableStateValue)(StateValue)controller.actionExecutor).getValue()) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowUpdater(state, null, (byte)3));
               }
               return Unit.INSTANCE;
            }
            // Cancels the request's job through the owner's driver, but only when the gate reports
            // ready. Otherwise the body does nothing.
            case 27: {
               ResultKt.throwOnFailure(result);
               CancelRequest request = (CancelRequest)this.subject;
               if (request.gate.isReady()) {
                  request.owner.driver.cancel(request.job);
               }
               return Unit.INSTANCE;
            }
            // Puts the ad response's view into the banner. Old children are removed first, the
            // response and ad size are stored on the banner, and the minimum size is updated. The
            // ad view is then detached from any earlier parent and added.
            case 28: {
               ResultKt.throwOnFailure(result);
               BannerAdView bannerView = (BannerAdView)this.subject;
               AdResponse response = (AdResponse)this.arg;
               // The context may not be an Activity, in which case activity stays null and the
               // activity-only step below is skipped.
               Context context = bannerView.getContext();
               Activity activity;
               if (context instanceof Activity) {
                  activity = (Activity)context;
               } else {
                  activity = null;
               }
               // Removing the old children first leaves the new ad view as the banner's only
               // child.
               bannerView.removeAllViews();
               bannerView.bannerAd = response;
               dramerex.rp banner = (dramerex.rp)response;
               bannerView.adSize = banner.b().l();
               bannerView.updateMinimumSize();
               if (activity != null) {
                  ((dramerex.i0)((dramerex.vh0)dramerex.d21.a()).E.get()).a$1(activity, 4);
               }
               View adView = banner.c;
               ViewParent parent = adView.getParent();
               // A View can belong to only one parent, and addView throws IllegalStateException
               // otherwise. So an ad view still attached elsewhere is removed from that parent
               // first, using the response id in the message.
               if (parent instanceof ViewGroup) {
                  String source = ((PayloadHolder)response).getDelegate().getResponseInfo().getId();
                  dramerex.j21.c("Banner view provided from " + source
                        + " already has a parent view. Removing its old parent.", null);
                  ((ViewGroup)parent).removeView(adView);
               }
               // Added last, after size and response are set on the banner.
               bannerView.addView(adView);
               return Unit.INSTANCE;
            }
            // Shows the app-open ad from the manager's provider, passing the captured resume
            // listener.
            default:
               ResultKt.throwOnFailure(result);
               ((AppOpenAdManager)this.subject).getProvider().show((ResumeListener)this.arg);
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // sneakyThrow itself throws, so the throw keyword here never runs. It only tells the
         // compiler that the path ends.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generics are erased, so this cast has no runtime check. The original throwable, checked or
      // not, is thrown as it is.
      throw (T) thrown;
   }
}
