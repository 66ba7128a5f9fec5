/*
 * Adapts the provider's visibility check to ActionVisibility, and reports not visible when no
 * check is set.
 */
package com.mivorio.dev86290.app251165;

final class ShareVisibilityAdapter implements ActionVisibility {
    final ShareActionProvider provider;

    ShareVisibilityAdapter(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isVisible() {
        return this.provider.visibilityCheck != null ? this.provider.visibilityCheck.isVisible() : false;
    }
}
