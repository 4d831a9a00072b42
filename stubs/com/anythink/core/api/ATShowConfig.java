// A plain stand-in for the ad network's SDK: options for showing an ad, which it does not use.
package com.anythink.core.api;

public class ATShowConfig {

    public static class Builder {

        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
