/*
 * Releasable, mutable hub for one playback session that ties together the decoder, renderer,
 * listener, timeline, metadata and audio format, plus play, buffering and enabled flags and a
 * position. It also holds several JSON sources: a general source alongside current and next ones,
 * and a default one. Collaborators are attached and read back through paired setters and getters.
 */
package player;

import app.json.wrapper.JsonObjectAccessor;
import decode.Decoder;
import format.AudioFormat;
import listener.PlayerListener;
import metadata.Metadata;
import render.Renderer;
import subtitle.Subtitles;
import timeline.Timeline;

public interface PlayerSession extends Releasable
{
    /**
     * Read-only here, unlike the position, which has a setter below.
     */
    long getBufferedPosition();

    boolean isBuffering();

    void setBuffering(boolean value);

    AudioFormat getAudioFormat();

    boolean isEnabled();

    long getDuration();

    void setEnabled(boolean value);

    JsonObjectAccessor getNextSource();

    boolean isSeekable();

    void setRenderer(Renderer value);

    void setSource(JsonObjectAccessor value);

    JsonObjectAccessor getSource();

    void setListener(PlayerListener value);

    void setPlaying(boolean value);

    Renderer getRenderer();

    Timeline getTimeline();

    void setDecoder(Decoder value);

    PlayerListener getListener();

    boolean isPlaying();

    JsonObjectAccessor getCurrentSource();

    /**
     * Write-only: this interface declares no matching getter for the delay.
     */
    void setBufferDelay(long value);

    Subtitles getSubtitles();

    void setMetadata(Metadata value);

    Metadata getMetadata();

    Decoder getDecoder();

    void setNextSource(JsonObjectAccessor value);

    void setCurrentSource(JsonObjectAccessor value);

    /**
     * No setter for stopped, seekable, duration or subtitles is declared here.
     */
    boolean isStopped();

    void setAudioFormat(AudioFormat value);

    /**
     * The only source accessor that has no setter in this interface.
     */
    JsonObjectAccessor getDefaultSource();

    long getPosition();

    void setTimeline(Timeline value);

    void setPosition(long value);
}
