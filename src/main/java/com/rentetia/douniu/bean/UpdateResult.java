/*
 * Holds an update reply: a status, a code and a message, a data block with version, status,
 * content and download URL, and flat apk and ios fields for version, status and notes.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

public class UpdateResult {
    public BaseResult result;
    public UpdateData data;
    public String code;
    public String message;
    public String apk_url;
    public String apk_updateStatus;
    public String apk_version_number;
    public String apk_refresh_content;
    public String ios_updateStatus;
    public String ios_version_number;
    public String ios_refresh_content;

    public class UpdateData {
        public String auContent;
        public String auStatus;
        public String auVersion;
        public String downloadUrl;
    }
}
