/*
 * Releasable handle that pairs an artwork image with its size in bytes.
 */
package player;

import image.ArtworkImage;

public interface Artwork extends Releasable
{
    ArtworkImage getArtwork();

    long getSizeBytes();
}
