package com.briteza.hfjf;

import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.netease.NetManages;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the decoder, the promise, Http's failure and cache paths, the server's money checks. */
public class LibraryTest extends AppTestSupport {

    public static class Bean {
        @JSON(name = "resp_code")
        String code;
        @Ignore
        String secret = "kept";
        String keep = "default";
        String text;
        double rate;
        @JSONCollection(type = Bean.class)
        Bean child;
        @JSONCollection(type = Bean.class)
        List<Bean> items;
    }

    @Test
    public void decoderFillsBeansByTheirRules() throws Exception {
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
    public void promiseRunsLateCallbacksAndCancels() {
        final List<String> calls = new ArrayList<>();
        Promise done = new Promise(new ICallbackExecutor.CurrentThreadExecutor());
        done.resolve(new Arguments("model"));
        done.done(record(calls, "done")).fail(record(calls, "fail")).always(record(calls, "always"));
        assertEquals("[done model, always model]", calls.toString());
        assertEquals(State.RESOLVED, done.getState());

        calls.clear();
        final AtomicBoolean stopped = new AtomicBoolean();
        Promise cancelled = new Promise(new ICallbackExecutor.CurrentThreadExecutor());
        cancelled.setCancellable(args -> stopped.set(true));
        cancelled.done(record(calls, "done")).fail(record(calls, "fail")).cancel(record(calls, "cancel"));
        cancelled.cancel(new Arguments("stop"));
        cancelled.resolve(new Arguments("late"));
        assertEquals("[cancel stop]", calls.toString());
        assertTrue(stopped.get());
        assertEquals(State.CANCELED, cancelled.getState());
    }

    private static ICallback record(final List<String> calls, final String name) {
        return arguments -> calls.add(name + " " + arguments.get(0));
    }

    @Test
    public void httpFailsOnErrorsAndFallsBackToItsCache() throws Exception {
        HttpServer tiny = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tiny.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().equals("/bad") ? "not json"
                    : "{\"RespCode\":\"0000\",\"action\":\"kept\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        tiny.start();
        String base = "http://127.0.0.1:" + tiny.getAddress().getPort();
        IContentDecoder<TBindModel> decoder = new IContentDecoder.BeanDecoder<>(TBindModel.class);
        Http.instance().setBaseUrl(base);
        try {
            assertEquals("数据解析失败", failure(Http.instance().get("/bad").contentDecoder(decoder).isCache(true).run()));
            assertEquals("kept", ((TBindModel) outcome(Http.instance().get("/page").contentDecoder(decoder).isCache(true).run())).getAction());
            outcome(Http.instance().get("/nocache").contentDecoder(decoder).isCache(false).run());
            tiny.stop(0);
            assertEquals("kept", ((TBindModel) outcome(Http.instance().get("/page").contentDecoder(decoder).isCache(true).run())).getAction());
            assertEquals("网络异常", failure(Http.instance().get("/nocache").contentDecoder(decoder).isCache(false).run()));
        } finally {
            tiny.stop(0);
            Http.instance().setBaseUrl(ApiUrl.HOST_URL);
        }
    }

    private static Object outcome(IPromise promise) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        promise.done(arguments -> result.set(arguments.get(0))).fail(arguments -> result.set(arguments.get(0)));
        waitFor(() -> result.get() != null);
        return result.get();
    }

    private static String failure(IPromise promise) throws Exception {
        return ((JSONObject) outcome(promise)).getString("message");
    }

    @Test
    public void serverRefusesInvestmentsItCannotCover() throws Exception {
        logInDemo();
        double balance = server.balanceOf("demo");
        String[][] refused = {
                {"0", "0", "投资金额必须大于0"},
                {"3", String.valueOf((long) server.availableOf("3") + 1), "超过可投金额"},
                {"0", String.valueOf((long) balance + 1), "账户余额不足"},
                {"10", "100", "已满标"}};
        for (String[] c : refused) {
            TBindModel reply = (TBindModel) outcome(NetManages.getTouzi(c[0], c[1]));
            assertFalse("0000".equals(reply.getRespCode()));
            assertTrue(reply.getRespDesc(), reply.getRespDesc().contains(c[2]));
        }
        assertEquals(balance, server.balanceOf("demo"), 0);
        signUp();
        assertEquals("请先开通第三方账户", ((TBindModel) outcome(NetManages.getTouzi("0", "100"))).getRespDesc());
    }
}
