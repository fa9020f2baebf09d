/*
 * Holds a PKCS12 key store together with the alias and password used with it. The constructor only
 * stores the two strings; load must run before getKeyStore returns anything but null, and load
 * uses the same password to unlock the stream's contents.
 */
package signature;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class keyStoreInfo {

    private String alias;
    private String password;
    private KeyStore keyStore;

    public keyStoreInfo(String alias, String password) {
        this.alias = alias;
        this.password = password;
    }
    
    /**
     * Each checked failure is rethrown as the same exception type, with a context prefix on the
     * message and the original kept as the cause, so callers can still catch by type. A null
     * password makes toCharArray throw NullPointerException before loading. Calling load again
     * replaces the stored key store.
     */
    public void load(InputStream keyStoreStream) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
        if (keyStoreStream == null) {
            throw new IllegalArgumentException("KeyStore InputStream cannot be null");
        }

        try {
            keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(keyStoreStream, password.toCharArray());
        } catch (KeyStoreException e) {
            throw new KeyStoreException("Error initializing KeyStore: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new IOException("Error reading KeyStore InputStream: " + e.getMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchAlgorithmException("Algorithm for KeyStore not found: " + e.getMessage(), e);
        } catch (CertificateException e) {
            throw new CertificateException("Error with KeyStore certificate: " + e.getMessage(), e);
        }
    }
    
    public KeyStore getKeyStore(){
    	return this.keyStore;
    }
    
    public String getAlias() {
        return alias;
    }
    
    public String getPassword() {
        return password;
    }

  
}
