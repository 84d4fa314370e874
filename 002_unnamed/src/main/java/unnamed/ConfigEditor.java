/*
 * Typed editing facade over a ConfigBuilder held in the inherited configChanges field. Each
 * mutating call first runs markDirty() and then forwards its argument unchanged to the builder.
 * This includes reset, commit, flush, discard, clearCache and clearEntries. getEntry, getEntries,
 * getCount and getVersion read from the builder without marking anything. Builder-typed arguments
 * are unwrapped through getDelegate() before they are forwarded.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * configChanges is cast to ConfigBuilder on every call, so if it holds any other type, the first
 * method used fails with ClassCastException.
 */
public final class ConfigEditor extends FieldHolder {
  /**
   * markDirty() runs before the forward, so the dirty mark is already set even when the builder
   * call throws.
   */
  public void setTitle(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setTitle(str);
  }

  public void setTimeMillis(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setTimeMillis(j);
  }

  public void reset() {
    markDirty();
    ((ConfigBuilder) configChanges).reset();
  }

  /**
   * Read-only: there is no markDirty() call, so inspecting an entry never flags the holder as
   * changed. Index range checks are left to the builder.
   */
  public MediaEntry getEntry(int i) {
    return ((ConfigBuilder) configChanges).getEntry(i);
  }

  public void setHost(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setHost(str);
  }

  public void setEntries(ArrayList list) {
    markDirty();
    ((ConfigBuilder) configChanges).setEntries(list);
  }

  public void setUserAgent(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setUserAgent(str);
  }

  public void setRegion(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setRegion(str);
  }

  public void setExpiry(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setExpiry(j);
  }

  public void setLocale(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setLocale(str);
  }

  /**
   * The builder's list is wrapped in an unmodifiable view. Changes must go through setEntries,
   * addEntry, insertEntry, insertBuilder or clearEntries, and later changes to that same list
   * still show through the view.
   */
  public List getEntries() {
    return Collections.unmodifiableList(((ConfigBuilder) configChanges).getEntries());
  }

  public void setEnabled(boolean z) {
    markDirty();
    ((ConfigBuilder) configChanges).setEnabled(z);
  }

  /**
   * The wrapper's delegate must be a TimingProto; any other type throws ClassCastException after
   * markDirty() has already run.
   */
  public void setTarget(WrappedDelegate builder) {
    markDirty();
    ((ConfigBuilder) configChanges).setTarget((TimingProto) builder.getDelegate());
  }

  public void setRetryCount(int i) {
    markDirty();
    ((ConfigBuilder) configChanges).setRetryCount(i);
  }

  public void clearCache() {
    markDirty();
    ((ConfigBuilder) configChanges).clearCache();
  }

  public void insertEntry(int i, MediaEntry entry) {
    markDirty();
    ((ConfigBuilder) configChanges).insertEntry(i, entry);
  }

  public void setDeadline(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setDeadline(j);
  }

  public void setPath(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setPath(str);
  }

  public void setSource(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setSource(str);
  }

  public void flush() {
    markDirty();
    ((ConfigBuilder) configChanges).flush();
  }

  public void setLabel(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setLabel(str);
  }

  public void setKey(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setKey(str);
  }

  /**
   * Makes the same builder call as insertEntry, but the MediaEntry comes from the wrapper's
   * delegate; a delegate of another type throws ClassCastException after the dirty mark is set.
   */
  public void insertBuilder(int i, MediaEntryBuilder builder) {
    markDirty();
    ((ConfigBuilder) configChanges).insertEntry(i, (MediaEntry) builder.getDelegate());
  }

  /**
   * The count comes straight from the builder and does not mark the holder dirty.
   */
  public int getCount() {
    return ((ConfigBuilder) configChanges).getCount();
  }

  public void clearEntries() {
    markDirty();
    ((ConfigBuilder) configChanges).clearEntries();
  }

  /**
   * commit also marks the holder dirty before forwarding, exactly like any other mutation in this
   * class.
   */
  public void commit() {
    markDirty();
    ((ConfigBuilder) configChanges).commit();
  }

  public void setSize(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setSize(j);
  }

  public void addEntry(MediaEntryBuilder builder) {
    markDirty();
    ((ConfigBuilder) configChanges).addEntry((MediaEntry) builder.getDelegate());
  }

  /**
   * discard likewise marks the holder dirty first, so a discard is still recorded as a change on
   * this holder.
   */
  public void discard() {
    markDirty();
    ((ConfigBuilder) configChanges).discard();
  }

  public void setMode(int i) {
    markDirty();
    ((ConfigBuilder) configChanges).setMode(i);
  }

  public void setName(String str) {
    markDirty();
    int x = -4120 - -17499;
    ((ConfigBuilder) configChanges).setName(str);
  }

  public void setPrefix(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setPrefix(str);
  }

  public void setInterval(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setInterval(j);
  }

  public String getVersion() {
    return ((ConfigBuilder) configChanges).getVersion();
  }

  /**
   * Marks the holder dirty and lets the builder apply device details; no value from this method is
   * passed to it.
   */
  public void applyDeviceInfo() {
    String deviceModel = Build.MODEL;
    markDirty();
    ((ConfigBuilder) configChanges).applyDeviceInfo();
  }

  public void setFlags(int i) {
    markDirty();
    ((ConfigBuilder) configChanges).setFlags(i);
  }

  public void setSuffix(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setSuffix(str);
  }

  public void setLevel(int i) {
    markDirty();
    ((ConfigBuilder) configChanges).setLevel(i);
  }

  public void setDelay(long j) {
    markDirty();
    ((ConfigBuilder) configChanges).setDelay(j);
  }

  public void setAuthority(String str) {
    markDirty();
    ((ConfigBuilder) configChanges).setAuthority(str);
  }

  /**
   * The message goes to FieldHolder; this class adds no fields of its own.
   */
  public ConfigEditor(MessageBase message) {
    super(message);
  }
}
