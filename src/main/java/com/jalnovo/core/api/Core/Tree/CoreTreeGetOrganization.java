/*
 * Carries a call that looks up organization records by orgCode together with nNodeType and
 * nOperation values, and decodes the reply into organization entries. Each entry lists device and
 * channel references as id and sort pairs beside its own orgAttr block, and total is read as a
 * separate count.
 */
package com.jalnovo.core.api.Core.Tree;

import com.jalnovo.core.base.PSDKRequest;
import com.jalnovo.core.base.PSDKResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CoreTreeGetOrganization extends PSDKRequest {


    /**
     * nNodeType and nOperation are ints, so Gson always writes them, as 0 when unset, while an
     * unset orgCode is left out.
     */
    public static class RequestData{
        public String orgCode;
        public int nNodeType;
        public int nOperation;
    }
    //repsonse
    public static class ResponseData{

        public static class OrgInfoElement {

            public static class DeviceListElement {
                public String id;
                public int sort;
            }
            public List<DeviceListElement> deviceList = new ArrayList<>();

            public static class OrgAttr {

                public int orgType;
                public int sort;
                public String parentOrgCode;
                public String orgName;
                public String orgSN;
                public String memo;
            }
            public OrgAttr orgAttr = new OrgAttr();

            public String orgCode;

            public static class ChannelListElement {

                public String id;
                public int sort;
            }
            public List<ChannelListElement> channelList = new ArrayList<>();
        }
        public List<OrgInfoElement> orgInfo = new ArrayList<>();

        public int total;
    }

    public RequestData data = new RequestData();

    @Override
    public String toJson(){
        Gson gson = new Gson();
        return toJson(gson.toJson(data));
    }

    @Override
    public void parseFromJson(JSONObject json){
        Gson gson = new Gson();
        try {
            // Receives only the inner object that PSDKRequest.parseFromJson(String) takes from
            // under the "data" key.
            data = gson.fromJson(json.toString(),RequestData.class);
        }catch (JsonParseException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public PSDKResponse createResponse(){
        return new Response();
    }

    public static class Response extends PSDKResponse{
        public ResponseData data;

        @Override
        public String toJson(){
            Gson gson = new Gson();
            return toJson(gson.toJson(data));
        }

        @Override
        public void parseFromJson(JSONObject json){
            Gson gson = new Gson();
            try {
                // If the reply does not fit ResponseData, for example a string where total expects
                // a number, Gson throws JsonSyntaxException, a JsonParseException subclass, so
                // data keeps its earlier value, which is null for a new Response.
                data = gson.fromJson(json.toString(),ResponseData.class);
            }catch (JsonParseException exception){
                exception.printStackTrace();
            }
        }
    }
}
