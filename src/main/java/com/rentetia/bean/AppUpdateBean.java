/*
 * Public-field holder for app update version, download URL, status and content.
 */
package com.rentetia.bean;

//更新APP
public class AppUpdateBean {
    public String latestVersion;
    public String downloadUrl;
    public int auStatus;
    public String auContent;
    public String auVersion;
}
