/*
 * Base for releasables: keeps the Context it was built with and forwards close to the subclass's
 * onRelease.
 */
package player;

import core.Context;

abstract class AbstractReleasable implements Releasable
{
    protected final Context context;

    AbstractReleasable( Context context )
    {
        this.context = context;
    }

    protected abstract void onRelease();

    /**
     * Final, so subclasses change release behaviour only through onRelease.
     */
    @Override
    public final void close()
    {
        onRelease();
    }
}
