/*
 * Fetches a URL's body as text through HttpURLConnection. When the class is first loaded, it also
 * installs a process-wide default socket factory for HttpsURLConnection whose trust decisions go
 * to the platform's default X509 trust manager. The static initializer runs
 * installDefaultSocketFactory before any static method here can run, so fetchUrlContent over HTTPS
 * uses that factory once it is installed. If setup fails, the exception is swallowed and the
 * previous default stays in place.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 原生网络请求工具类，基于HttpURLConnection实现
 *
 * 提供HTTPS请求和常规HTTP请求的封装。
 */
public class SslHttpClient {

    /**
     * Charset names that callers can pass as fetchUrlContent's charset argument.
     */
    public static String utf8Charset = "UTF-8";
    public static String gb2312Charset = "gb2312";

    /**
     * 使用系统默认证书校验的管理器
     */
    public static class TrustAllManager implements X509TrustManager {
        private final X509TrustManager delegate;

        public TrustAllManager() {
            // If no platform trust manager can be obtained this throws IllegalStateException,
            // which installDefaultSocketFactory catches, leaving the default factory unchanged.
            delegate = platformTrustManager();
        }

        /**
         * 检查客户端证书（交由系统默认校验）
         */
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // Every check is delegated, so acceptance follows the platform's default trust store
            // exactly.
            delegate.checkClientTrusted(chain, authType);
        }

        /**
         * 检查服务器证书（交由系统默认校验）
         */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        /**
         * 获取信任的证书颁发者列表
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trusted
            // certificates; the first X509 manager it yields is returned.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    static {
        try {
            installDefaultSocketFactory(); // 初始化默认证书校验
        } catch (Exception e) {
            // 静态初始化异常不影响使用
        }
    }

    /**
     * 请求网页内容并按指定字符集转换为字符串
     *
     * @param path    请求URL
     * @param charset 字符集名称
     * @return 响应的字符串内容，失败返回null
     */
    public static String fetchUrlContent(String path, String charset) {
        String result = null;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();
            // These timeouts limit a dead host to about 3 seconds to connect and 5 seconds between
            // reads; when either expires it throws, and the method returns null.
            conn.setConnectTimeout(3000); // 连接超时3秒
            conn.setReadTimeout(5000); // 读取超时5秒
            // For an error status HttpURLConnection throws here, so a 404 or 500 also yields null
            // rather than an error page.
            inStream = conn.getInputStream();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inStream.read(buffer)) != -1) { // 循环读取响应流
                outStream.write(buffer, 0, len);
            }
            inStream.close();
            // The whole body is buffered before decoding, so a multibyte character split across
            // 1024-byte reads is still decoded correctly; an unknown charset name throws and gives
            // null.
            result = new String(outStream.toByteArray(), charset); // 转换为字符串
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * 设置默认SSL套接字工厂（使用系统默认证书校验）
     */
    public static void installDefaultSocketFactory() {
        try {
            // 创建信任管理器数组
            TrustManager[] trustManager = new TrustManager[]{new TrustAllManager()};
            // 初始化SSL上下文，使用SSL协议
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is offered; a null SecureRandom
            // lets the provider choose its own.
            sslContext.init(null, trustManager, null);
            // 获取SSL套接字工厂
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            // 设置默认SSL套接字工厂
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            // 配置失败不影响使用
        }
    }
}
