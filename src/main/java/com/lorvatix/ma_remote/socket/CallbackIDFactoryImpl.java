/*
 * Derives a reply's callback ID from its JSON "cmd" field, so replies can be matched to requests
 * sent with that command.
 */
package com.lorvatix.ma_remote.socket;

import com.easysocket.config.CallbackIDFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackIDFactoryImpl extends CallbackIDFactory {
    @Override
    public String getCallbackID(String data) {
        try {
            // Text without "cmd" yields null without parsing; text that mentions "cmd" but is not
            // valid JSON or lacks the key yields null through the catch.
            if (data.contains("cmd")) {
                JSONObject jsonObject = new JSONObject(data);
                return jsonObject.getString("cmd");
            }
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
