/*
 * Holds one URL configuration entry as plain string fields filled from a parsed node element. The
 * parser does not set host, so it stays null until setHost is called. getUrl joins host and path.
 */
package com.brivivo.app.commonlib.http.model;

/**
 * @Title: URLData
 * @Description:URL数据对象
 */

public class URLData {
    private String key;
    private String netType;
    private String path;
    private String host;
    private String hostKey;
    private String mockClass;
    private String targetClass;
    /**
     * Kept as text; isUseCollection turns it into a boolean.
     */
    private String useCollection;

    public String getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public String getUseCollection() {
        return useCollection;
    }

    public void setUseCollection(String useCollection) {
        this.useCollection = useCollection;
    }

    /**
     * Only the exact lower-case string "true" counts, so null, "True" or "yes" all give false.
     */
    public boolean isUseCollection() {
        if (useCollection != null) {
            if ("true".equals(useCollection)) {
                return true;
            }
        }
        return false;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMockClass() {
        return mockClass;
    }

    public void setMockClass(String mockClass) {
        this.mockClass = mockClass;
    }

    @Override
    public String toString() {
        // Leaves out host, hostKey, targetClass and useCollection.
        return "URLData{" +
                "key='" + key + '\'' +
                ", netType='" + netType + '\'' +
                ", path='" + path + '\'' +
                ", mockClass='" + mockClass + '\'' +
                '}';
    }

    /**
     * Concatenates the two values with no separator, so host "h" and path "/p" give "h/p". A null
     * host yields the text "null" followed by the path.
     */
    public String getUrl() {
        return getHost() + getPath();
    }
}
