/*
 * An immutable value with gesture progress, a touch position, a swipe edge and a frame time.
 * equals and hashCode cover all five fields.
 */
package unnamed;

public final class NavigationEvent {

    public final long frameTimeMillis;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final int swipeEdge;

    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, not just an instanceof test.
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent backEventCompat = (NavigationEvent) obj;
        // Floats are compared with Float.compare, so 0.0f and -0.0f count as different here.
        return Float.compare(touchX, backEventCompat.touchX) == 0 && Float.compare(touchY, backEventCompat.touchY) == 0 && Float.compare(progress, backEventCompat.progress) == 0 && swipeEdge == backEventCompat.swipeEdge && frameTimeMillis == backEventCompat.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        // touchX, touchY, progress and swipeEdge are folded in that order with multiplier 31, and
        // the hash of frameTimeMillis is then added.
        return Long.hashCode(frameTimeMillis) + HashCombiner.combine(swipeEdge, HashUtils.combine(progress, HashUtils.combine(touchY, Float.hashCode(touchX) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        return "NavigationEvent(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + ")";
    }
}
