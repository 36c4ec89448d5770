/*
 * Checks whether the recorded installer and package meet an InstallerConfig, and verifies SHA-256
 * ECDSA signatures over text with an embedded public key. isEligible reads the installer and
 * packageName fields, which other code must set first; until then they are null. verifySignature
 * turns a 64-byte raw signature into the DER form Signature.verify expects, using toDerInteger on
 * each half, and reports every failure as false.
 */
package app.core;

import android.util.Base64;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Collections;
import java.util.Set;

public abstract class SignatureVerifier {
    public static final Set blockedPackages;
    /**
     * Volatile so a value written on one thread is seen by isEligible on another.
     */
    public static volatile String installer;
    public static volatile String packageName;
    public static final String[] publicKeyParts = {"MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4Tvj", "EWk/lMZpo0wB3em7FuJqvRTeZQ/ym3UUTdJzT4/Z", "hq934d6PetdBW4+mH2iOplDQUumcCk5RMXljW415", "EA=="};
    /**
     * Built by the given lambda on the first getValue call and reused afterwards.
     */
    public static final LazyValue publicKey = Lazies.create(new app.AppLambdas(26));
    public static final Set storePackages;

    static {
        Set singleton = Collections.singleton("com.android.vending");
        Checks.checkNotNullValue(singleton, "singleton(...)");
        storePackages = singleton;
        blockedPackages = PlayerUtilsKt.setOfElements((Object[]) new String[]{"com.amazon.venezia", "com.amazon.appmanager"});
    }

    public static boolean isEligible(InstallerConfig installerConfig) {
        Checks.checkNotNullParameter(installerConfig, "cfg");
        String current = installer;
        // An empty installers list allows any installer, even null; otherwise the current
        // installer must be set and listed.
        boolean installerAllowed = installerConfig.installers.isEmpty() || (current != null && installerConfig.installers.contains(current));
        // When requireStoreInstaller is set, packageName must be in blockedPackages or
        // storePackages; both checks must pass.
        boolean storeAllowed = !installerConfig.requireStoreInstaller
                || IterableHelpers.contains((Iterable) blockedPackages, packageName)
                || IterableHelpers.contains((Iterable) storePackages, packageName);
        return installerAllowed && storeAllowed;
    }

    // Strips leading zero bytes and adds a sign byte where needed, giving the content of a positive DER INTEGER.
    public static final byte[] toDerInteger(byte[] value) {
        // Stops before the last byte, so an all-zero input keeps one zero; input must be non-empty
        // since trimmed[0] is read. Example: {0, 0, 0x85, 0x01} trims to {0x85, 0x01}, then gains
        // a 0 prefix because 0x85 has its top bit set.
        int i = 0;
        int offset = 0;
        while (i < value.length - 1 && value[i] == 0) {
            i++;
            offset++;
        }
        byte[] trimmed = ByteArrays.copyOfRange(offset, value.length, value);
        if ((((byte) 128) & trimmed[0]) != 0) {
            trimmed = ByteArrays.concat(new byte[]{0}, trimmed);
        }
        return trimmed;
    }

    public static boolean verifySignature(String body, String signature) {
        Checks.checkNotNullParameter(body, "body");
        try {
            if (signature != null && !StringChecks.isBlank(signature)) {
                byte[] raw = Base64.decode(signature, 0);
                // Only a 64-byte r||s signature, 32 bytes per half, is accepted.
                if (raw.length != 64) {
                    return false;
                }
                Signature instance = Signature.getInstance("SHA256withECDSA");
                Object value = publicKey.getValue();
                Checks.checkNotNullValue(value, "getValue(...)");
                instance.initVerify((PublicKey) value);
                byte[] bytes = body.getBytes(Encodings.DEFAULT);
                Checks.checkNotNullValue(bytes, "getBytes(...)");
                instance.update(bytes);
                // The signature is raw r||s; rebuild it as a DER SEQUENCE of two INTEGERs.
                byte[] derInteger = toDerInteger(ByteArrays.copyOfRange(0, 32, raw));
                byte[] derInteger2 = toDerInteger(ByteArrays.copyOfRange(32, 64, raw));
                // Tag 2 marks an INTEGER and 48 (0x30) the SEQUENCE; each integer is at most 33
                // bytes, so the sequence is at most 70 and every length fits one byte.
                byte[] sequence = ByteArrays.concat(ByteArrays.concat(ByteArrays.concat(new byte[]{2, (byte) derInteger.length}, derInteger),
                        new byte[]{2, (byte) derInteger2.length}), derInteger2);
                return instance.verify(ByteArrays.concat(new byte[]{48, (byte) sequence.length}, sequence));
            }
            return false;
        } catch (Exception unused) {
            // Decoding, key and verify errors all count as a failed check.
            return false;
        }
    }
}
