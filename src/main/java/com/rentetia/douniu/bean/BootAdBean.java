/*
 * Describes the startup advertisement: whether it shows, its picture and name, whether it is a
 * GIF, and where a tap jumps.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class BootAdBean extends BaseInfoOfResult {
    public String errorMessage;
    public String type;
    public String isShow;
    public String picture;
    public String jumpTarget;
    public String jumpId;
    public String jumpType;
    public String isJump;
    public String pictureName;
    public boolean success;
    public String isGif;

}
