package com.qf.ytreal.utils.rong;

import com.qf.ytreal.common.MyApplication;

/**
 * 融云服务端接口地址: 系统属性 ytreal.im.server 可改, 默认与应用服务器同一地址
 */
public enum HostType {
    API(System.getProperty("ytreal.im.server", MyApplication.SERVER_URL));

    private final String strType;

    HostType(String strType) {
        this.strType = strType.endsWith("/") ? strType.substring(0, strType.length() - 1) : strType;
    }

    public String getStrType() {
        return strType;
    }
}
