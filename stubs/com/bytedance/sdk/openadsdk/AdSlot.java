// Stand-in for the Pangle/CSJ ad SDK (not served): ad request; only the code id is kept.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String id) {
            s.codeId = id;
            return this;
        }

        /**
         * Ignored in this stub; the Pangle SDK slot keeps this size.
         */
        public Builder setExpressViewAcceptedSize(float w, float h) {
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return s;
        }
    }
}
