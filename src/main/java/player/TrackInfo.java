/*
 * Releasable, mutable descriptor of a track's catalogue details, flags and timestamps, with
 * getters and setters not always paired.
 */
package player;

public interface TrackInfo extends Releasable
{
    void setTitle(String value);

    void setExplicit(boolean value);

    void setArtist(String value);

    String getAlbum();

    String getTitle();

    boolean isFavorite();

    void setAddedTime(long value);

    void setUri(String value);

    String getUri();

    long getReleaseDate();

    /**
     * Get-only here, like genre and downloaded; explicit, artist and added time are set-only.
     */
    long getLastPlayed();

    String getGenre();

    void setReleaseDate(long value);

    boolean isDownloaded();

    void setAlbum(String value);

    void setFavorite(boolean value);
}
