/*
 * Result holder adding a token and a refresh token to the base fields.
 */
package com.rentetia.bean.base;

public class RefreshTokenBean extends BaseInfoOfResult{
    public String  token;
    public String refreshToken;
}
