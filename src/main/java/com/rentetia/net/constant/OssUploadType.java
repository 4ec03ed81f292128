package com.rentetia.net.constant;

/**
 *
 * oss上传文件type，类型（默认为 8）
 * 1：历史回听
 * 2：牛人课
 * 3：版本补丁
 * 4:商城图片
 * 5：商城视频
 * 6：头像
 * 7：斗牛TV回放
 * 8:CustomerBucket
 * 1030：快问快答
 * 1031：你问我答
 * 11:用户意见反馈图片
 */

public enum OssUploadType {

    /**
     * 历史回听
     */
    UPLOAD_TYPE_HISTORY_PLAY("1","历史回听bucket"),

    /**
     * 牛人课
     */
    UPLOAD_TYPE_VIDEO_CLASS("2","牛人课"),

    /**
     * 版本补丁
     */
    UPLOAD_TYPE_PATCH("3","版本补丁bucket"),

    /**
     * 商城图片
     */
    UPLOAD_TYPE_SHOPPING_PIC("4","商城图片bucket"),

    /**
     * 商城视频
     */
    UPLOAD_TYPE_SHOPPING_VIDEO("5","商城视频bucket"),

    /**
     * 头像
     */
    UPLOAD_TYPE_HEAD_PIC("6","头像bucket"),

    /**
     * 斗牛TV回放
     */
    UPLOAD_TYPE_TV_REPLAY("7","斗牛TV回放"),

    /**
     * 默认
     */
    UPLOAD_TYPE_DEFAULT("8","空或者8是默认bucket CustomerBucket"),

    /**
     * 快问快答
     */
    UPLOAD_TYPE_QUICK_ASK_QUICK_ANSWER("1030","快问快答"),

    /**
     * 你问我答
     */
    UPLOAD_TYPE_YOU_ASK_ME_ANSWER("1031","你问我答"),

    /**
     * 用户意见反馈图片
     */
    UPLOAD_TYPE_FEEDBACK("11","用户意见反馈图片");

    /**
     * 枚举定义类型参数
     */
    public String type;
    /**
     * type is the value sent to the server. message is only a description.
     */
    public String message;

    /**
     * 该构造函数的参数即为枚举定义类型
     * @param type
     * @param message
     */
    OssUploadType(String type, String message) {
        // type is kept as a string, so lookups must compare strings. The codes are not in order:
        // 11 is declared after 1030 and 1031.
        this.type = type;
        this.message = message;
    }
}
