/*
 * A NoHttp request that turns the response body into a fastjson JSONObject.
 */
package com.brivelin.mjmk.ui.nohttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.nio.charset.StandardCharsets;

public class FastJsonRequest extends Request<JSONObject> {

    public FastJsonRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    protected JSONObject parseResponse(byte[] body) {
        // The charset is fixed to UTF-8 whatever the response headers say, and fastjson parse
        // errors are not caught here, so they leave parseResponse.
        return JSON.parseObject(new String(body, StandardCharsets.UTF_8));
    }
}
