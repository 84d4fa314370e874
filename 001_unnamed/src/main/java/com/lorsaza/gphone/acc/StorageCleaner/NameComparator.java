/*
 * Orders strings by case-sensitive String.compareTo, so "B" precedes "a".
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import java.util.Comparator;

public final class NameComparator implements Comparator<String> {

  @Override
  public final int compare(String o1, String o2) {
    return o1.compareTo(o2);
  }
}
