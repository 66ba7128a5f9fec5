package com.mivorio.dev86290.app251165;

/**
 * An empty token read where a disabled tracker would be called.
 */
public final class NoOpToken {

    /**
     * Package-level constructor used by NoOpTokenHolder.
     */
    NoOpToken() { }
}
