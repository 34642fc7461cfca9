// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): an ad error.
package com.google.ads.interactivemedia.v3.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
