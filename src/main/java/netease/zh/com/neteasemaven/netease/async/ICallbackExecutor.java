/*
 * Defines how a callback gets run with its arguments, plus one executor that runs it directly.
 */
package netease.zh.com.neteasemaven.netease.async;

public interface ICallbackExecutor {

    /**
     *
     * @param callback 将要执行的回调
     * @param args 回调参数
     */
    void run(ICallback callback, Arguments args);

    class CurrentThreadExecutor implements ICallbackExecutor{

        @Override
        public void run(ICallback callback, Arguments args) {
            // Runs synchronously on the caller's thread, so any exception reaches the caller.
            callback.call(args);
        }
    }

}
