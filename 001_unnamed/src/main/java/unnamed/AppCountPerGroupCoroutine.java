/*
 * Coroutine body that counts, for each group, how many of the given apps are linked to it, and
 * returns the counts in an ArrayMap keyed by group id. create binds a copy to a new continuation,
 * and invoke runs it at once; invokeSuspend finishes without suspending.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
   c = "com.example.gphone.acc.group.ui.AppsOfGroupsViewModel$_GetAppNumOfEachGroup$2",
   f = "AppsOfGroupsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AppCountPerGroupCoroutine extends SuspendLambdaBase implements Function2 {
   public final List<AppPackageInfo> apps;
   public final List<PkgGroupKey> links;

   public AppCountPerGroupCoroutine(List<AppPackageInfo> apps, List<PkgGroupKey> links, Continuation<? super AppCountPerGroupCoroutine> completion) {
      super(2, (Continuation)completion);
      this.apps = apps;
      this.links = links;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AppCountPerGroupCoroutine(this.apps, this.links, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AppCountPerGroupCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      // A set of app ids makes each membership check constant time, and duplicate ids collapse.
      HashSet appIds = new HashSet<>();
      List<AppPackageInfo> appList = this.apps;
      Iterator<AppPackageInfo> iterator = appList.iterator();

      while(iterator.hasNext()) {
         appIds.add(iterator.next().id);
      }

      SimpleArrayMap counts = new ArrayMap<>();
      // Key -1 holds the total number of apps.
      Long totalKey = new Long(-1L);
      // The total is the list size, so a duplicated app is counted each time.
      int size = appList.size();
      counts.put(totalKey, new Integer(size));

      for (PkgGroupKey link : this.links) {
         long pkgId = link.pkgId;
         long groupId = link.groupId;
         // Links to packages outside the app list are ignored, and a group with no matching app
         // gets no entry rather than 0.
         if (appIds.contains(new Long(pkgId))) {
            Integer count = (Integer)counts.get(new Long(groupId));
            Long groupKey = new Long(groupId);
            int newCount = 1;
            if (count != null) {
               newCount = 1 + count.intValue();
            }

            // For apps 1 and 2 and links (1, A), (2, A), (3, B), (1, C), the result maps -1 to 2,
            // A to 2 and C to 1.
            counts.put(groupKey, new Integer(newCount));
         }
      }

      return counts;
   }
}
