/*
 * Contract for an object that carries out a cancellation, given an Arguments value.
 */
package netease.zh.com.neteasemaven.netease.async;

public interface ICancellable {

    void doCancel(Arguments args);

}
