package app.core;

import java.util.Collection;

/**
 * Install-source policy checked by SignatureVerifier.isEligible: the allowed installer packages (empty allows any)
 * and whether a store installer is required.
 */
public final class InstallerConfig {
    public final Collection<String> installers;
    public final boolean requireStoreInstaller;

    public InstallerConfig(Collection<String> installers, boolean requireStoreInstaller) {
        this.installers = installers;
        this.requireStoreInstaller = requireStoreInstaller;
    }
}
