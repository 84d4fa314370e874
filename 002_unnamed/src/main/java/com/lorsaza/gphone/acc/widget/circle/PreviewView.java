/*
 * Draws a square preview of the circle widget inside this view, using the same
 * CircularProgressDrawer the widget itself uses. setConfig must run before any draw, because it
 * sets both the config and the renderer that onDraw calls. With autoLayout on, the byte counts are
 * made up from the total instead of read from the config.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CircularProgressDrawer;
import unnamed.CommonUtils;
import unnamed.WidgetCircleConfig;

/**
 * Using this view to show preview of widget background.
 */
public class PreviewView extends View {
	public WidgetCircleConfig config;
	public CircularProgressDrawer renderer;
	public boolean autoLayout = true;

	public PreviewView(final Context context) {
		super(context);
	}

	public PreviewView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		if (null == config) {
			return;
		}

		final int viewW = getWidth();
		final int viewH = getHeight();
		int s = Math.min(viewW, viewH);
		if (s <= 0) {
			return;
		}

		long totalSize = config.totalBytes;
		long usedSize, availSize, freeSize;
		String text = null;
		if (autoLayout) {
			if (totalSize <= 0) {
				// With no positive total, 2^32 bytes is used, which gives free 1717986918 (40%),
				// used 2576980378 and available 1030792151 (40% of used).
				totalSize = 1L << 32;
			}
			freeSize = (long) (totalSize * .4);
			usedSize = totalSize - freeSize;
			availSize = (long) (usedSize * .4);
			// Display mode 0 shows used, 1 shows available and 2 shows free; any other mode leaves
			// text null.
			switch (config.displayMode) {
			case 0:
				text = CommonUtils.formatFileSize(1, usedSize, false);
				break;
			case 1:
				text = CommonUtils.formatFileSize(1, availSize, false);
				break;
			case 2:
				text = CommonUtils.formatFileSize(1, freeSize, false);
				break;
			default: break;
			}
		} else {
			usedSize = config.usedBytes;
			availSize = config.availableBytes;
			freeSize = config.freeBytes;
			text = config.text;
		}

		// The bitmap is s pixels square and centred, so a 300x200 view gives s=200, drawn at (50,
		// 0).
		canvas.drawBitmap(
				renderer.renderBitmap(usedSize, availSize, freeSize, totalSize,
						config.displayMode, text, config.label, s),
				(viewW - s) / 2f, (viewH - s) / 2f, null);
	}

	/**
	 * Set widget configuration.
	 *
	 * @param config widget configuration
	 */
	public final void setConfig(final WidgetCircleConfig config) {
		this.config = config;
		getContext();
		renderer = new CircularProgressDrawer(config);
	}
}
