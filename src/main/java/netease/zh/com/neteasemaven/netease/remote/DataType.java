/*
 * Lists four kinds of data: JSON, text, bitmap and binary.
 */
package netease.zh.com.neteasemaven.netease.remote;

public enum DataType {
    JSON, TEXT, BITMAP, BINARY
}
