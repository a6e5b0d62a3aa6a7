// Stand-in for the Cast companion library's CastConfiguration, which is not served: the builder records the receiver app id and namespaces; the other options are not kept.
package com.google.android.libraries.cast.companionlibrary.cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CastConfiguration {
    public final String applicationId;
    public final List<String> namespaces;

    CastConfiguration(Builder builder) {
        applicationId = builder.applicationId;
        namespaces = builder.namespaces;
    }

    public static class Builder {
        final String applicationId;
        final List<String> namespaces = new ArrayList<>();

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public Builder addNamespace(String namespace) {
            namespaces.add(namespace);
            return this;
        }

        public Builder enableAutoReconnect() { return this; }

        public Builder enableCaptionManagement() { return this; }

        public Builder enableDebug() { return this; }

        public Builder enableLockScreen() { return this; }

        public Builder enableNotification() { return this; }

        public Builder enableWifiReconnection() { return this; }

        public Builder setCastControllerImmersive(boolean immersive) { return this; }

        public Builder setLaunchOptions(boolean relaunchIfRunning, Locale locale) { return this; }

        public Builder setNextPrevVisibilityPolicy(int policy) { return this; }

        public Builder addNotificationAction(int actionType, boolean showInCompact) { return this; }

        public Builder setForwardStep(int lengthInSeconds) { return this; }

        public CastConfiguration build() {
            return new CastConfiguration(this);
        }
    }
}
