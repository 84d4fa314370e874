/*
 * Holds an immutable install request, with targetPackage required and the other three object
 * fields optional. equals, hashCode and toString treat the optional fields as possibly null, while
 * targetPackage is dereferenced directly and so must be non-null. toBuilder hands every field back
 * to a builder that is already marked complete.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.Lookup;

/**
 * Value implementation of {@link InlineInstallRequest}.
 */
public final class InlineInstallRequestValue extends InlineInstallRequest {
  public final String targetPackage;
  public final String referrer;
  public final boolean autoTrigger;
  public final InlineInstallsDisplayConfig displayConfig;
  public final DeepLinkContext deepLinkContext;

  public InlineInstallRequestValue(
      String targetPackage,
      String referrer,
      boolean autoTrigger,
      InlineInstallsDisplayConfig displayConfig,
      DeepLinkContext deepLinkContext) {
    this.targetPackage = targetPackage;
    this.referrer = referrer;
    this.autoTrigger = autoTrigger;
    this.displayConfig = displayConfig;
    this.deepLinkContext = deepLinkContext;
  }

  @Override
  public boolean autoTrigger() {
    return this.autoTrigger;
  }

  @Override
  public DeepLinkContext deepLinkContext() {
    return this.deepLinkContext;
  }

  @Override
  public InlineInstallsDisplayConfig displayConfig() {
    return this.displayConfig;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof InlineInstallRequest) {
      InlineInstallRequest other = (InlineInstallRequest) obj;
      // Compares against any InlineInstallRequest through its accessors; each nullable field
      // matches only when both sides are null or equals holds.
      return this.targetPackage.equals(other.targetPackage())
          && ((this.referrer == null) ? (other.referrer() == null) : this.referrer.equals(other.referrer()))
          && this.autoTrigger == other.autoTrigger()
          && ((this.displayConfig == null) ? (other.displayConfig() == null) : this.displayConfig.equals(other.displayConfig()))
          && ((this.deepLinkContext == null) ? (other.deepLinkContext() == null) : this.deepLinkContext.equals(other.deepLinkContext()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Uses the same 1000003 mixing as the other values: a null field contributes 0, and
    // autoTrigger contributes 1231 for true or 1237 for false, matching Boolean.hashCode.
    return (((((((this.targetPackage.hashCode() ^ 1000003) * 1000003)
        ^ (this.referrer == null ? 0 : this.referrer.hashCode())) * 1000003)
        ^ (this.autoTrigger ? 1231 : 1237)) * 1000003)
        ^ (this.displayConfig == null ? 0 : this.displayConfig.hashCode())) * 1000003
        ^ (this.deepLinkContext == null ? 0 : this.deepLinkContext.hashCode());
  }

  @Override
  public String referrer() {
    return referrer;
  }

  @Override
  public String targetPackage() {
    return targetPackage;
  }

  @Override
  public InlineInstallRequest.Builder toBuilder() {
    InlineInstallRequestBuilderImpl builder = new InlineInstallRequestBuilderImpl();
    builder.targetPackage = this.targetPackage;
    builder.referrer = this.referrer;
    builder.autoTrigger = this.autoTrigger;
    builder.displayConfig = this.displayConfig;
    builder.deepLinkContext = this.deepLinkContext;
    // Without this flag, build would report autoTrigger as missing even though a value was copied,
    // for example in toBuilder().setReferrer(r).build().
    builder.autoTriggerSet = true;
    return builder;
  }

  @Override
  public String toString() {
    // String.valueOf turns a null config or context into the text "null", and StringBuilder does
    // the same for a null referrer, so printing never dereferences them.
    String displayConfigText = String.valueOf(this.displayConfig);
    String deepLinkContextText = String.valueOf(this.deepLinkContext);
    return Lookup.appendAndBuild(new StringBuilder("InlineInstallRequest{targetPackage=").append(this.targetPackage)
        .append(", referrer=").append(this.referrer)
        .append(", autoTrigger=").append(this.autoTrigger)
        .append(", displayConfig=").append(displayConfigText)
        .append(", deepLinkContext="), deepLinkContextText, '}');
  }
}
