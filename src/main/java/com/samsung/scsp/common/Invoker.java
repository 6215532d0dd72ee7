/*
 * Builds the invoker string in the format given below. sdkName and sdkVersion stay null until set
 * is called, so appId "a", version "1" and reason "r" give "a/1;null/null;r".
 */
package com.samsung.scsp.common;

/**
 * {appId}/{appVersion};{sdkName}/{sdkVersion};{reason}
 */
public class Invoker {
    String appId;
    String appVersion;
    String sdkName;
    String sdkVersion;
    String reason;

    public Invoker(String appId, String appVersion, String reason) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.reason = reason;
    }

    public void set(String sdkName, String sdkVersion) {
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        return appId + "/" + appVersion + ";" + sdkName + "/" + sdkVersion + ";" + reason;
    }

}
