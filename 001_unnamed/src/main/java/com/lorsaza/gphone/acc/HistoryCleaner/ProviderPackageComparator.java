/*
 * Orders content-provider descriptors by package name, so sorting places providers of the same
 * package next to each other.
 */
package com.lorsaza.gphone.acc.HistoryCleaner;

import android.content.pm.ProviderInfo;

import java.util.Comparator;

public final class ProviderPackageComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        ProviderInfo provider1 = (ProviderInfo) o1;
        ProviderInfo provider2 = (ProviderInfo) o2;
        // Non-null names sort before null names, and two nulls compare equal, so the compareTo
        // below only ever sees non-null names.
        if ((provider1.packageName != null) && (provider2.packageName == null))
            return -1;
        if ((provider1.packageName == null) && (provider2.packageName != null))
            return 1;
        if ((provider1.packageName == null) && (provider2.packageName == null))
            return 0;
        return (provider1.packageName.compareTo(provider2.packageName));
    }
}
