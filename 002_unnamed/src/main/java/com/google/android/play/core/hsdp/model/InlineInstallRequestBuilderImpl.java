/*
 * Collects the fields of an InlineInstallRequest and builds an InlineInstallRequestValue only when
 * targetPackage is non-null and autoTrigger has been set. referrer, displayConfig and
 * deepLinkContext are optional and may stay null. setTargetPackage rejects null up front, and
 * build names each missing required property.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.CoroutineErrors;
import unnamed.Assertions;

/**
 * Builder implementation for {@link InlineInstallRequest}.
 */
public final class InlineInstallRequestBuilderImpl extends InlineInstallRequest.Builder {
  /**
   * A primitive boolean defaults to false, so this flag separates an explicit
   * setAutoTrigger(false) from never calling the setter.
   */
  public boolean autoTriggerSet;
  public String targetPackage;
  public String referrer;
  public boolean autoTrigger;
  public InlineInstallsDisplayConfig displayConfig;
  public DeepLinkContext deepLinkContext;

  @Override
  public final InlineInstallRequest build() {
    if ((this.autoTriggerSet) && (this.targetPackage != null)) {
      return new InlineInstallRequestValue(this.targetPackage, this.referrer, this.autoTrigger, this.displayConfig, this.deepLinkContext);
    } else {
      // With neither property set, the message is "Missing required properties: targetPackage
      // autoTrigger", with targetPackage listed first.
      String str = "";
      if (this.targetPackage == null) {
        str += " targetPackage";
      }
      if (!this.autoTriggerSet) {
        str += " autoTrigger";
      }
      CoroutineErrors.fail("Missing required properties:" + str);
      return null;
    }
  }

  @Override
  public final InlineInstallRequest.Builder setAutoTrigger(boolean autoTrigger) {
    this.autoTrigger = autoTrigger;
    this.autoTriggerSet = true;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDeepLinkContext(DeepLinkContext deepLinkContext) {
    this.deepLinkContext = deepLinkContext;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDisplayConfig(InlineInstallsDisplayConfig displayConfig) {
    this.displayConfig = displayConfig;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setReferrer(String referrer) {
    this.referrer = referrer;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setTargetPackage(String targetPackage) {
    if (targetPackage != null) {
      this.targetPackage = targetPackage;
      return this;
    } else {
      Assertions.fail("Null targetPackage");
      return null;
    }
  }
}
