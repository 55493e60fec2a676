/*
 * Each test runs the library directly: the bean decoder on one JSON string, a Promise resolved
 * before any callback is attached, and Http against a loopback HttpServer. That server is stopped
 * partway through to force the cache path. outcome() turns a promise into a value by waiting on
 * whichever of done or fail fires, and failure() reads the message out of a rejection.
 */
package com.briteza.hfjf;

import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.model.TBindModel;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;
import netease.zh.com.neteasemaven.netease.async.ICallbackExecutor;
import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.async.Promise;
import netease.zh.com.neteasemaven.netease.async.State;
import netease.zh.com.neteasemaven.netease.json.annotation.Ignore;
import netease.zh.com.neteasemaven.netease.json.annotation.JSON;
import netease.zh.com.neteasemaven.netease.json.annotation.JSONCollection;
import netease.zh.com.neteasemaven.netease.remote.Http;
import netease.zh.com.neteasemaven.netease.remote.IContentDecoder;

import static org.junit.Assert.assertEquals;

/** The library rules that the screens rest on: the decoder, the promise, Http's failure and cache paths. */
public class LibraryTest extends AppTestSupport {

    /**
     * Each field exercises one decoder rule: a renamed key, an ignored field, a missing key, type
     * coercion, a nested bean and a list of beans.
     */
    public static class Bean {
        /**
         * The resp_code key fills this field, and the input's own "code" key is not used, which is
         * why the value is "0000".
         */
        @JSON(name = "resp_code")
        String code;
        /**
         * An ignored field keeps its initializer even though the input has a "secret" key.
         */
        @Ignore
        String secret = "kept";
        /**
         * The input has no "keep" key, so the default value stays.
         */
        String keep = "default";
        String text;
        double rate;
        @JSONCollection(type = Bean.class)
        Bean child;
        /**
         * The annotation gives the element type the decoder uses to build each list entry.
         */
        @JSONCollection(type = Bean.class)
        List<Bean> items;
    }

    @Test
    public void decoderFillsBeansByTheirRules() throws Exception {
        // The number 12 becomes the string "12", the string "0.5" becomes the double 0.5, and the
        // second item's 2 becomes 2.0.
        Bean bean = new IContentDecoder.BeanDecoder<>(Bean.class).decode("{\"resp_code\":\"0000\",\"code\":\"x\","
                + "\"secret\":\"s\",\"text\":12,\"rate\":\"0.5\",\"child\":{\"text\":\"c\"},"
                + "\"items\":[{\"text\":\"a\"},{\"rate\":2}]}");
        assertEquals("0000", bean.code);
        assertEquals("kept", bean.secret);
        assertEquals("default", bean.keep);
        assertEquals("12", bean.text);
        assertEquals(0.5, bean.rate, 0);
        assertEquals("c", bean.child.text);
        assertEquals(2, bean.items.size());
        assertEquals("a", bean.items.get(0).text);
        assertEquals(2.0, bean.items.get(1).rate, 0);
    }

    @Test
    public void promiseRunsLateCallbacks() {
        final List<String> calls = new ArrayList<>();
        // CurrentThreadExecutor runs callbacks on the calling thread, so the list is filled before
        // the assertion and no wait is needed.
        Promise done = new Promise(new ICallbackExecutor.CurrentThreadExecutor());
        done.resolve(new Arguments("model"));
        // Because the promise was resolved before the callbacks were attached, done and always run
        // at once and fail never runs.
        done.done(record(calls, "done")).fail(record(calls, "fail")).always(record(calls, "always"));
        assertEquals("[done model, always model]", calls.toString());
        assertEquals(State.RESOLVED, done.getState());
    }

    private static ICallback record(final List<String> calls, final String name) {
        // Records the callback's name followed by its first argument.
        return arguments -> calls.add(name + " " + arguments.get(0));
    }

    @Test
    public void httpFailsOnErrorsAndFallsBackToItsCache() throws Exception {
        // Port 0 lets the system choose a free loopback port.
        HttpServer tiny = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tiny.createContext("/", exchange -> {
            // The path /bad returns a body that is not JSON, and every other path returns the same
            // valid body.
            byte[] body = (exchange.getRequestURI().getPath().equals("/bad") ? "not json"
                    : "{\"RespCode\":\"0000\",\"action\":\"kept\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        tiny.start();
        String base = "http://127.0.0.1:" + tiny.getAddress().getPort();
        IContentDecoder<TBindModel> decoder = new IContentDecoder.BeanDecoder<>(TBindModel.class);
        // This sets the base URL on the shared Http singleton, and the finally block restores
        // HOST_URL for the other tests.
        Http.instance().setBaseUrl(base);
        try {
            // A body that cannot be decoded rejects the promise with the parse-failure message,
            // even with caching on.
            assertEquals("数据解析失败", failure(Http.instance().get("/bad").contentDecoder(decoder).isCache(true).run()));
            // The first fetch of /page with caching on succeeds and stores the reply.
            assertEquals("kept", ((TBindModel) outcome(Http.instance().get("/page").contentDecoder(decoder).isCache(true).run())).getAction());
            // The /nocache fetch succeeds while the server is up, but with caching off nothing is
            // stored for it.
            outcome(Http.instance().get("/nocache").contentDecoder(decoder).isCache(false).run());
            tiny.stop(0);
            // With the server stopped, /page is still answered from its cached copy.
            assertEquals("kept", ((TBindModel) outcome(Http.instance().get("/page").contentDecoder(decoder).isCache(true).run())).getAction());
            // The /nocache fetch has no cached copy, so it rejects with the network-error message.
            assertEquals("网络异常", failure(Http.instance().get("/nocache").contentDecoder(decoder).isCache(false).run()));
        } finally {
            tiny.stop(0);
            Http.instance().setBaseUrl(ApiUrl.HOST_URL);
        }
    }

    private static Object outcome(IPromise promise) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        // done and fail write the same reference, so callers tell success from failure by the
        // value's type.
        promise.done(arguments -> result.set(arguments.get(0))).fail(arguments -> result.set(arguments.get(0)));
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static String failure(IPromise promise) throws Exception {
        // A rejection's first argument is a JSONObject that carries a "message" key.
        return ((JSONObject) outcome(promise)).getString("message");
    }
}
