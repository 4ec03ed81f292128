/*
 * Carries object-storage upload settings: bucket, folder and CDN name, plus temporary credentials
 * in AssumeRoleResponse.
 */
package com.rentetia.douniu.bean.myself;

import com.rentetia.bean.base.BaseInfoOfResult;

public class OSSInfoBean extends BaseInfoOfResult {
    public String bucketName;
    public String catalog;
    public String cdnName;

    public AssumeRoleResponse assumeRoleResponse;

    public class AssumeRoleResponse {
        public String accessKeyId;

        public String accessKeySecret;
        public String securityToken;
        /**
         * Kept as text; nothing in this class checks it.
         */
        public String expiration;
    }
}
