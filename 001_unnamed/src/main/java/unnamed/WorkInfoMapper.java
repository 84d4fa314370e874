/*
 * Mainly maps lists of WorkSpec.WorkInfoPojo to WorkManager WorkInfo objects through apply, which
 * fills each WorkInfo field from the pojo. A next run time is computed only for enqueued work. The
 * static helpers and the DoubleFunction method 齻 are standalone one-liners that share no state
 * with apply or with each other. 齻 returns ColorSpaces.鼛 applied to ColorSpaces.鐻 and the given
 * value.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import androidx.glance.appwidget.BoxChildSelector;
import androidx.glance.appwidget.LayoutInfo;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class WorkInfoMapper implements DoubleFunction, Function {
    public static IntStream charsAsIntStream(CharSequence charSequence) {
        return charSequence.chars();
    }

    /**
     * Pairs the selector with a new LayoutInfo for layoutId inside a ValuePair, selector first.
     */
    public static ValuePair createChildEnd(int layoutId, BoxChildSelector selector) {
        LayoutInfo layoutInfo = new LayoutInfo(layoutId);
        return new ValuePair(selector, layoutInfo);
    }
    /**
     * With an empty builder, joinPair(sb, "w=", 3, ",h=", 4) returns w=3,h=4. Text already in sb
     * stays at the front of the result.
     */
    public static String joinPair(StringBuilder sb,String str,int i1,String str2,int i2){
        sb.append(str);
        sb.append(i1);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }
    public Object apply(Object obj) {
        List list = (List) obj;
        WorkSpec.Companion companion = WorkSpec.趯;
        // A null input maps to null rather than to an empty list.
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WorkSpec.WorkInfoPojo workInfoPojo = (WorkSpec.WorkInfoPojo) it.next();
            List<Data> list2 = workInfoPojo.ダ;
            WorkInfo.State state = workInfoPojo.驐;
            // The first Data in the pojo's list becomes the progress argument, with Data.齻 used
            // when that list is empty.
            Data data = list2.isEmpty() ^ true ? (Data) list2.get(0) : Data.齻;
            // UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
            // mapping of the whole list.
            UUID fromString = UUID.fromString(workInfoPojo.鬤);
            List list3 = workInfoPojo.髍;
            // Tags are copied into a new HashSet, so duplicate tags collapse into one.
            HashSet hashSet = new HashSet(list3);
            Data data2 = workInfoPojo.齻;
            int i = workInfoPojo.鱮;
            int i2 = workInfoPojo.籗;
            Constraints constraints = workInfoPojo.曭;
            long j = workInfoPojo.鼛;
            long j2 = workInfoPojo.鐻;
            // A nonzero j2 marks periodic work. It becomes the repeat interval, and ػ fills the
            // PeriodicityInfo flex interval.
            WorkInfo.PeriodicityInfo periodicityInfo = j2 != 0 ? new WorkInfo.PeriodicityInfo(j2, workInfoPojo.ػ) : null;
            WorkInfo.State state2 = WorkInfo.State.ENQUEUED;
            // Long.MAX_VALUE stays as the next schedule time for every state other than ENQUEUED.
            long runTime = Long.MAX_VALUE;
            if (state == state2) {
                WorkSpec.Companion companion2 = WorkSpec.趯;
                // Inside this branch state is always ENQUEUED, so z reduces to i > 0, a run
                // attempt count of at least one.
                boolean z = state == state2 && i > 0;
                BackoffPolicy backoffPolicy = workInfoPojo.鑇;
                long j3 = workInfoPojo.轤;
                long j4 = workInfoPojo.ఔ;
                int i3 = workInfoPojo.齏;
                boolean z2 = j2 != 0;
                long j5 = workInfoPojo.ػ;
                long j6 = workInfoPojo.鸃;
                companion2.getClass();
                runTime = WorkSpec.Companion.鬤(z, i, backoffPolicy, j3, j4, i3, z2, j, j5, j2, j6);
            }
            // Arguments follow the WorkInfo constructor: id, state, tags, output data, progress,
            // run attempt count i, generation i2, constraints, initial delay j, periodicity, next
            // schedule time, and then 蠾 in the last position.
            arrayList.add(new WorkInfo(fromString, state, hashSet, data2, data, i, i2, constraints, j, periodicityInfo, runTime, workInfoPojo.蠾));
        }
        return arrayList;
    }

    @Override
    public double 齻(double value) {
        ColorSpaces colorSpaces = ColorSpaces.鬤;
        TransferParameters transferParameters = ColorSpaces.鐻;
        colorSpaces.getClass();
        return ColorSpaces.鼛(transferParameters, value);
    }
}
