// Stand-in for com.google.mlkit.common.model.DownloadConditions: when a model may be downloaded (no model is ever served here).
package com.google.mlkit.common.model;

public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
