/*
 * Does the same for replies as PSDKRequest does for requests: it stores the raw text, nests or
 * extracts the payload under "data", and leaves typed decoding to subclasses.
 */
package com.jalnovo.core.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PSDKResponse {

    private String mContent;

    public void setContent(String content){
        mContent = content;
    }

    public String getContent(){
        return mContent;
    }

    public String toJson(String strJsonData){
        JSONObject body = new JSONObject();
        try {
            body.put("data",new JSONObject(strJsonData));
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        setContent(body.toString());
        return getContent();
    }

    public abstract String toJson();

    public void parseFromJson(String strJson){
        // The content is stored before parsing, so it holds the raw text even when that text is
        // not valid JSON or has no "data" object; org.json's getJSONObject throws for such a key,
        // and the exception is caught below.
        setContent(strJson);
        try {
            JSONObject body = new JSONObject(getContent());
            JSONObject data = body.getJSONObject("data");
            if(data != null){
                parseFromJson(data);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public abstract void parseFromJson(JSONObject json);
}
