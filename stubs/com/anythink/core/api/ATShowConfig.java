// A plain stand-in for the ad network's SDK: options for showing an ad, which it does not use.
package com.anythink.core.api;

public class ATShowConfig {
    private String scenarioId;
    private String showCustomExt;

    public static class Builder {
        private final ATShowConfig config = new ATShowConfig();

        public Builder scenarioId(String scenarioId) {
            config.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            config.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return config;
        }
    }
}
