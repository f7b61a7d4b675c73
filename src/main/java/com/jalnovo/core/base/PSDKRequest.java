/*
 * Base for request types: keeps the last JSON body text in mContent and wraps or unwraps subclass
 * payloads under a top-level "data" key, leaving typed conversion to the abstract toJson() and
 * parseFromJson(JSONObject).
 */
package com.jalnovo.core.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PSDKRequest {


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
            // Parsing the subclass output throws JSONException when it is not an object, for
            // example "null"; an empty string is then returned and mContent is left unchanged.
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

    public abstract PSDKResponse createResponse();

}
