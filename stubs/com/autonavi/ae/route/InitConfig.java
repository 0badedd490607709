package com.autonavi.ae.route;

/**
 * AMap 替身（stand-in）：代替高德 SDK 内部引擎类（com.autonavi）中的 {@code InitConfig}，只含本项目代码调用的成员。
 * 引擎初始化参数。
 */
public class InitConfig {
    public String rootPath;
    public String configFilePath;
    public String configFileContent;
    public String dataFilePath;
    public String p3dCrossPath;
    public String deviceID;
    public String userCode;
    public String password;
    public String userBatch;
    public String naviPath;
    public String cachePath;
    public String resPath;
    public String appKey;
    public String sdkVersion;
    public String motorUserCode;
    public String motorPassword;
    public String model;
    public String systemVersion;
    public String brand;
    public String horusAssetsPath;
}
