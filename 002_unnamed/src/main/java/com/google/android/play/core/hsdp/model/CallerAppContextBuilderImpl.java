/*
 * Builds a CallerAppContext as a new CallerAppContextValue with no arguments; the builder keeps no
 * state.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.CallerAppContextValue;

/**
 * Builder implementation for {@link CallerAppContext}.
 */
public final class CallerAppContextBuilderImpl extends CallerAppContext.Builder {

  @Override
  public final CallerAppContext build() {
    return new CallerAppContextValue();
  }
}
