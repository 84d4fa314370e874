/*
 * Builds a TargetAppContext as a new TargetAppContextValue with no arguments; the builder keeps no
 * state.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.TargetAppContextValue;

/**
 * Builder implementation for {@link TargetAppContext}.
 */
public final class TargetAppContextBuilderImpl extends TargetAppContext.Builder {

  @Override
  public final TargetAppContext build() {
    return new TargetAppContextValue();
  }
}
