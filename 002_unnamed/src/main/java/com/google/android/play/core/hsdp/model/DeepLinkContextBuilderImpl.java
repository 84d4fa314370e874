/*
 * Collects a caller and a target app context through chained setters and passes both to a new
 * DeepLinkContextValue on build. Neither setter checks for null and build requires nothing, so an
 * unset context reaches the value as null.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.DeepLinkContextValue;

/**
 * Builder implementation for {@link DeepLinkContext}.
 */
public final class DeepLinkContextBuilderImpl  extends DeepLinkContext.Builder {
  public CallerAppContext callerAppContext;
  public TargetAppContext targetAppContext;

  @Override
  public final DeepLinkContext build() {
    return new DeepLinkContextValue(callerAppContext, targetAppContext);
  }

  @Override
  public final DeepLinkContext.Builder setCallerAppContext(CallerAppContext callerAppContext) {
    this.callerAppContext = callerAppContext;
    return this;
  }

  @Override
  public final DeepLinkContext.Builder setTargetAppContext(TargetAppContext targetAppContext) {
    this.targetAppContext = targetAppContext;
    return this;
  }
}
