/*
 * Checks keyStoreInfo's load method against PKCS12 stores built in memory. The pkcs12 helper makes
 * a store with one secret-key entry under a given alias and password. The tests then confirm three
 * things: a matching password loads and exposes the alias, a null stream is rejected, and a read
 * failure comes back as an IOException with a fixed message prefix.
 */
package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class keyStoreInfoTest {

    private static byte[] pkcs12(String alias, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with a null stream and null password starts an empty store, which must happen
        // before setEntry can be called.
        store.load(null, null);
        store.setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")),
                new KeyStore.PasswordProtection(password.toCharArray()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The store is saved with the same password used for the entry, so the test's keyStoreInfo
        // must supply that exact password to read it.
        store.store(out, password.toCharArray());
        return out.toByteArray();
    }

    @Test
    public void loadsPkcs12KeyStoreHoldingAlias() throws Exception {
        keyStoreInfo info = new keyStoreInfo("signer", "secret");
        info.load(new ByteArrayInputStream(pkcs12("signer", "secret")));

        assertTrue(info.getKeyStore().containsAlias(info.getAlias()));
    }

    @Test
    public void refusesNullStreamAndWrapsReadErrors() throws Exception {
        // The password differs from "secret", which the helper uses, so the second load below
        // cannot read the store.
        keyStoreInfo info = new keyStoreInfo("signer", "wrong");

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> info.load(null));
        assertEquals("KeyStore InputStream cannot be null", refused.getMessage());

        // The low-level read failure must come out as an IOException whose message begins with the
        // fixed prefix.
        IOException wrapped = assertThrows(IOException.class,
                () -> info.load(new ByteArrayInputStream(pkcs12("signer", "secret"))));
        assertTrue(wrapped.getMessage(), wrapped.getMessage().startsWith("Error reading KeyStore InputStream: "));
    }
}
