package com.mivorio.dev86290.app251165;

/**
 * An empty token read where a disabled tracker would be called.
 */
public final class NoOpToken {

    private NoOpToken() { }

    /**
     * Package-level constructor used by NoOpTokenHolder; the byte argument is ignored.
     */
    NoOpToken(byte marker) {
        this();
    }
}
