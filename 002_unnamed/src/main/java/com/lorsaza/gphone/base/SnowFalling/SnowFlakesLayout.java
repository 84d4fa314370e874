/*
 * Holds the settings for a falling-snow effect inside a FrameLayout: an image resource id, three
 * timing values, a size, a type, fall and wind speeds, and on/off flags. Callers set them through
 * the setters or the public fields, and every setter only stores its value without drawing or
 * animating anything.
 */
package com.lorsaza.gphone.base.SnowFalling;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Random;

import unnamed.SnowFlakeTask;

public class SnowFlakesLayout extends FrameLayout {

	public static final int NONE;

	static {
		NONE = 0;
	}

	public final Context context;
	public final Random random = new Random();
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds the
	 * layout, so the layout must be created on a thread that has one, such as the main thread.
	 */
	public final Handler handler = new Handler();
	public SnowFlakeTask snowFlake;
	public int imageResourceId;
	/**
	 * 10 * 1000 = 10000.
	 */
	public int animateDuration = 10 * 1000;
	/**
	 * 5 * 60 * 1000 = 300000.
	 */
	public int wholeAnimateTiming = 5 * 60 * 1000;
	/**
	 * 1 * 1000 = 1000.
	 */
	public int generateSnowTiming = 1 * 1000;
	public byte snowSize = 40;
	public byte snowType = 1;
	public float fallSpeed;
	public float windSpeed;
	public boolean running;
	public boolean animating = false;
	public boolean enableRandomCurving = false;
	public boolean enableAlphaFade = false;
	
	public SnowFlakesLayout(Context context) {
		super(context);
		this.context = context;
	}
	
	public SnowFlakesLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setImageResourceID(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}
	
	public void setAnimateDuration(int animateDuration) {
		this.animateDuration = animateDuration;
	}
	
	public void setWholeAnimateTiming(int wholeAnimateTiming) {
		this.wholeAnimateTiming = wholeAnimateTiming;
	}
	
	public void setGenerateSnowTiming(int generateSnowTiming) {
		this.generateSnowTiming = generateSnowTiming;
	}
	
	public void setEnableRandomCurving(boolean enableRandomCurving) {
		this.enableRandomCurving = enableRandomCurving;	
	}
	
	/**
	 * The argument goes into the alpha-fade flag, whatever its name says; the curving flag is left
	 * alone.
	 */
	public void setEnableAlphaFade(boolean enableRandomCurving) {
		this.enableAlphaFade = enableRandomCurving;	
	}
	
}
