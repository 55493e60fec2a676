/*
 * Holds one asynchronous outcome and the callbacks waiting for it. While pending, callbacks queue
 * per outcome. Settling moves the matching queue plus the always queue out under the lock and
 * hands each callback to the executor, which picks the thread. All four queues are emptied on
 * settle, so each callback runs at most once.
 */
package netease.zh.com.neteasemaven.netease.async;

import java.util.ArrayList;
import java.util.List;

/**
 * Settles once. A callback registered after the outcome runs with the kept arguments.
 * always runs on every outcome, cancel included.
 */
public class Promise implements IPromise {

    private final ICallbackExecutor executor;
    private State state = State.PENDING;
    private Arguments result;
    private final List<ICallback> dones = new ArrayList<>();
    private final List<ICallback> fails = new ArrayList<>();
    private final List<ICallback> cancels = new ArrayList<>();
    private final List<ICallback> alwayses = new ArrayList<>();

    public Promise(ICallbackExecutor executor) {
        this.executor = executor;
    }

    @Override
    public IPromise done(ICallback callback) {
        return add(dones, State.RESOLVED, callback);
    }

    @Override
    public IPromise fail(ICallback callback) {
        return add(fails, State.REJECTED, callback);
    }

    @Override
    public IPromise always(ICallback callback) {
        return add(alwayses, null, callback);
    }

    @Override
    public IPromise progress(ICallback callback) {
        // nothing here reports progress, so the callback is not kept
        return this;
    }

    @Override
    public IPromise cancel(ICallback callback) {
        return add(cancels, State.CANCELED, callback);
    }

    @Override
    public void cancel(Arguments args) {
        settle(State.CANCELED, args, cancels);
    }

    @Override
    public synchronized State getState() {
        return state;
    }

    public void resolve(Arguments args) {
        settle(State.RESOLVED, args, dones);
    }

    public void reject(Arguments args) {
        settle(State.REJECTED, args, fails);
    }

    // target null: the callback fits any outcome (always)
    private IPromise add(List<ICallback> list, State target, ICallback callback) {
        // Callbacks added after settling go to the executor with the stored result, outside the
        // lock, so the executor's work never runs while this promise is locked.
        Arguments args;
        synchronized (this) {
            if (state == State.PENDING) {
                list.add(callback);
                return this;
            }
            // A callback for another outcome is dropped: a fail added after resolve never runs.
            if (target != null && state != target) return this;
            args = result;
        }
        executor.run(callback, args);
        return this;
    }

    private boolean settle(State target, Arguments args, List<ICallback> list) {
        List<ICallback> run = new ArrayList<>();
        synchronized (this) {
            // Only the first settle wins; a later resolve, reject or cancel returns false and
            // changes nothing.
            if (state != State.PENDING) return false;
            state = target;
            result = args;
            // The outcome's callbacks run before the always ones, each in the order registered.
            run.addAll(list);
            run.addAll(alwayses);
            dones.clear();
            fails.clear();
            cancels.clear();
            alwayses.clear();
        }
        // Runs after the lock is released, passing the same arguments to every callback.
        for (ICallback cb : run) executor.run(cb, args);
        return true;
    }

}
