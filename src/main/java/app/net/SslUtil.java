/*
 * Builds TLS pieces that use the platform defaults: the system trust store for certificates and
 * the current default hostname verifier. Failures are rethrown as RuntimeException rather than
 * swallowed, so callers learn at setup time when no factory can be built.
 */
package app.net;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * SSL证书验证工具类，提供系统默认的证书与主机名校验
 */
public class SslUtil {

    /**
     * 创建主机名验证器（使用系统默认主机名校验）
     *
     * @return HostnameVerifier实现
     */
    public static HostnameVerifier createDefaultHostnameVerifier() {
        // Returns whatever default is current, so a verifier set earlier through
        // setDefaultHostnameVerifier is returned instead of the built-in one.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * 创建使用系统默认证书校验的SSLSocketFactory
     *
     * @return SSLSocketFactory实例
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            // 创建SSL上下文，使用SSL协议
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // 初始化上下文，传入系统默认的证书管理器
            sslContext.init(null, createDefaultTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 创建系统默认的TrustManager数组
     *
     * @return TrustManager数组，用于SSL验证
     */
    public static TrustManager[] createDefaultTrustManagers() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore selects the system's default trusted certificates.
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
