/*
 * Sends single GET and POST requests and returns the response body as a UTF-8 string. Each public
 * method builds its own client from getRequestConfig, runs one request through getResult, and
 * closes the client in a finally block. An I/O failure is printed and yields an empty string. A
 * non-2xx status raises IllegalArgumentException in getResult; no catch block handles it, so it
 * reaches the caller after the client is closed. The two postData overloads differ only in how the
 * body is built: a map encoded as a form, or a string sent as it is.
 */
package com.talvavan.common.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 发送Get And Post 请求
 */
public class HttpRequest {

    /**
     * 定制化请求超时时间
     *
     * @return
     */
    private static RequestConfig getRequestConfig() {
        // All values are in milliseconds: 5 seconds to wait for data on an open socket, 10 seconds
        // to connect, and 10 seconds to obtain a connection from the client's pool.
        return RequestConfig.custom()
                .setSocketTimeout(5000)
                // 连接超时
                .setConnectTimeout(10000)
                // 请求超时
                .setConnectionRequestTimeout(10000)
                // 检查失效连接
                .setStaleConnectionCheckEnabled(true)
                .build();
    }

    /**
     * 构造http客户端
     *
     * @param defaultRequestConfig
     * @return
     */
    private static CloseableHttpClient getHttpClient(RequestConfig defaultRequestConfig) {
        // A new client is built on every call, so connections are never reused across calls, and
        // each caller must close the client it built.
        return HttpClients.custom()
                .setDefaultRequestConfig(defaultRequestConfig)
                .build();
    }

    /**
     * 发送 post请求
     *
     * @param url
     *            地址
     */
    public static String postData(String url, Map<String, String> params) {

        // Stays empty if an IOException is caught, so a caller cannot tell a failed request from
        // an empty 2xx body.
        String result = "";

        CloseableHttpClient httpClient = getHttpClient(getRequestConfig());

        try {
            HttpPost httpPost = new HttpPost(url);
            // 设置参数
            if (params != null && !params.isEmpty()) {
                // With a null or empty map no entity is set, and the POST is sent with no body.
                httpPost.setEntity(assembleRequestParams(params));
            }
            httpPost.addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
            // UnsupportedEncodingException and ClientProtocolException are subclasses of
            // IOException, so the three catch blocks below all handle I/O failures the same way.
            result = getResult(httpClient, httpPost);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the client releases its connections; a failure while closing is ignored,
                // so the result is still returned.
                httpClient.close();
            } catch (IOException e) {

            }
        }

        return result;
    }

    /**
     * Sends params as the raw body, so the string must already be form-encoded, for example
     * a=1&b=2, to match the declared content type; null sends no body.
     */
    public static String postData(String url, String params) {

        String result = "";
        CloseableHttpClient httpClient = getHttpClient(getRequestConfig());
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
        if(params != null){
            httpPost.setEntity(new StringEntity(params,"utf-8"));
        }
        try {
            result = getResult(httpClient, httpPost);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {
            }
        }
        return result;
    }


    /**
     * get请求
     *
     * @param url
     * @return
     */
    public static String getData(String url) {
        // Same lifecycle as postData: a new client per call, closed in finally, with an empty
        // string returned on an I/O error.
        CloseableHttpClient httpClient = getHttpClient(getRequestConfig());

        HttpGet httpGet = new HttpGet(url);

        String result = "";
        try {
            result = getResult(httpClient, httpGet);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                httpClient.close();
            } catch (IOException e) {

            }
        }

        return result;
    }

    /**
     * 解析返回值
     *
     * @param httpClient
     * @param method
     * @return
     * @throws ClientProtocolException
     * @throws IOException
     */
    private static String getResult(CloseableHttpClient httpClient, HttpRequestBase method)
            throws ClientProtocolException, IOException {

        String result = "";
        // Throws IOException on network failure before any response exists, so only a received
        // response needs closing below.
        CloseableHttpResponse response = httpClient.execute(method);

        try {
            // Only statuses 200 to 299 count as success: a 404 throws with the status in its
            // message, while a 204 with no entity returns an empty string.
            int status = response.getStatusLine().getStatusCode();
            if (status >= 200 && status < 300) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    result = EntityUtils.toString(entity, "UTF-8");
                }
            } else {
                throw new IllegalArgumentException("Unexpected response status: " + status);
            }
        } finally {
            // Runs on the success path and on the throwing path, so the response's connection is
            // always released.
            response.close();
        }

        return result;
    }

    /**
     * 拼装http请求参数
     *
     * @param data
     * @return
     * @throws UnsupportedEncodingException
     */
    private static UrlEncodedFormEntity assembleRequestParams(Map<String, String> data)
            throws UnsupportedEncodingException {

        List<BasicNameValuePair> nameValueList = new ArrayList<BasicNameValuePair>();
        Iterator<Map.Entry<String, String>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            nameValueList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        // Percent-encodes each pair in UTF-8 and joins them with &, so the map {"q": "a b"} is
        // sent as q=a+b, in the map's own iteration order.
        return new UrlEncodedFormEntity(nameValueList, "UTF-8");
    }

    /**
     * Manual check that performs a real request to the URL given as the first argument, or the
     * default address, and prints the body.
     */
    public static void main(String[] args) {
        // Makes a real network request and prints the body, or prints an empty line if the request
        // failed with an I/O error.
        String url = args.length > 0 ? args[0] : "https://baidu.com/";
        System.out.println(HttpRequest.getData(url));
    }
}
