package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

import java.util.concurrent.atomic.AtomicInteger;

public final class AutoGestureCallback extends AccessibilityService.GestureResultCallback {

	public final byte mode;
	public final AutoAccessSrvc service;
	public final AtomicInteger result;

	public AutoGestureCallback(AutoAccessSrvc service_, AtomicInteger result_, byte mode_) {
		super();
		this.mode = mode_;
		this.service = service_;
		this.result = result_;
	}

	@Override
	public final void onCancelled(GestureDescription gestureDescription_) {
		switch (this.mode) {
			case 0:
				final AtomicInteger availableInt__ = this.result;
				final AutoAccessSrvc this__ = this.service;
				if (AutoAccessSrvc.verbose) {
					Logger6.log(this__, "acs: _GestureSwipeUp cancelled");
				}
				availableInt__.set(-1);
			break;
			default:
				final AtomicInteger availableInt__2 = this.result;
				final AutoAccessSrvc this__2 = this.service;
				if (AutoAccessSrvc.verbose) {
					Logger6.log(this__2, "acs: _GestureTap cancelled");
				}
				availableInt__2.set(-1);
			break;
		}
	}

	@Override
	public final void onCompleted(GestureDescription gestureDescription_) {
		switch (this.mode) {
			case 0:
				final AtomicInteger availableInt__ = this.result;
				final AutoAccessSrvc this__ = this.service;
				if (AutoAccessSrvc.verbose) {
					Logger6.log(this__, "acs: _GestureSwipeUp completed");
				}
				availableInt__.set(1);
			break;
			default:
				final AtomicInteger availableInt__2 = this.result;
				final AutoAccessSrvc this__2 = this.service;
				if (AutoAccessSrvc.verbose) {
					Logger6.log(this__2, "acs: _GestureTap completed");
				}
				availableInt__2.set(1);
			break;
		}
	}
}
