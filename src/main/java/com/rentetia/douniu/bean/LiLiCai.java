/*
 * Data holder that pairs string fields such as url, token and phone with a BaseResult status
 * object.
 */
package com.rentetia.douniu.bean;

import com.rentetia.douniu.base.BaseResult;

public class LiLiCai {
    public String url;
    public String token;
    public String redirect_url;
    public String phone;
    public String content;
    public BaseResult result;
}
