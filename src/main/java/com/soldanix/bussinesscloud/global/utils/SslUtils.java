package com.soldanix.bussinesscloud.global.utils;

import com.soldanix.bussinesscloud.network.CertificateConfig;
import com.soldanix.bussinesscloud.network.TrustedSslFactory;

import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okio.Buffer;

/**
 * TLS for the API client: TrustedSslFactory's socket factory, which trusts only
 * CertificateConfig.certificatePem, with the trust manager for that same certificate.
 */
public class SslUtils extends TrustedSslFactory {

    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Null when the certificate cannot be read; the client then keeps the platform's TLS.
     */
    public static SslConfig getSslConfig() {
        SSLSocketFactory factory = createSslSocketFactory();
        if (factory == null) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            keyStore.setCertificateEntry("srca", CertificateFactory.getInstance("X.509")
                    .generateCertificate(new Buffer().writeUtf8(CertificateConfig.certificatePem).inputStream()));
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SslConfig config = new SslConfig();
            config.sslSocketFactory = factory;
            config.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            return config;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
