/*
 * Takes the JSON the parent builds from the shared form and overwrites only its action key, so
 * every other field and check stays the parent's.
 */
package com.qf.ytreal.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费登记 -卖房登记: 与买房登记同样的表单与校验, 提交到 customer/api/sell
 */
public class FreeSellHouseActivity extends FreeBuyHouseActivity {

    @Override
    public JSONObject getJSONObject() throws JSONException {
        return super.getJSONObject().put("action", "customer/api/sell");
    }
}
