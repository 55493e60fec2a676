/*
 * The single-method callback type that promises deliver to, so it can be written as a lambda.
 */
package netease.zh.com.neteasemaven.netease.async;

public interface ICallback {

    void call(Arguments arguments);

}
