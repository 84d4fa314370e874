/*
 * Picks and builds a composition backend for an owner layout, with creation and disposal sharing
 * one lock. The constructor registers component callbacks on the application context when the
 * owner is already attached, and it always adds an attach-state listener. On API 29 and above a
 * node-based backend is built after setting up the owner's window. Below that, the native composer
 * is tried first, and a fallback backed by a lazily added container view is used instead. Disposal
 * marks a handle and releases it at most once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ComposeViewStrategy implements CompositionDisposer
{
	public final Object lock;
	public boolean callbacksRegistered;
	public final OwnerLayout owner;
	public final ComposeCallbacks callbacks;
	public ComposeContainer composeView;
	/**
	 * Static, so one native-composer failure switches every instance to the fallback; the shown
	 * code sets it only to false.
	 */
	public static boolean useNativeComposer = true;
	
	public ComposeViewStrategy(OwnerLayout ownerLayout) {
		this.owner = ownerLayout;
		this.lock = new Object();
		this.callbacks = new ComposeCallbacks();
		if (ownerLayout.isAttachedToWindow()) {
			Context context = ownerLayout.getContext();
			if (!this.callbacksRegistered) {
				context.getApplicationContext().registerComponentCallbacks(this.callbacks);
				this.callbacksRegistered = true;
			}

		}

		ownerLayout.addOnAttachStateChangeListener(new AttachStateListener(this, (byte) 0));
	}
	
	@Override
	public final void dispose(CompositionHandle handle) {
		synchronized (this.lock) {
			// The flag check inside the lock makes repeated dispose calls on the same handle
			// release it once.
			if (!handle.disposed) {
				handle.disposed = true;
				handle.release();
			}
		}
	}
	
	public final RowData getOrCreateComposeView(OwnerLayout ownerLayout) {
		// The container is created and added to the owner on the first fallback, then reused by
		// later calls.
		ComposeContainer container = this.composeView;
		if (container == null) {
			Context context = ownerLayout.getContext();
			container = new ComposeContainer(context);
			container.setClipChildren(false);
			container.setClipToPadding(false);
			container.setTag(2131297284, Boolean.TRUE);
			// Index -1 appends the container after the owner's existing children.
			ownerLayout.addView(container, -1);
			this.composeView = container;
		}

		return container;
	}
	
	@Override
	public final CompositionHandle createCompositionStrategy() {
		CompositionHandle handle;
		synchronized (this.lock) {
			OwnerLayout ownerLayout = this.owner;
			CompositionImpl impl;
			if (Build.VERSION.SDK_INT >= 29) {
				FreqUtils.setupWindow(ownerLayout);
				impl = new NodeComposition();
			} else if (useNativeComposer) {
				// after one failure the fallback is used from then on
				try {
					impl = new NativeComposition(this.owner, new ComposerFactory(), new DrawParams());
				} catch (Throwable e) {
					useNativeComposer = false;
					impl = new FallbackComposition(this.getOrCreateComposeView(this.owner));
				}
			} else {
				impl = new FallbackComposition(this.getOrCreateComposeView(this.owner));
			}

			handle = new CompositionHandle(impl);
		}
		return handle;
	}
	
}
