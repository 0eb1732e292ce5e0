/*
 * Carries nine string descriptors of the device, app and network as a plain mutable bean. Each
 * field has a getter and a setter with no checks, so any field may be null. BiService gets one
 * from BiTracker.buildDeviceInfo and stores it in a BiReport next to the event list, so one device
 * description covers a whole batch of events.
 */
package com.soldanix.bussinesscloud.statistics.report;

public class AiBean {
    /**
     * 安装ID
     */
    private String installId;
    /**
     * 手机型号
     */
    private String mobileModel;
    /**
     * 手机系统版本号
     */
    private String mobileSystem;
    /**
     * 应用类型
     */
    private String appType;
    /**
     * 应用版本号
     */
    private String appVersion;
    /**
     * 手机分辨率
     */
    private String screenResolution;
    /**
     * 网络类型
     */
    private String networkType;
    /**
     * 网络运营商ID
     */
    private String networkOperator;
    /**
     * 手机唯一标识ID
     */
    private String mobileId;

    public String getInstallId() {
        return installId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    /**
     * Lists the fields in declaration order under short keys, with each value in single quotes. A
     * null field prints as the text null; for example, an unset installId gives i='null'. Nothing
     * ties these keys to the fields, so change them together.
     */
    @Override
    public String toString() {
        return "AiBean{" +
                "i='" + installId + '\'' +
                ", mm='" + mobileModel + '\'' +
                ", ms='" + mobileSystem + '\'' +
                ", at='" + appType + '\'' +
                ", av='" + appVersion + '\'' +
                ", sr='" + screenResolution + '\'' +
                ", nt='" + networkType + '\'' +
                ", no='" + networkOperator + '\'' +
                ", mi='" + mobileId + '\'' +
                '}';
    }
}
