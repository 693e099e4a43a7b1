// Stand-in for the Audience Network ad SDK, which no reachable registry serves; no ad network answers here.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    /**
     * Holds only a message; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
