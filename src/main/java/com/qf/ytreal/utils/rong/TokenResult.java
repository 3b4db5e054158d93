package com.qf.ytreal.utils.rong;

/**
 * 融云 /user/getToken.json 的返回
 */
public class TokenResult {
    private int code;
    private String userId;
    private String token;
}
