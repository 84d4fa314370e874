/*
 * Serves two roles over shared fields. As a repeating animation spec, it maps play time into a
 * cycle of cycleLength offset by phase, with target holding an easing Config or a
 * DurationProvider. As a buffered hasher, set up by the no-argument constructor, target is a
 * little-endian ByteBuffer and cycleLength, phase and mode hold two state words and a byte count.
 * writeBytes fills the buffer, and flushBuffer mixes whole 16-byte blocks through mixBlock.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Timeline implements AnimationCurve, Interpolator2 {

    public final Object target;

    public long cycleLength;

    public long phase;

    public int mode;

    public Timeline() {
        // writeBytes flushes this 23-byte buffer once fewer than 8 bytes of room remain, so each
        // flush mixes at most one whole block.
        target = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
        cycleLength = 0L;
        phase = 0L;
        int value = 0x16f30000 ^ 0xfffffffb;
        mode = 0;
    }

    public Timeline(int duration, int offset, Config easing) {
        // mode takes the duration itself, so a zero duration makes derivativeAtFrame use a fixed
        // value of 1 instead of dividing by a zero cycleLength.
        mode = duration;
        target = easing;
        // Example: duration 300 and offset 50 give cycleLength 300,000,000 and phase 50,000,000;
        // the long multiplier prevents int overflow.
        cycleLength = duration * 1_000_000L;
        phase = offset * 1_000_000L;
    }

    public Timeline(DurationProvider provider, int repeatMode) {
        target = provider;
        mode = repeatMode;
        int minutes = provider.getMinutes();
        // The seconds and minutes values are summed before scaling, so 2 and 1 give 3,000,000.
        cycleLength = 1_000_000L * (provider.getSeconds() + minutes);
        phase = 0L;
    }

    @Override
    public final long toFrame(float scale, float start, float end) {
        // Returns phase plus one cycle, whatever the arguments.
        return this.phase + this.cycleLength;
    }

    @Override
    public final AnimationVector interpolate(long playTime, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        // The tail is computed from the unwrapped play time, while the provider receives the
        // wrapped time.
        AnimationVector tail = computeTail(playTime, start, velocity, end);
        return ((DurationProvider) this.target).interpolate(wrapTime(playTime), start, end, tail);
    }

    public final long wrapTime(long time) {
        long shifted = time + this.phase;
        if (shifted <= 0L) {
            return 0L;
        }
        long cycle = this.cycleLength;
        // A zero cycleLength makes this division throw ArithmeticException for any positive
        // shifted time.
        long cycles = shifted / cycle;
        // Odd cycles run backwards unless the mode is 1
        if (this.mode == 1 || cycles % 2L == 0L) {
            return shifted - cycles * cycle;
        }
        return (cycles + 1L) * cycle - shifted;
    }

    public final void flushBuffer() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // flip exposes the written bytes for reading, and compact moves any partial block to the
        // front so later writes append after it.
        buffer.flip();
        while (buffer.remaining() >= 16) {
            this.mixBlock(buffer);
        }
        buffer.compact();
    }

    @Override
    public final AnimationVector interpolateReverse(long playTime, AnimationVector start, AnimationVector end, AnimationVector velocity) {
        AnimationVector tail = computeTail(playTime, start, velocity, end);
        return ((DurationProvider) this.target).interpolateReverse(wrapTime(playTime), start, end, tail);
    }

    // Mixes one 16-byte block into the two hash state words
    public final void mixBlock(ByteBuffer block) {
        // Each call advances the buffer by 16 bytes. cycleLength is updated before the second
        // word's mix reads it, so the two halves must run in this order.
        long low = block.getLong();
        long high = block.getLong();
        byte rotation = 31;
        long mixed = -8663945395140668459L * low;
        long rotated = Long.rotateLeft(mixed, rotation);
        long scrambled = 5545529020109919103L * rotated;
        long state = this.cycleLength;
        long combined = state ^ scrambled;
        rotation = 27;
        scrambled = Long.rotateLeft(combined, rotation);
        long other = this.phase;
        rotated = scrambled + other;
        long scaled = 5L * rotated;
        state = 1390208809L + scaled;
        this.cycleLength = state;
        int shift = 33;
        scrambled = 5545529020109919103L * high;
        rotated = Long.rotateLeft(scrambled, shift);
        mixed = -8663945395140668459L * rotated;
        other ^= mixed;
        shift = 31;
        rotated = Long.rotateLeft(other, shift);
        other = this.cycleLength;
        state = rotated + other;
        scaled = 5L * state;
        other = 944331445L + scaled;
        this.phase = other;
        int count = this.mode;
        // mode counts the bytes mixed, 16 per block.
        this.mode = count + 16;
    }

    @Override
    public final boolean isRepeating() {
        return true;
    }

    @Override
    public final long endTime(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        return Long.MAX_VALUE;
    }

    @Override
    public final float valueAtFrame(long frame, float scale, float start, float end) {
        long time = frame - this.phase;
        long duration = this.cycleLength;
        // At a clamped time of zero, end is returned; otherwise the result is the difference
        // between derivativeAtFrame samples one million units apart, times 1000.
        long clampedTime = Math.min(Math.max(0L, time), duration);

        if (clampedTime == 0L) {
            return end;
        }

        float progress1 = derivativeAtFrame(clampedTime - 1_000_000L, scale, start, end);
        float progress2 = derivativeAtFrame(clampedTime, scale, start, end);

        return (progress2 - progress1) * 1000.0f;
    }

    @Override
    public final float derivativeAtFrame(long frame, float scale, float start, float end) {
        long time = frame - this.phase;
        long duration = this.cycleLength;
        long clampedTime = Math.min(Math.max(0L, time), duration);
        float value;
        if (this.mode == 0) {
            value = 1.0f;
        } else {
            // Example with cycleLength 1,000,000 and phase 0: frame 250,000 gives 0.25 before
            // easing.
            value = (float) clampedTime / (float) duration;
        }

        float t = ((Config) this.target).ease(value);
        // An eased t of 1 returns start and a t of 0 returns scale.
        return start * t + (1.0f - t) * scale;
    }

    public final Timeline writeBytes(byte[] bytes) {
        ByteBuffer input = ByteBuffer.wrap(bytes, 0, bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        int available = input.remaining();
        ByteBuffer pending = (ByteBuffer) this.target;
        int free = pending.remaining();
        // When the input fits, it is appended and flushed once room drops below 8 bytes. Otherwise
        // the buffer is topped up to a full block and flushed, whole blocks are mixed straight
        // from the input, and the tail is stored.
        if (available <= free) {
            pending.put(input);
            pending = (ByteBuffer) this.target;
            if (pending.remaining() < 8) {
                this.flushBuffer();
            }

            return this;
        }

        int position = ((ByteBuffer) this.target).position();
        // available is reused as the bytes needed to complete the pending block: 5 pending bytes
        // means 11 are copied.
        available = 16 - position;

        for (int i = 0; i < available; ++i) {
            ByteBuffer buffer = (ByteBuffer) this.target;
            buffer.put(input.get());
        }

        this.flushBuffer();

        while (input.remaining() >= 16) {
            this.mixBlock(input);
        }

        pending = (ByteBuffer) this.target;
        // Fewer than 16 bytes remain, and they wait in the buffer for the next write.
        pending.put(input);
        return this;
    }

    public final AnimationVector computeTail(long playTime, AnimationVector start, AnimationVector velocity, AnimationVector end) {
        long shifted = playTime + this.phase;
        long cycle = this.cycleLength;
        boolean pastFirstCycle = shifted > cycle;
        // Example with cycle 100, phase 20 and playTime 90: shifted 110 exceeds 100, so the
        // provider is queried at 80; within the first cycle the given velocity is returned.
        return !pastFirstCycle ? velocity : ((DurationProvider) this.target).interpolateReverse(cycle - this.phase, start, end, velocity);
    }
}
