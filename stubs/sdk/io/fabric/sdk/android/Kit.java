// Stand-in for Fabric (not served; a crash-reporting service): a feature that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
