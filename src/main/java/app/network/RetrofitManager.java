/*
 * Builds and hands out Retrofit service proxies. Each manager owns one OkHttp client with
 * identifying headers, persistent cookies, timeouts and request logging. The constructor assembles
 * the client and the Retrofit instance and registers which interfaces may be built. getInstance
 * keeps one shared manager, and createService turns a registered interface into a proxy cached per
 * interface. Each request passes the header interceptor, then the logger, and then goes to the
 * base URL chosen at construction.
 */
package app.network;

import android.annotation.SuppressLint;
import android.os.Build;

import com.calmevel.basemodule.UserDao;
import com.calmevel.common.utils.DeviceTokenUtil;
import com.calmevel.zhwmodule.MonkeyDataManager;
import com.calmevel.zhwmodule.ZhwApp;
import com.calmevel.zhwmodule.net.ZhwApiServiceKt;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.vallario.network.NetworkLibrary;

import com.common.utils.app.AppInfoUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @see ApiService2
 */
@SuppressWarnings({"unchecked", "unused"})
public class RetrofitManager {
    // store the retrofit instance
    public Retrofit retrofit;

    // store each api service
    public HashMap<Class, Retrofit> retrofitMap;
    // Holds proxies that createService has already built, so later calls reuse them. If two
    // threads race on a first call, each may build a proxy, and the later put wins.
    public ConcurrentHashMap<Class, Object> serviceCache;

    /**
     * token
     * deviceId
     * deviceToken
     * X-channel
     * X-versionCode
     * screenWidth
     * deviceBrand
     * androidId
     * packageName
     */
    public Interceptor headerInterceptor = chain -> chain.proceed(chain.request().newBuilder()
            .addHeader("token", MonkeyDataManager.INSTANCE.getMonkeyToken())
            .addHeader("deviceId", UserDao.INSTANCE.getDeviceId())
            .addHeader("deviceToken", DeviceTokenUtil.Companion.getDeviceToken())
            .addHeader("X-channel", "demo")
            .addHeader("X-versionCode", AppInfoUtils.getVersionCode())
            .addHeader("X-versionNumber", AppInfoUtils.getVersionNumber() + "")
            .addHeader("screenWidth", ScreenUtils.getScreenWidth() + "")
            .addHeader("deviceBrand", Build.BRAND)
            .addHeader("androidId", DeviceTokenUtil.Companion.getAndroidId())
            .addHeader("packageName", AppInfoUtils.getPackageName())
            .addHeader("model", Build.MODEL)
            .addHeader("systemVersion", Build.VERSION.RELEASE)
            .addHeader("source", "android")
            .removeHeader("User-Agent")
            .addHeader("User-Agent", ZhwApp.mUserAgent)
            .build());

    // Cookies are cached in memory and stored in the application's SharedPreferences, so stored
    // cookies outlive the process.
    public PersistentCookieJar cookieJar;

    public RetrofitManager() {
        // A new object's fields start null, so this branch runs on every construction. Sharing
        // comes from getInstance, not from this check.
        if (retrofit == null) {
            retrofitMap = new HashMap<>();
            serviceCache = new ConcurrentHashMap<>();
            cookieJar = new PersistentCookieJar(
                    new SetCookieCache(),
                    new SharedPrefsCookiePersistor(ZhwApp.mApplication));

            // Application interceptors run in the order they are added, so the logger added next
            // sees requests that already carry the headers. OkHttp retries connection failures.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .writeTimeout(55, TimeUnit.SECONDS)
                    .addInterceptor(headerInterceptor)
                    .cookieJar(cookieJar);

            // request logging
            builder.addInterceptor(new LoggingInterceptor.Builder()
                    .setLevel(Level.BASIC)
                    .log(2)
                    .tag("OkHttp")
                    .build());

            OkHttpClient client = builder.build();

            // Scalars is registered before Gson, so String bodies such as those of get and
            // postJsonUrl are read as plain text; every other type falls through to Gson.
            retrofit = new Retrofit.Builder()
                    // Runs and tests point this host at the loopback server with the same setting as NetworkLibrary.
                    .baseUrl(System.getProperty(NetworkLibrary.BASE_URL_PROPERTY, "https://api.example"))
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }


        // apis
        retrofitMap.put(ApiService2.class, retrofit);
        // Maps to the same Retrofit as the line above. These two are the only registered
        // interfaces, so createService returns null for any other class.
        retrofitMap.put(ZhwApiServiceKt.class, retrofit);
    }

    // Initializes TLS with the platform's default key and trust managers. Any exception during
    // setup is swallowed, and null is returned instead.
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }

        return ssfFactory;
    }

    public static class TrustAllManager implements X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @SuppressLint("TrustAllX509TrustManager")
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    // Volatile, so a thread that skips the lock in getInstance sees a fully constructed manager.
    public volatile static RetrofitManager instance = null;

    // The first check keeps later calls lock-free. The second check, inside the lock, stops two
    // threads that both saw null from each building a manager.
    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    // Checks the proxy cache first, then the Retrofit registered for the interface. An
    // unregistered interface yields null, which callers must handle.
    public <T> T createService(Class<T> service) {
        T obj = (T) serviceCache.get(service);

        if (obj != null) {
            return obj;
        }
        Retrofit retrofit = retrofitMap.get(service);
        if (retrofit != null) {
            T serviceObj = retrofit.create(service);
            serviceCache.put(service, serviceObj);
            return serviceObj;
        }

        return null;
    }
}
