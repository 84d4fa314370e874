/*
 * Turns drag callbacks into slider seeking on a player. onStart fixes a base position, and each
 * onSeek adds its delta to pendingSeek. When the mapped index changes, onSeek emits one range
 * event. onStop and onFinish clear the playback state and the displayed position. onCancel and
 * onRelease do nothing.
 */
package unnamed;

public final class SeekListener implements PlaybackCallback {
    public final Logger2 player;

    public SeekListener(Logger2 player) {
        this.player = player;
    }

    @Override
    public final void onStop() {
        player.setPlaybackState(null);
        player.setDisplayedPosition(null);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSeek(long deltaPx) {
        Logger2 player = this.player;

        // The delta is accumulated even when no timeline or mapper is available, so later moves
        // include it.
        player.pendingSeek = FloatPair.sum(player.pendingSeek, deltaPx);
        Registry timeline = player.timeline;
        if (timeline == null) {
            return;
        }
        PointMapper spatial = timeline.getMapper();
        if (spatial == null) {
            return;
        }
        long newSliderCoord = FloatPair.sum(player.basePosition, player.pendingSeek);
        player.setDisplayedPosition(new FloatPair(newSliderCoord));


        SliderMapper sliderMapper = player.sliderMapper;
        // The index is taken from the current state's offset, not from the newly displayed
        // position.
        int index2 = spatial.indexOfPoint(player.currentState().offset, true);
        int targetSliderIndex = sliderMapper.toIndex(index2);

        // Packs a range whose start and end are the same slider index.
        long newPackedRange = SecurityUtils.packRange(targetSliderIndex, targetSliderIndex);

        long currentRange = player.currentRange().start;

        // No haptic or event while the drag stays on the same index as the current range start.
        if (Constants2.isSameRange(newPackedRange, currentRange)) {
            return;
        }

        Registry timeline2 = player.timeline;
        // Haptic feedback is given when there is no timeline, or when its state value is true.
        if ((timeline2 == null) || ((Boolean) ((MutableStateValue) timeline2.stateRecord).getValue())) {
            HapticHandler hapticHandler = player.hapticHandler;
            if (hapticHandler != null) {
                ((HapticHandlerImpl) hapticHandler).performHaptic(9);
            }
        }

        player.onSeek.invoke(Logger2.createEvent(player.currentRange().content, newPackedRange));
        // Remembers the emitted range after the callback has run.
        player.lastRange = new Constants2(newPackedRange);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onFinish() {
        player.setPlaybackState(null);
        player.setDisplayedPosition(null);
    }

    @Override
    public final void onStart(long initialX, KeyDispatcher velocity) {
        Logger2 player = this.player;
        // The position is read and decoded before the timeline check, so a missing timeline or
        // mapper leaves base and pending values untouched.
        long sliderPos = player.currentPosition(true);
        long inputX = PositionCodec.decode(sliderPos);

        Registry timeline = player.timeline;
        if (timeline == null) {
            return;
        }
        PointMapper spatial = timeline.getMapper();
        if (spatial == null) {
            return;
        }
        player.basePosition = spatial.unmapPoint(inputX);
        player.setDisplayedPosition(new FloatPair(player.basePosition));
        // Resets the accumulated delta, so each drag starts from the unmapped base position.
        player.pendingSeek = 0L;
        player.setPlaybackState(DragMode.Cursor);
        player.setSeeking(false);
    }
}
