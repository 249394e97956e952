// Stand-in for the Audience Network SDK (com.facebook.ads): an error passed to AdListener.onError.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
