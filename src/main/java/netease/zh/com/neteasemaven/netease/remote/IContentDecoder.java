/*
 * Defines how Http turns reply text into a model. BeanDecoder maps a JSON object onto a new bean.
 */
package netease.zh.com.neteasemaven.netease.remote;

import org.json.JSONException;
import org.json.JSONObject;

import netease.zh.com.neteasemaven.netease.json.JSONUtil;

/**
 * Turns a reply body into a model; throws when the body does not fit.
 */
public interface IContentDecoder<T> {

    T decode(String content) throws JSONException;

    /**
     * Decodes a JSON object into a new bean of the given class (see JSONUtil).
     */
    class BeanDecoder<T> implements IContentDecoder<T> {

        private final Class<T> type;

        public BeanDecoder(Class<T> type) {
            this.type = type;
        }

        @Override
        public T decode(String content) throws JSONException {
            // A body that is not a JSON object, such as an array, throws here, and Http then
            // rejects the request.
            return JSONUtil.load(type, new JSONObject(content));
        }
    }

}
