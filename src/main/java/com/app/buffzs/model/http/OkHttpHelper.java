/*
 * Sends asynchronous HTTP GET, JSON POST and multipart upload requests through one shared OkHttp
 * client, and delivers results on the Android main thread. The public get, post and postFile
 * overloads build a Request with getRequestForGet, getRequestForPost or getRequestForPostFile,
 * each of which starts from addHeaders. They then hand the request to commonGet or commonPost.
 * Those enqueue the call and, on a 2xx status, either pass the body through as text or parse it
 * with Gson into a CommonJson subclass and route it to onSuccess or onFailure by its isSuccess
 * flag. Transport errors and non-2xx statuses go to onFailure. A request can carry a tag, so
 * cancelTag can later cancel matching queued and running calls.
 */
package com.app.buffzs.model.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.buffzs.App;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.common.GlobalConstant;
import com.app.buffzs.utils.DoubleTypeAdapter;
import com.app.buffzs.utils.FloatTypeAdapter;
import com.app.buffzs.utils.IntegerTypeAdapter;
import com.app.buffzs.utils.LongTypeAdapter;
import com.app.buffzs.utils.MCPTool;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StringTypeAdapter;
import com.app.buffzs.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every member is static, so callers use the class directly; the shared client and main-thread
 * handler are the only state, and every request path goes through them.
 */
public class OkHttpHelper {

    private static final String TAG = "OkHttpHelper";

    /**
     * Created lazily in getInstance. It is volatile so the double-checked locking there publishes
     * a fully built client to other threads.
     */
    private static volatile OkHttpClient mOkHttpClient;
    /**
     * Content type of every JSON POST body built by getRequestForPost. Because it names a charset,
     * OkHttp encodes the body string as UTF-8.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * Bound to the main looper, so Runnables posted here run callbacks on the UI thread instead of
     * OkHttp's worker threads.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Builds the shared client on first use, with 10-second connect, write and read timeouts.
     * Proxy.NO_PROXY makes connections go direct and ignore any system proxy. The outer null check
     * skips locking once the client exists; the inner check stops two threads that both saw null
     * from building two clients.
     */
    private static OkHttpClient getInstance() {
        if (null == mOkHttpClient ) {
            synchronized (OkHttpHelper.class) {
                if (null == mOkHttpClient) {
                    mOkHttpClient = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(10L, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY)
                            .build();
                }
            }
        }
        return mOkHttpClient;
    }


    /**
     * The GET overloads differ only in whether they take query parameters, a result class and a
     * tag. Without a class, the body is parsed as the base CommonJson type.
     */
    public static void get(String url,HttpCallBack callBack) {
        commonGet(getRequestForGet(url,null,null) , CommonJson.class,callBack);
    }

    public static <T extends CommonJson> void get(String url, Class<T> cls,HttpCallBack<T> callBack) {
        commonGet(getRequestForGet(url,null,null) ,cls,callBack);
    }

    public static void get(String url,HashMap<String,String> data,HttpCallBack callBack) {
        commonGet(getRequestForGet(url,data,null) , CommonJson.class,callBack);
    }

    public static <T extends CommonJson> void get(String url,Map<String,String> data,Class<T> cls,HttpCallBack<T> callBack) {
        commonGet(getRequestForGet(url,data,null) ,cls,callBack);
    }

    /**
     * The tag is attached to the Request, so a later cancelTag with an equal object can cancel
     * this call.
     */
    public static void get(String url,Map<String,String> data,HttpCallBack callBack,Object tag) {
        commonGet(getRequestForGet(url,data,tag) , CommonJson.class,callBack);
    }

    /**
     * 带Object tag标记
     */
    public static <T extends CommonJson> void get(String url,Map<String,String> data,Class<T> cls,HttpCallBack<T> callBack,Object tag) {
        commonGet(getRequestForGet(url,data,tag) ,cls,callBack);
    }

    /**
     * get 方式 获取 Json数据
     *
     */
    public static void getJsonStr(String url, Map<String, String> data, final HttpCallBack<String> callback) {
        // Unlike the other GET overloads, the body is neither parsed nor checked with isSuccess;
        // the callback receives the raw response text.
        commonGet(getRequestForGet(url,data,null) ,callback);
    }

    /**
     * A null request, which comes from a null or empty url, returns without invoking the callback
     * at all.
     */
    private static void commonGet(Request request ,final HttpCallBack<String> callBack) {
        if(request == null){
            return;
        }
        // enqueue returns at once. Both Callback methods run on OkHttp dispatcher threads, so
        // every user callback is posted to mainHandler.
        OkHttpHelper.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                try{
                    if(callBack != null && mainHandler != null){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(e.getMessage());
                                Log.e(TAG, "onFailure---->" + e.getMessage());
                            }
                        });
                    }
                } catch(Exception ex){
                    Log.e(TAG, "onFailure---->" + ex.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // isSuccessful is true only for HTTP codes 200 to 299. Any other status skips
                // reading the body and reports a fixed message instead.
                if (response.isSuccessful()) {
                    try{
                        // body().string() reads the whole body into memory and consumes it, so it
                        // can be called only once. The value is kept final so the posted Runnable
                        // can capture it.
                        final String bodyStr = response.body().string();
                        Log.d(TAG, "bodyStr:" + bodyStr);
                        // A body that StringUtil.isEmpty reports as empty goes to the else branch
                        // instead of onSuccess.
                        if (callBack != null && mainHandler != null && !StringUtil.isEmpty(bodyStr)) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onSuccess(bodyStr);
                                }
                            });
                        }else{
                            callBack.onFailure("出异常了...");
                        }
                    }catch(Exception e){
                        Log.e(TAG, "onResponse---->" + e.getMessage());
                    }
                }else{
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure("网络开了小差，请重试...");
                        }
                    });
                }
            }
        });
    }

    /**
     * Prefixes GlobalConstant.HOST_URL when the url does not contain "http", appends the query
     * parameters and adds the common headers. For example, "user/info" with {id=5} becomes
     * HOST_URL + "user/info?id=5". It returns null for a null or empty url, which the common
     * methods treat as "do nothing".
     */
    private static Request getRequestForGet(String url,Map<String,String> data, Object tag){
        if(url != null && !"".equals(url)){
            // This is a substring test, so any url containing "http" anywhere is used as given,
            // with no prefix.
            if (!url.contains("http")) {
                url = GlobalConstant.HOST_URL + url;
            }
            Request request;
            if(tag != null){
                request = addHeaders().url(paramsToString(url, data))
                        .tag(tag)
                        .build();
            }else{
                request = addHeaders().url(paramsToString(url, data))
                        .build();
            }
            // Logs the final URL, including the encoded query string.
            Log.e(TAG, "getRequestForGet request.url---->" + request.url().toString());
            return request;
        }else{
            Log.e(TAG, "getRequestForGet---->url地址为空无法执行网络请求!!!");
            return null;
        }
    }

    /**
     * 拼接URL
     */
    private static String paramsToString(String url,Map<String,String> data){
        // Appends each entry as key=value and URL-encodes only the value as UTF-8; the key goes in
        // raw. The separator is chosen by searching the text built so far, so a url that already
        // holds a "?" gets "&" from its first entry. For example, "a/b" with {x="1 2", y="z"}
        // gives "a/b?x=1+2&y=z". The order of the pairs follows the map's iteration order.
        StringBuilder paramUrl = new StringBuilder();
        paramUrl.append(url);
        if(data != null && data.size() > 0){
            for(Map.Entry<String, String> entry : data.entrySet()) {
                try{
                    if(paramUrl.toString().contains("?")){
                        paramUrl.append("&")
                                .append(entry.getKey())
                                .append("=")
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }else{
                        paramUrl.append("?")
                                .append(entry.getKey())
                                .append("=")
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                }catch(Exception e){
                    // If encoding throws, the pair is appended without encoding and joined with
                    // "&", whatever its position.
                    e.printStackTrace();
                    paramUrl.append("&")
                            .append(entry.getKey())
                            .append("=")
                            .append(entry.getValue());
                }
            }
        }
        return paramUrl.toString();
    }



    /**
     * The POST overloads send data as a JSON body. With no map, an empty map is serialised, so the
     * body is "{}".
     */
    public static void post(String url, HttpCallBack callBack) {
        commonPost(getRequestForPost(url,null,null), CommonJson.class,callBack);
    }

    public static <T extends CommonJson> void post(String url, Class<T> cls, HttpCallBack<T> callBack) {
        commonPost(getRequestForPost(url,null,null), cls,callBack);
    }

    public static void post(String url, Map<String,Object> data, HttpCallBack callBack) {
        commonPost(getRequestForPost(url,data,null), CommonJson.class,callBack);
    }

    public static void post(String url, Map<String,Object> data, HttpCallBack callBack,Object tag){
        commonPost(getRequestForPost(url,data,tag), CommonJson.class,callBack);
    }

    public static <T extends CommonJson> void post(String url, Map<String,Object> data, Class<T> cls, HttpCallBack<T> callBack) {
        commonPost(getRequestForPost(url,data,null), cls,callBack);
    }

    /**
     * 带Object tag标记
     */
    public static <T extends CommonJson> void post(String url, Map<String,Object> data, Class<T> cls, HttpCallBack<T> callBack, Object tag) {
        commonPost(getRequestForPost(url,data,tag), cls,callBack);
    }


    /**
     * Parses each 2xx body with a Gson instance built per response. It registers the project's
     * adapters for boxed and primitive int, double, long and float, and for String, so how odd
     * JSON values map to fields is decided in those adapter classes. There is no empty-body check
     * first. Gson returns null for an empty body, and the null check below then posts nothing.
     */
    private static <T extends CommonJson> void commonGet(Request request ,final Class<T> cls,final HttpCallBack<T> callBack) {
        if(request == null){
            return;
        }
        OkHttpHelper.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                try{
                    if(callBack != null && mainHandler != null){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(e.getMessage());
                                Log.e(TAG, "onFailure---->" + e.getMessage());
                            }
                        });
                    }
                } catch(Exception ex){
                    Log.e(TAG, "onFailure---->" + ex.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    try{
                        // The body is not final because only the parsed dataBean is captured by
                        // the Runnable.
                        String bodyStr = response.body().string();
                        Log.d(TAG, "bodyStr---->" + bodyStr);
                        final T dataBean = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerTypeAdapter())//注册Integer适配器
                                .registerTypeAdapter(int.class, new IntegerTypeAdapter())//注册int 适配器
                                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())//注册Double适配器
                                .registerTypeAdapter(double.class, new DoubleTypeAdapter())//注册double 适配器
                                .registerTypeAdapter(Long.class, new LongTypeAdapter())//注册Long适配器
                                .registerTypeAdapter(long.class, new LongTypeAdapter())//注册long 适配器
                                .registerTypeAdapter(Float.class, new FloatTypeAdapter())//注册Float适配器
                                .registerTypeAdapter(float.class, new FloatTypeAdapter())//注册float适配器
                                .registerTypeAdapter(String.class, new StringTypeAdapter())//注册String适配器
                                .create().fromJson(bodyStr,cls);

                            if (callBack != null && mainHandler != null && dataBean != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A 2xx status only means the HTTP exchange worked. The
                                        // application-level verdict comes from
                                        // CommonJson.isSuccess, and on failure getMessage supplies
                                        // the text that onFailure receives.
                                        if(dataBean.isSuccess()){//请求成功
                                            callBack.onSuccess(dataBean);
                                        }else{//请求失败
                                            callBack.onFailure((dataBean.getMessage()));
                                        }
                                        Log.e(TAG, "onResponse---->" + dataBean.toString());
                                    }
                                });
                            }
                    }catch(Exception e){
                        Log.e(TAG, "onResponse---->" + e.getMessage());
                    }
                }else{
                    // Non-2xx statuses get the same fixed message as in the string-based
                    // commonGet.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure("网络开了小差，请重试...");
                        }
                    });
                }
            }
        });
    }


    /**
     * Unlike GET, this always prefixes HOST_URL with no "http" test, so url must be a relative
     * path. The map is serialised with a plain Gson that has none of the parsing adapters. For
     * example, {"page":1} is sent as the body {"page":1}.
     */
    private static Request getRequestForPost(String url,Map<String,Object> data , Object tag){
        if(url != null && !"".equals(url)){
            String urlPost = GlobalConstant.HOST_URL + url;
            if(data == null){
                data = new HashMap<>();
            }
            Gson gson=new Gson();
            // Serialises the map once for this log line and again for the body.
            Log.e(TAG+"kk",gson.toJson(data));
            // 设置json
            RequestBody requestBody=RequestBody.create(MEDIA_TYPE_JSON,gson.toJson(data));
            Request request;
            if(tag != null){
                request = addHeaders().url(urlPost)
                        .post(requestBody)
                        .tag(tag)
                        .build();
            }else{
                request = addHeaders().url(urlPost)
                        .post(requestBody)
                        .build();
            }
            Log.e(TAG, "getRequestForPost request.url---->" + request.url().toString());
            return request;
        }else{
            Log.e(TAG, "getRequestForPost---->url地址为空无法执行网络请求!!!");
            return null;
        }
    }

    /**
     * Follows the same flow as the typed commonGet, except that the empty-body test runs before
     * parsing, so an empty 2xx body goes to the else branch. Multipart uploads from postFile also
     * end here, so their responses are judged the same way as JSON POSTs.
     */
    private static <T extends CommonJson> void commonPost(Request request , final Class<T> cls,final HttpCallBack<T> callBack) {
        if(request == null){
            return;
        }
        OkHttpHelper.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                try{
                    if(callBack != null && mainHandler != null){
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(e.getMessage());
                                Log.e(TAG, "onFailure---->" + e.getMessage());
                            }
                        });
                    }
                } catch(Exception ex){
                    Log.e(TAG, "onFailure---->" + ex.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    try{
                        String bodyStr = response.body().string();
                        Log.d(TAG, "bodyStr:" + bodyStr);
                        if (callBack != null && mainHandler != null && !StringUtil.isEmpty(bodyStr)) {
                            final T dataBean = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerTypeAdapter())//注册Integer适配器
                                    .registerTypeAdapter(int.class, new IntegerTypeAdapter())//注册int 适配器
                                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())//注册Double适配器
                                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())//注册double 适配器
                                    .registerTypeAdapter(Long.class, new LongTypeAdapter())//注册Long适配器
                                    .registerTypeAdapter(long.class, new LongTypeAdapter())//注册long 适配器
                                    .registerTypeAdapter(Float.class, new FloatTypeAdapter())//注册Float适配器
                                    .registerTypeAdapter(float.class, new FloatTypeAdapter())//注册float适配器
                                    .registerTypeAdapter(String.class, new StringTypeAdapter())//注册String适配器
                                    .create().fromJson(bodyStr,cls);
                            // dataBean is final so this Runnable can read it on the main thread
                            // after the worker thread returns.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(dataBean.isSuccess()){
                                        callBack.onSuccess(dataBean);
                                    }else{
                                        callBack.onFailure(dataBean.getMessage());
                                    }
                                    Log.e(TAG, "onResponse---->" + dataBean.toString());
                                }
                            });
                        }else{
                            callBack.onFailure("出异常了...");
                        }
                    }catch(Exception e){
                        Log.e(TAG, "onResponse Exception---->" + e.getMessage());
                    }
                }else{
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure("网络开了小差，请重试...");
                        }
                    });
                }
            }
        });
    }

    /**
     * The upload overloads only build a multipart request; parsing and callback delivery are
     * shared with the JSON POSTs through commonPost.
     */
    public static void postFile(String actionUrl,Map<String,Object> data, String fileKey,File file,HttpCallBack callBack,Object tag) {
        commonPost(getRequestForPostFile(actionUrl,data,fileKey,file,tag), CommonJson.class,callBack);
    }

    public static <T extends CommonJson>  void postFile(String actionUrl, Map<String, Object> data, String fileKey, File file, Class<T> cls,HttpCallBack<T> callBack) {
        commonPost(getRequestForPostFile(actionUrl,data,fileKey,file,null), cls,callBack);
    }

    public static <T extends CommonJson>  void postFile(String actionUrl,Map<String,Object> data, String fileKey,File file,Class<T> cls,HttpCallBack<T> callBack,Object tag) {
        commonPost(getRequestForPostFile(actionUrl,data,fileKey,file,tag), cls,callBack);
    }


    /**
     * post上传文件
     */
    private static Request getRequestForPostFile(String actionUrl, Map<String, Object> params, String fileKey,File file,Object tag) {
        // Builds a form-data multipart body. The file part comes first, under fileKey with the
        // file's own name, and is added only when file is non-null. Each map entry then becomes a
        // text field from value.toString(). For example, fileKey "avatar", file a.png and {uid=7}
        // give a part avatar with filename a.png and a field uid=7. Map values must be non-null:
        // toString would throw on the caller's thread before anything is sent.
        if(actionUrl != null && !"".equals(actionUrl)){
            // HOST_URL is always prefixed, so actionUrl must be relative, as with
            // getRequestForPost.
            actionUrl = GlobalConstant.HOST_URL + actionUrl;
            if(params == null){
                params = new HashMap<>();
            }

            // 上传文件
            MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if(file != null){
                // The file part is labelled multipart/form-data whatever the file's actual type,
                // and OkHttp streams the file contents when the request is written.
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                requestBody.addFormDataPart(fileKey, file.getName(), fileBody);
            }

            // 遍历map中所有参数到requestBody
            if(params != null){
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    requestBody.addFormDataPart(entry.getKey(), entry.getValue().toString());
                }
            }

            // A tagged upload can be cancelled with cancelTag like any other request.
            Request request;
            if(tag != null){
                request = addHeaders().url(actionUrl)
                        .post(requestBody.build()) // 传参数、文件或者混合，改一下就行请求体就行
                        .tag(tag)
                        .build();
            }else{
                request = addHeaders().url(actionUrl)
                        .post(requestBody.build()) // 传参数、文件或者混合，改一下就行请求体就行
                        .build();
            }
            Log.e(TAG, "getRequestForPostFile request.url---->" + request.url().toString());
            return request;
        }else{
            Log.e(TAG, "getRequestForPostFile---->url地址为空无法执行网络请求!!!");
            return null;
        }
    }

    /**
     * 取消某个tag相同的请求
     */
    public static void cancelTag(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        for (Call call : OkHttpHelper.getInstance().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : OkHttpHelper.getInstance().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消所有的请求
     */
    public static void cancelAll() {
        for (Call call : OkHttpHelper.getInstance().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : OkHttpHelper.getInstance().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Starts every Request.Builder in this class. A userId header is added only when the ID stored
     * in App.spu is non-empty. A sign header is always added, with the value MCPTool.getChannelId
     * returns. Both values are read again for each request, so a changed stored ID takes effect on
     * the next request built.
     */
    private static Request.Builder addHeaders(){
        Request.Builder builder = new Request.Builder();
        String userId = App.spu.get(SharedPreferencesUtil.ID);
        if(!StringUtil.isEmpty(userId)){
            builder.addHeader("userId", userId);
        }
        builder.addHeader("sign", MCPTool.getChannelId(App.mContext,"","8_8_1"));
        return builder;
    }
}
