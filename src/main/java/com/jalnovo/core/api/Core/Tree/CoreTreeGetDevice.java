/*
 * Defines the request and response payloads for a call that asks for device records by
 * organization code and device list, and converts them to and from JSON with Gson. A caller fills
 * data and calls toJson to get a body wrapped under a "data" key by PSDKRequest. It then uses
 * createResponse for a Response whose parseFromJson fills ResponseData from the inner "data"
 * object.
 */
package com.jalnovo.core.api.Core.Tree;

import com.jalnovo.core.base.PSDKRequest;
import com.jalnovo.core.base.PSDKResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CoreTreeGetDevice extends PSDKRequest {


    /**
     * Gson writes both fields by name; a null orgCode is left out under Gson's default settings,
     * while devices starts empty and so is written as [] unless it is replaced.
     */
    public static class RequestData{
        public String orgCode;
        public List<String> devices = new ArrayList<>();
    }
    //repsonse
    public static class ResponseData{

        /**
         * One returned entry: szID next to a nested deviceAttr block whose field names must match
         * the incoming JSON keys exactly, since Gson maps by field name and ignores keys it cannot
         * match.
         */
        public static class DeviceListElement {
            public static class DeviceAttr {
                public static class M_sortMapElement {
                    public String coding;
                    public int sort;
                }
                public String dev_Location;
                public int nProxyPort;
                public String dev_Maintainer;
                public String szManfac;
                public String szFirstTel;
                public String szIP;

                public String dev_comCode;
                public String szSN;
                public int m_nStatus;
                public int nType;
                public String szUser;
                public String szName;

                public String szRegID;
                public String szShopName;
                public String szModel;
                public String szAddress;
                public String szCN;

                public String szDevIP;
                public String dev_LocalPolice;
                public List<M_sortMapElement> m_sortMap = new ArrayList<>();
                public String dev_baudRate;
                public String szCallNum;

                public String szFirstOwner;
                public String dev_MaintainerPh;
                public String szDevVersion;
                public String szDevModel;
                public String szPassword;

                public String szExpiredDate;
                public String szFirstPhone;
                public String szVideoType;
                public String szOwnerGroup;
                public String szFirstPosition;

                public int nServiceType;
                public int nDevPort;
                public String szLoginTypeEx;
                public String szLoginType;
                public String rightsCode;

                public String desc;
                public int nUnitNum;
                public int nPort;
            }
            public DeviceAttr deviceAttr = new DeviceAttr();

            public String szID;
        }
        /**
         * Starts empty, so when the JSON has no deviceList key the object Gson builds through the
         * no-argument constructor keeps an empty list instead of null.
         */
        public List<DeviceListElement> deviceList = new ArrayList<>();

        public int total;
    }

    public RequestData data = new RequestData();

    @Override
    public String toJson(){
        Gson gson = new Gson();
        // For orgCode "A1" and devices ["d1"], this gives text such as
        // {"data":{"orgCode":"A1","devices":["d1"]}}, which is also stored as the request content.
        return toJson(gson.toJson(data));
    }

    @Override
    public void parseFromJson(JSONObject json){
        Gson gson = new Gson();
        try {
            // Replaces data as a whole; on a JsonParseException the stack trace is printed and the
            // previous data object stays in place.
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
                data = gson.fromJson(json.toString(),ResponseData.class);
            }catch (JsonParseException exception){
                exception.printStackTrace();
            }
        }
    }
}
