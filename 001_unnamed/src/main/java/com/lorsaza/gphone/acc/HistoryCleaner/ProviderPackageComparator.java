package com.lorsaza.gphone.acc.HistoryCleaner;

import android.content.pm.ProviderInfo;

import java.util.Comparator;

/**
 * Null package names sort after non-null ones and two nulls compare equal. Otherwise the order is
 * String.compareTo, which is case-sensitive.
 */
public final class ProviderPackageComparator implements Comparator
{
    @Override
    public int compare(Object paramObject1, Object paramObject2)
    {
        ProviderInfo localProviderInfo1 = (ProviderInfo) paramObject1;
        ProviderInfo localProviderInfo2 = (ProviderInfo) paramObject2;
        if ((localProviderInfo1.packageName != null) && (localProviderInfo2.packageName == null))
            return -1;
        if ((localProviderInfo1.packageName == null) && (localProviderInfo2.packageName != null))
            return 1;
        if ((localProviderInfo1.packageName == null) && (localProviderInfo2.packageName == null))
            return 0;
        return (localProviderInfo1.packageName.compareTo(localProviderInfo2.packageName));
    }
}
