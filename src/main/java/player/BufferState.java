/*
 * Releasable, mutable record of buffering progress and the timeline window it applies to, read and
 * written through paired accessors.
 */
package player;

import timeline.Timeline;

public interface BufferState extends Releasable
{
    long getBitrate();

    void setBitrate(long value);

    void setWindow(Timeline value);

    void setBufferedPosition(long value);

    long getBufferedPosition();

    void setBufferSize(int value);

    int getBufferSize();

    long getEndTime();

    void setEndTime(long value);

    boolean isSeeking();

    void setSeeking(boolean value);

    Timeline getWindow();
}
