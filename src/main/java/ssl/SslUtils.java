/*
 * Builds a TLS socket factory and the trust manager behind it from the platform's default trust
 * store, and returns them together so that a client can be given both.
 */
package ssl;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 参数: 系统默认信任的证书
 */
public final class SslUtils {

    public static class SslParams {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    private SslUtils() {
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            SslParams params = new SslParams();
            // The first trust manager is taken as the X509 one, and this same instance goes into
            // the context, so the factory and the manager agree.
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.socketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any checked failure becomes an unchecked exception, so callers never receive a
            // half-filled SslParams.
            throw new IllegalStateException(e);
        }
    }
}
