/*
 * Builds one shared Retrofit client whose requests all pass through a signing interceptor. The
 * interceptor gathers the parameters: query pairs for GET and DELETE, top-level JSON fields for
 * POST and PUT. sortMap2Str joins them into key-sorted a=1&b=2 text, and the timestamp and secret
 * are appended before an upper-case MD5 is taken. The digest and the same timestamp go out as
 * headers beside the token, user, device and version values. bodyToString and isBaseType serve the
 * POST path: one reads the body text, the other picks which JSON values are signed.
 */
package com.fenmetia.onlinept.model.http;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.utils.MD5;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.util.LogUtil;
import com.fenmetia.onlinept.util.PackageUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The lone constant makes this a process-wide singleton, so the constructor runs once, when the
 * enum class is initialised.
 */
public enum Api {
    INSTANCE;

    private ApiService service;
    private Retrofit retrofit;

    private static final String TAG = Api.class.getSimpleName();

    /**
     * Returns the service built in the constructor; nothing can swap it afterwards.
     */
    public ApiService getApiService() {
        return INSTANCE.service;
    }

    Api() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.e(TAG, message);
            }
        });
        // BASIC logs only request and response lines. Because this interceptor is added before the
        // signing one, it runs first and so logs the request before the signature and token
        // headers exist.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        Interceptor interceptor = chain -> {
            // One value feeds both the signed text and the timestamp header, so the two always
            // agree.
            long timestamp = System.currentTimeMillis();
            Request oldRequest = chain.request();
            Map<String, Object> params = new HashMap<>();//请求参数key=value 的形式,key 按字母递增排序,使用&间隔参数值,并且'='号也参与的，不是拼接所有的参数值。
            boolean isJsonBody = false;//判断当前请求是否是标准json提交方式
            // Any other method leaves params empty and isJsonBody false, so only timestamp and
            // secret get signed.
            switch (oldRequest.method()) {
                case "GET":
                case "DELETE":
                    // Only a URL with exactly one '?' yields two parts. Example:
                    // list?page=1&size=&q=a%20b collects page=1 and q=a b, and drops size for its
                    // empty value.
                    String[] split = oldRequest.url().newBuilder().toString().split("\\?");
                    if (split.length == 2) {
                        String sUrlParam = split[1];
                        String[] arrayParam = sUrlParam.split("&");
                        for (String param : arrayParam) {
                            String[] arrayValue = param.split("=");
                            // Pairs lacking '=', with an empty value, or whose value holds another
                            // '=' (the split then gives more than two parts) are left out. A
                            // repeated key keeps its last value, since HashMap.put overwrites.
                            if (arrayValue.length == 2 && !TextUtils.isEmpty(arrayValue[1])) {
                                params.put(URLDecoder.decode(arrayValue[0], "UTF-8"), URLDecoder.decode(arrayValue[1], "UTF-8"));
                            }
                        }
                    }
                    break;
                case "POST":
                case "PUT":
                    // Set even when the body is multipart or absent; params then stay empty, so
                    // only timestamp and secret are signed.
                    isJsonBody = true;
                    RequestBody requestBody = oldRequest.body();
                    if (requestBody != null) {
                        if (oldRequest.body() != null && oldRequest.body().contentType() != null) {
                            if (!oldRequest.body().contentType().type().toLowerCase().equals("multipart")) {
                                // The encode-then-decode pair gives back the same text, so the raw
                                // JSON string is what gets parsed.
                                String sOldRequestBody = bodyToString(oldRequest.body());
                                String sEncrypt = URLEncoder.encode(sOldRequestBody, "UTF-8");
                                String sDecodeBody = URLDecoder.decode(sEncrypt, "UTF-8");
                                if (!TextUtils.isEmpty(sDecodeBody)) {
                                    // Only top-level entries are copied. Nested objects and arrays
                                    // stay JSON containers and are dropped later by isBaseType.
                                    params.putAll(JSONObject.parseObject(sDecodeBody));
                                }
                            }
                        }
                    }
                    break;
            }
            // Example: params {b=2, a=1} give a=1&b=2, and the signed text becomes
            // a=1&b=2&timestamp=T&secret=S, with T the millisecond time and S the secret.
            String paramsInfo = sortMap2Str(params, isJsonBody);
            String needSignPrefix;
            // With no parameters the leading '&' is left off, giving timestamp=T&secret=S.
            if (TextUtils.isEmpty(paramsInfo)) {
                needSignPrefix = paramsInfo + "timestamp=" + timestamp + "&secret=" + "YOUR_API_SECRET";
            } else {
                needSignPrefix = paramsInfo + "&timestamp=" + timestamp + "&secret=" + "YOUR_API_SECRET";
            }

            String method = oldRequest.method();
            Log.i("APIINSTANCE", "*** before method：" + method);

            String md5 = MD5.hexdigest(needSignPrefix).toUpperCase();
            Log.i("APIINSTANCE", "method：" + method);
            Log.i("APIINSTANCE", oldRequest.url().encodedPath());

            // OkHttp's addHeader rejects null values, so the token, user id and device id must be
            // non-null when a call is made. They are read on every request, so a new login applies
            // from the next call onward.
            Request request = oldRequest.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", SpManager.getInstance().getToken()) //标准请求Heaser参数
                    .addHeader("source", "2")
                    .addHeader("signature", md5)
                    .addHeader("timestamp", String.valueOf(timestamp)) //标准请求Heaser参数
                    .addHeader("model", Build.MODEL) //标准请求Heaser参数
                    .addHeader("version", String.valueOf(PackageUtil.getVersionCode(App.getInstance().getApplicationContext()))) //标准请求Heaser参数
                    .addHeader("userId", SpManager.getInstance().getUserInfo().getUserId()) //标准请求Heaser参数
                    .addHeader("device", PackageUtil.getDeviceId(App.getInstance().getApplicationContext()))
                    .build();
            return chain.proceed(request);
        };
        // Interceptors run in the order added, and each of the three timeouts is 20 seconds.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                // The system property "onlinept.api" points the app at another server, e.g. a stand-in on this machine.
                .baseUrl(System.getProperty("onlinept.api", "http://app.service.example:9000/api/"))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        service = retrofit.create(ApiService.class);
    }

    /**
     * 将map中参数含value 出来并且排序，采用&间隔拼接
     *
     * @param map in 参数
     * @return 拼接参数
     */
    public static String sortMap2Str(Map<String, Object> map, boolean isJsonBody) {
        // A HashMap has no order, so the entries are copied into a list and sorted with
        // String.compareTo. That orders keys by character code, so 'Zeta' sorts before 'alpha'.
        List<Map.Entry<String, Object>> entryList = new ArrayList<>(map.entrySet());
        // 根据键升序排列
        Collections.sort(entryList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> item : entryList) {
            Log.d(TAG, "key = " + item.getKey());
            if (isJsonBody && !isBaseType(item.getValue())) {//json提交方式，只有基本的数据类型需要做签名处理
                Log.d(TAG, "已过滤");
                continue;
            }
            // Values with empty text are skipped, as on the GET path. A null value throws here or
            // in isBaseType, so map values must be non-null.
            if (TextUtils.isEmpty(item.getValue().toString())) continue;
            sb.append(item.getKey()).append("=").append(item.getValue()).append("&");
        }

        // Removes the trailing '&'. An empty or fully filtered map yields the empty string.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Copies the body into an okio Buffer and reads it back as UTF-8. A null body returns the
     * empty string, and an IOException returns the text "did not work" instead of propagating.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * 判断对象是否是Java 基本数据类型
     *
     * @param obj 检测的对象
     */
    public static boolean isBaseType(Object obj) {
        // Uses exact class equality, so only String, the boxed wrappers and BigDecimal pass.
        // Subclasses and JSON objects or arrays return false, and a null argument throws at
        // getClass().
        Class userType = obj.getClass();
        if (userType.equals(String.class))
            return true;
        if (userType.equals(Integer.class))
            return true;
        if (userType.equals(Integer.TYPE))
            return true;
        if (userType.equals(Byte.class))
            return true;
        if (userType.equals(Byte.TYPE))
            return true;
        if (userType.equals(Long.class))
            return true;
        if (userType.equals(Long.TYPE))
            return true;
        if (userType.equals(Double.class))
            return true;
        if (userType.equals(Double.TYPE))
            return true;
        if (userType.equals(Float.class))
            return true;
        if (userType.equals(Float.TYPE))
            return true;
        if (userType.equals(Character.class))
            return true;
        if (userType.equals(Character.TYPE))
            return true;
        if (userType.equals(Short.class))
            return true;
        if (userType.equals(Short.TYPE))
            return true;
        if (userType.equals(Boolean.class))
            return true;
        if (userType.equals(Boolean.TYPE))
            return true;
        if (userType.equals(BigDecimal.class))
            return true;
        return false;
    }

}
