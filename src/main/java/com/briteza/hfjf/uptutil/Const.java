/*
 * Fixed APK update settings: the package's save file and folder on external storage, an
 * update-check address and a day count.
 */
package com.briteza.hfjf.uptutil;

final public class Const
{
    public final static String saveFileName                   = "/sdcard/ljs/ljs.apk";
    public static final String apkCheckUpdateUrl              = "";
    public final static String apkSavepath                    = "/sdcard/ljs/";
    public static final int    defaultMinUpdateDay            = 50;
}
