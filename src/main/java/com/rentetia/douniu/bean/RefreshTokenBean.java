/*
 * Result extending BaseInfoOfResult that carries a new token alongside a refresh token.
 */
package com.rentetia.douniu.bean;

import com.rentetia.bean.base.BaseInfoOfResult;

public class RefreshTokenBean extends BaseInfoOfResult {

    public String token;
    public String refreshToken;
}
