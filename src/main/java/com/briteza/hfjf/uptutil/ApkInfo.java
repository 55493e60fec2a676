/*
 * Holds the offered release's address, version, code, log, minimum version and force flag, all
 * fixed at construction. type is the one field written afterwards, through setType.
 */
package com.briteza.hfjf.uptutil;

/**
 * The newest version offered by the backend.
 */
public class ApkInfo {
    private String downloadUrl;
    /**
     * apkVersion and minVersion are doubles, so a version written 1.10 compares equal to 1.1.
     */
    private double apkVersion;
    private int apkCode;
    private String apkLog;
    private double minVersion;
    private boolean forceUpdate;
    private String type;

    public ApkInfo(String downloadUrl, double apkVersion, String apkName, int apkCode, String apkSize,
                   String apkLog, double minVersion, boolean forceUpdate) {
        this.downloadUrl = downloadUrl;
        this.apkVersion = apkVersion;
        this.apkCode = apkCode;
        this.apkLog = apkLog;
        this.minVersion = minVersion;
        this.forceUpdate = forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public double getApkVersion() {
        return apkVersion;
    }

    public int getApkCode() {
        return apkCode;
    }

    public String getApkLog() {
        return apkLog;
    }

    public double getMinVersion() {
        return minVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
