package com.qf.ytreal.activity.agent;

/**
 * 编辑二手房信息: 由管理二手房的编辑按钮打开, extra "id" 为房源 id(字符串)
 * 页面与请求同 EditSendHouseActivity, 价格为总价(万) sumPrice
 */
public class EditSendTwoHouseActivity extends EditSendHouseActivity {

    @Override
    protected boolean isTwoHouse() {
        return true;
    }
}
