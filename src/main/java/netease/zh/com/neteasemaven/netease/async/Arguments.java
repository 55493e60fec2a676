/*
 * Holds callback values by position.
 */
package netease.zh.com.neteasemaven.netease.async;

/**
 * The values handed to a callback.
 */
public class Arguments {

    private final Object[] values;

    public Arguments(Object... values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        // The cast is unchecked, so a wrong type fails at the caller's assignment and a bad index
        // throws ArrayIndexOutOfBoundsException.
        return (T) values[index];
    }

}
