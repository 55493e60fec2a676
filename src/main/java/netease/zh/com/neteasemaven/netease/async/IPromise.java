/*
 * Promise contract for chainable done, fail, always, progress and cancel callbacks, plus
 * cancelling and reading the State.
 */
package netease.zh.com.neteasemaven.netease.async;

public interface IPromise {

    IPromise done(ICallback callback);

    IPromise fail(ICallback callback);

    IPromise always(ICallback callback);

    IPromise progress(ICallback callback);

    IPromise cancel(ICallback callback);

    void cancel(Arguments args);

    State getState();

}
