/*
 * Checked exception with an optional message and no extra state.
 */
package com.gardaro.games.mrl.checksum;

public final class ChecksumException extends Exception {

    public ChecksumException() {
    }

    public ChecksumException(String message) {
        super(message);
    }
}
