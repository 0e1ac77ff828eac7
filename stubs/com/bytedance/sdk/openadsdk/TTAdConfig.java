// Stand-in for the Pangle/CSJ ad SDK (not served): SDK config, keeps appId and data.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    String data;

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String id) {
            c.appId = id;
            return this;
        }

        /**
         * This and the flag setters below are ignored here; the Pangle config keeps them.
         */
        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder data(String data) {
            c.data = data;
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public TTAdConfig build() {
            return c;
        }
    }
}
