/*
 * Interface whose Companion constant exposes the shared ProviderCompanion instance.
 */
package app;

public interface Provider {
    public static final ProviderCompanion Companion = ProviderCompanion.INSTANCE;
}
