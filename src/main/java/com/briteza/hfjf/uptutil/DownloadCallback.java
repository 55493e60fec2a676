/*
 * Hooks for a download: preparing, cancel check, progress, and finish with result and name.
 */
package com.briteza.hfjf.uptutil;

public interface DownloadCallback
{
    public void onDownloadPreare();

    public boolean onCancel();

    public void onChangeProgress(int progress);

    public void onCompleted(boolean result, String name);
}
