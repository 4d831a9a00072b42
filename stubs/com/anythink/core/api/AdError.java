// A plain stand-in for the ad network's SDK: why a load failed.
package com.anythink.core.api;

public class AdError {
    private final String reason;

    public AdError(String reason) {
        this.reason = reason;
    }

    public String getFullErrorInfo() {
        return "AdError: " + reason;
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
