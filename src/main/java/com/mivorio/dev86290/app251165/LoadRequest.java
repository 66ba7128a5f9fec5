/*
 * One queued icon request: the icon index and the callback to notify.
 */
package com.mivorio.dev86290.app251165;

final class LoadRequest
{
    public int index;
    public DrawableCallback callback;

    final IconLoader owner;

    LoadRequest(IconLoader owner)
    {
        this.owner = owner;
    }

}
