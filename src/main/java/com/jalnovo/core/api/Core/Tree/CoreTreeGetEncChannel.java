/*
 * Describes the payloads of a call that requests encoder channel records for an organization code
 * and a device list, and converts them with Gson. Each returned channel groups its values into
 * four nested blocks (remote, encoder, base and bay attributes) beside sChnlID. The Response
 * decodes the whole list plus a total count from the inner "data" object.
 */
package com.jalnovo.core.api.Core.Tree;

import com.jalnovo.core.base.PSDKRequest;
import com.jalnovo.core.base.PSDKResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CoreTreeGetEncChannel extends PSDKRequest {


    public static class RequestData{
        public String orgCode;
        public List<String> devices = new ArrayList<>();
    }
    //repsonse
    public static class ResponseData{

        public static class ChannelListElement {

            /**
             * These field names are the JSON keys; renaming one breaks the mapping without any
             * error, because Gson then skips the key and the field keeps its default of null or 0.
             */
            public static class RemoteAttr {

                public String szPassword;
                public String szIP;
                public int emProtocol;
                public int nAudioChannel;
                public int nDefinition;
                public String szUser;
                public String szName;
                public int nVideoChannel;
                public int nChnlNum;
                public int nPort;
            }
            /**
             * Each nested block is created up front, so a channel whose JSON lacks that block
             * still has a non-null object with null strings and zero numbers.
             */
            public RemoteAttr remoteAttr = new RemoteAttr();

            public static class EncAttr {

                public String m_strNvrIp;
                public int m_subMulticastPort;
                public int m_nCameraType;
                public String m_nCapability;
                public String m_strLongitude;

                public String m_strCtrlId;
                public int m_nHasPickup;
                public String m_subMulticastIp;
                public int m_nMulticastPort;
                public String m_strViewDomain;

                public String m_strChannelRemoteType;
                public String m_cameraFunction;
                public String m_strMulticastIp;
                public String m_strLatitude;
            }
            public EncAttr encAttr = new EncAttr();
            public static class BaseAttr {
                public static class M_sortMapElement {
                    public String coding;
                    public int sort;
                }
                public String m_strChnlName;
                public int m_nChnlNum;
                public List<M_sortMapElement> m_sortMap = new ArrayList<>();
                public int m_nChnlType;

                public int m_nUnitNo;
                public String m_strChnlDesc;
                public int enumUnitType;
                public String m_strExtension;
                public String m_strExpiredDate;


                public int m_nStatus;
                public String rightsCode;
                public String m_strChnlSN;
                public String m_strDevID;
                public String m_strCode;
            }
            public BaseAttr baseAttr = new BaseAttr();

            public static class BayAttr {

                public List<String> m_vecLinkChl = new ArrayList<>();
                public String m_strDirect;
                public String m_strRecLocation;
            }
            public BayAttr bayAttr = new BayAttr();


            public String sChnlID;
        }
        /**
         * total is read as a separate number, and nothing here checks it against
         * channelList.size().
         */
        public List<ChannelListElement> channelList = new ArrayList<>();

        public int total;
    }

    public RequestData data = new RequestData();

    @Override
    public String toJson(){
        Gson gson = new Gson();
        // Gson first renders data as a JSON string; the base toJson(String) parses it again into a
        // JSONObject only to nest it under "data".
        return toJson(gson.toJson(data));
    }

    @Override
    public void parseFromJson(JSONObject json){
        Gson gson = new Gson();
        try {
            data = gson.fromJson(json.toString(),RequestData.class);
        }catch (JsonParseException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public PSDKResponse createResponse(){
        // Each call returns a new Response with null data, which stays null until its
        // parseFromJson succeeds.
        return new Response();
    }

    public static class Response extends PSDKResponse{
        public ResponseData data;

        @Override
        public String toJson(){
            Gson gson = new Gson();
            // Before any successful parse data is null, which Gson writes as the text null; the
            // base method cannot build a JSONObject from that, so it returns an empty string
            // without setting the content.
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
