/*
 * Releasable, mutable view of what is playing and how: current track and queue index, shuffle,
 * repeat, pause and timing values.
 */
package player;

import settings.Track;

public interface PlaybackState extends Releasable
{
    void setShuffled(boolean value);

    boolean isShuffled();

    int getRepeatCount();

    int getQueueIndex();

    void setPaused(boolean value);

    void setQueueIndex(int value);

    void setStartTime(long value);

    /**
     * Read-only here, as are isMuted and getElapsed; no setters exist.
     */
    boolean isActive();

    void setPosition(long value);

    Track getTrack();

    void setRepeatCount(int value);

    boolean isMuted();

    long getElapsed();

    void setTrack(Track value);
}
