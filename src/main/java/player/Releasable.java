/*
 * Single-method release contract; not AutoCloseable, so try-with-resources cannot manage it.
 */
package player;

public interface Releasable
{
    void close();
}
