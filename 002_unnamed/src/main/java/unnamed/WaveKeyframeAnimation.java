/*
 * Builds a keyframe curve of three-value points and evaluates it as a value that oscillates over
 * time. Callers add points with addPoint, call prepare once to sort them and build the spline,
 * then call evaluate per frame. Each evaluate call advances the phase from elapsed time, stores it
 * in the field's per-view map and shapes it with applyWaveform. The fixed arrays hold at most ten
 * points.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class WaveKeyframeAnimation {
	public CompatUtils spline;

	public String name;
	public int pointCount;
	/**
	 * addPoint writes at index pointCount without a check, so an eleventh point throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final int[] positions = new int[10];
	/**
	 * Each row holds one point's k, o, v values; evaluate reads the interpolated triple as
	 * amplitude, rate and offset.
	 */
	public final float[][] values = new float[10][3];
	public float[] outputs = new float[3];
	public boolean active = false;
	public int waveType = 0;
	/**
	 * NaN marks an unseeded phase; evaluate then reads it from the field, falling back to zero.
	 */
	public float phase = Float.NaN;
	public long lastTime;

	@Override
	public final String toString() {
		String appended = this.name;	
		String format = "##.##";
		DecimalFormat df = new DecimalFormat(format);

		for (int k = 0; k < pointCount; k++) {
			appended = appended + "[" + this.positions[k] + " , "
					+ df.format(this.values[k]) + "] ";
		}

		return appended;
	}

	// standard quicksort
	public void prepare(int waveType) {
		int t = this.pointCount;

		if (t == 0) {

			System.err.println("Error no points added to " + this.name);
			return;
		}

		int usedt = 0;

		int positionsToSort[] = positions;
		float valuesToSort[][] = values;
		// Explicit stack of (end, begin) pairs replaces recursion; each partition pushes both
		// subranges around the pivot.
		int stack[] = new int[positionsToSort.length + 10];
		stack[(usedt++)] = (t - 1);
		stack[(usedt++)] = 0;

		while (usedt > 0) {

			int return1 = stack[(--usedt)];
			int return2 = stack[(--usedt)];
			// Ranges with fewer than two elements are dropped.
			if (return1 < return2) {
				int end = return2;
				int begin = return1;
				// The last element is the pivot, and value rows are swapped with their positions
				// so each point keeps its triple.
				int pivot = positionsToSort[end];
				int i = begin;
				int j = begin;
				while (i < end) {
					if (positionsToSort[i] <= pivot) {
						int tmp = positionsToSort[j];
						positionsToSort[j] = positionsToSort[i];
						positionsToSort[i] = tmp;
						float tmpr[] = valuesToSort[j];
						valuesToSort[j] = valuesToSort[i];
						valuesToSort[i] = tmpr;
						j++;
					}
					i++;
				}
				int tmp = positionsToSort[j];
				positionsToSort[j] = positionsToSort[end];
				positionsToSort[end] = tmp;
				float tmpr[] = valuesToSort[j];
				valuesToSort[j] = valuesToSort[end];
				valuesToSort[end] = tmpr;
				stack[(usedt++)] = (j - 1);
				stack[(usedt++)] = begin;
				stack[(usedt++)] = end;
				stack[(usedt++)] = (j + 1);
			}
		}

		int count = 0;
		for (int ii = 1; ii < positions.length; ii++) {
			if (this.positions[ii] != this.positions[(ii - 1)]) {
				count++;
			}
		}
		if (count == 0) {
			count = 1;
		}
		double[] tpos = new double[count];
		double[][] tvals = new double[count][3];
		int cnt = 0;
		for (int ii = 0; ii < this.pointCount; ii++) {
			// Equal positions sit next to each other after sorting, so only one point per position
			// is kept.
			if ((ii > 0) && (this.positions[ii] == this.positions[(ii - 1)])) {
				// duplicate position, skipped
			} else {
				// Positions are scaled by 0.01, so frame position 50 becomes 0.5 on the spline
				// axis.
				tpos[cnt] = (this.positions[ii] * 0.01D);
				tvals[cnt][0] = this.values[ii][0];
				tvals[cnt][1] = this.values[ii][1];
				tvals[cnt][2] = this.values[ii][2];
				cnt++;
			}
		}

		// This waveType parameter selects the interpolator kind, separate from the field used by
		// applyWaveform.
		this.spline = CompatUtils.createInterpolator(waveType, tpos, tvals);
	}

	/**
	 * Shapes a phase: 0 sine, 5 cosine, 2 one minus the absolute value, 3 and 4 ramps, 6 squared
	 * triangle, 1 sign; unknown types fall back to sine. Example: type 0 with p = 0.25 gives
	 * sin(pi/2) = 1.
	 */
	public final float applyWaveform(float p) {
		switch (this.waveType) {
		case 0:
			return (float) Math.sin(p * 6.2831855F);
		case 2:
			return 1.0F - Math.abs(p);
		case 4:
			return 1.0F - (1.0F + p * 2.0F) % 2.0F;
		case 3:
			return (1.0F + p * 2.0F) % 2.0F - 1.0F;
		case 5:
			return (float) Math.cos(p * 6.2831855F);
		case 6:
			float t = 1.0F - Math.abs(p * 4.0F % 4.0F - 2.0F);
			return 1.0F - t * t;
		case 1:
			return Math.signum(p * 6.2831855F);
		}
		return (float) Math.sin(p * 6.2831855F);
	}

	public final float evaluate(float p, long time, ValueHolder3 field, View view) {
		this.spline.evaluateFloatInto(p, this.outputs);

		float period = this.outputs[1];

		// Zero rate means no oscillation: the offset is returned and the phase is left as it was.
		if (period == 0.0F) {
			this.active = false;
			return this.outputs[2];
		}

		if (Float.isNaN(this.phase)) {
			this.phase = field.getAnimatedFloat(view, this.name);
			if (Float.isNaN(this.phase)) {
				this.phase = 0.0F;
			}
		}

		// Phase grows by elapsed time times 1e-9 times the rate, wrapped to one cycle; e.g.
		// 250,000,000 elapsed at rate 2 adds 0.5. On the first call lastTime is zero, so the whole
		// time value counts.
		phase = (float) (((time - lastTime) * 1.0E-009D
				* period + phase) % 1.0D);

		// Store the current phase per view and attribute name
		String key = this.name;
		// Records the phase under the view, then under the name, reusing an existing array and
		// growing it to length one if it is empty.
		HashMap viewValues = (HashMap) field.viewValues;
		if (!viewValues.containsKey(view)) {
			HashMap valuesByName = new HashMap<>();
			valuesByName.put(key, new float[]{phase});
			viewValues.put(view, valuesByName);
		} else {
			HashMap valuesByName = (HashMap) viewValues.get(view);
			if (valuesByName == null) {
				valuesByName = new HashMap<>();
			}
			if (!valuesByName.containsKey(key)) {
				valuesByName.put(key, new float[]{phase});
				viewValues.put(view, valuesByName);
			} else {
				float[] stored = (float[]) valuesByName.get(key);
				if (stored == null) {
					stored = new float[0];
				}
				if (stored.length <= 0) {
					stored = Arrays.copyOf(stored, 1);
				}
				stored[0] = phase;
				valuesByName.put(key, stored);
			}
		}
		lastTime = time;
		
		float offset = this.outputs[2];
		float wave = applyWaveform(phase);
		float amplitude = this.outputs[0];
		float value = wave * amplitude + offset;
		// The rate is already nonzero here, so this is true exactly when amplitude is nonzero.
		this.active = !((amplitude == 0.0F) && (period == 0.0F));
		return value;
	}

	public boolean isActive(float p, long time, ValueHolder3 field, View view) {
		return this.active;
	}

	public void addPoint(float k, float o, float v, int framePositionValue,
			int waveType) {
		int index = this.pointCount;
		this.positions[index] = framePositionValue;
		this.values[index][0] = k;
		this.values[index][1] = o;
		this.values[index][2] = v;
		// The curve uses the largest wave type among all added points.
		this.waveType = Math.max(this.waveType, waveType);
		this.pointCount += 1;
	}
}
