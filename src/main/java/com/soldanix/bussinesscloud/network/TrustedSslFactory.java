/*
 * Turns the PEM certificate in CertificateConfig into an SSLSocketFactory. It parses the
 * certificate, stores it as the single entry of an empty keystore, builds trust managers from that
 * keystore and initialises a TLS context with them. Any exception is printed and yields null, so
 * callers must handle a null factory.
 */
package com.soldanix.bussinesscloud.network;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okio.Buffer;

public class TrustedSslFactory {

    protected static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");

            String commCertificate=CertificateConfig.certificatePem;
            InputStream certInputStream = new Buffer().writeUtf8(commCertificate).inputStream();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; without this call setCertificateEntry
            // throws because the store is not initialised.
            keyStore.load(null);
            keyStore.setCertificateEntry("srca",  CertificateFactory.getInstance("X.509").generateCertificate(certInputStream));

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            // Null key managers and a null random source mean the context sends no client
            // certificate and uses the default SecureRandom.
            sslcontext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslcontext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
