/*
 * Round-trip tests for the three tree calls. Each request is serialized and its data object
 * inspected, then a body is parsed back into the same request. Each reply object comes from its
 * request's createResponse. It is filled from nested JSON, checked field by field, and serialized
 * again to confirm the parsed values are written out. Bodies are written with single quotes and
 * converted by json before use.
 */
package com.jalnovo.core.api.Core.Tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;

public class CoreTreeTest {

    /** Test bodies are written with ' for readability; the wire uses ". */
    static String json(String text){
        return text.replace('\'', '"');
    }

    /**
     * getJSONObject throws when the key is missing, so each body checked here must wrap its fields
     * in a "data" object.
     */
    static JSONObject sentData(String body){
        return new JSONObject(body).getJSONObject("data");
    }

    @Test
    public void organizationRequestSendsDefaultsAndReadsBodyBack(){
        CoreTreeGetOrganization request = new CoreTreeGetOrganization();
        String body = request.toJson();
        // Expects toJson also to store the body it returns as the request's content.
        assertEquals(body, request.getContent());
        JSONObject data = sentData(body);
        // An unset string field is left out of the body, while unset int fields are written as 0.
        assertFalse(data.has("orgCode"));
        assertEquals(0, data.getInt("nNodeType"));
        assertEquals(0, data.getInt("nOperation"));

        // Parsing into a request replaces the values of its existing data fields.
        request.parseFromJson(json("{'data':{'orgCode':'001','nNodeType':1,'nOperation':2}}"));
        assertEquals("001", request.data.orgCode);
        assertEquals(1, request.data.nNodeType);
        assertEquals(2, request.data.nOperation);
    }

    @Test
    public void deviceRequestSendsUnsetListAsEmptyAndReadsBodyBack(){
        CoreTreeGetDevice request = new CoreTreeGetDevice();
        JSONObject data = sentData(request.toJson());
        assertFalse(data.has("orgCode"));
        // Unlike orgCode, an unset list is written as an empty array rather than omitted.
        assertEquals(0, data.getJSONArray("devices").length());

        request.parseFromJson(json("{'data':{'orgCode':'001','devices':['d1','d2']}}"));
        assertEquals("001", request.data.orgCode);
        assertEquals("d2", request.data.devices.get(1));
    }

    @Test
    public void encChannelRequestSendsUnsetListAsEmptyAndReadsBodyBack(){
        CoreTreeGetEncChannel request = new CoreTreeGetEncChannel();
        JSONObject data = sentData(request.toJson());
        assertFalse(data.has("orgCode"));
        assertEquals(0, data.getJSONArray("devices").length());

        request.parseFromJson(json("{'data':{'orgCode':'002','devices':['d1']}}"));
        assertEquals("002", request.data.orgCode);
        assertEquals("d1", request.data.devices.get(0));
    }

    @Test
    public void organizationReplyFillsNestedDataAndWritesItBack(){
        CoreTreeGetOrganization.Response response =
                (CoreTreeGetOrganization.Response) new CoreTreeGetOrganization().createResponse();
        // The second organization has no deviceList or channelList, which tests how absent lists
        // are filled.
        response.parseFromJson(json("{'data':{'total':2,'orgInfo':["
                + "{'orgCode':'001','orgAttr':{'orgName':'Root'},"
                + "'deviceList':[{'id':'d1','sort':3}],'channelList':[{'id':'c1','sort':4}]},"
                + "{'orgCode':'001001','orgAttr':{'orgName':'Branch','parentOrgCode':'001'}}]}}"));

        CoreTreeGetOrganization.ResponseData data = response.data;
        assertEquals(2, data.total);
        assertEquals(2, data.orgInfo.size());
        assertEquals("Root", data.orgInfo.get(0).orgAttr.orgName);
        assertEquals("d1", data.orgInfo.get(0).deviceList.get(0).id);
        assertEquals(4, data.orgInfo.get(0).channelList.get(0).sort);
        assertEquals("001", data.orgInfo.get(1).orgAttr.parentOrgCode);
        // A list missing from the reply reads as empty rather than null, so callers can iterate it
        // without a check.
        assertEquals(0, data.orgInfo.get(1).deviceList.size());

        JSONObject written = sentData(response.toJson());
        assertEquals(2, written.getInt("total"));
        assertEquals("Branch", written.getJSONArray("orgInfo").getJSONObject(1)
                .getJSONObject("orgAttr").getString("orgName"));
    }

    @Test
    public void deviceReplyFillsNestedDataAndWritesItBack(){
        CoreTreeGetDevice.Response response =
                (CoreTreeGetDevice.Response) new CoreTreeGetDevice().createResponse();
        // nPort arrives as a JSON number and m_sortMap as an array of objects; the second device
        // carries only a name and location.
        response.parseFromJson(json("{'data':{'total':2,'deviceList':["
                + "{'szID':'dev1','deviceAttr':{'szName':'Gate','szIP':'camera.local','nPort':37777,"
                + "'m_sortMap':[{'coding':'001','sort':5}]}},"
                + "{'szID':'dev2','deviceAttr':{'szName':'Hall','dev_Location':'2F'}}]}}"));

        CoreTreeGetDevice.ResponseData data = response.data;
        assertEquals(2, data.total);
        assertEquals("dev1", data.deviceList.get(0).szID);
        assertEquals("Gate", data.deviceList.get(0).deviceAttr.szName);
        assertEquals(37777, data.deviceList.get(0).deviceAttr.nPort);
        assertEquals(5, data.deviceList.get(0).deviceAttr.m_sortMap.get(0).sort);
        // The second device's other attributes are absent, yet reading dev_Location still works
        // because deviceAttr itself was present.
        assertEquals("2F", data.deviceList.get(1).deviceAttr.dev_Location);

        JSONObject written = sentData(response.toJson());
        assertEquals("001", written.getJSONArray("deviceList").getJSONObject(0)
                .getJSONObject("deviceAttr").getJSONArray("m_sortMap").getJSONObject(0).getString("coding"));
    }

    @Test
    public void encChannelReplyFillsNestedDataAndWritesItBack(){
        CoreTreeGetEncChannel.Response response =
                (CoreTreeGetEncChannel.Response) new CoreTreeGetEncChannel().createResponse();
        // The second channel has no remoteAttr, encAttr or bayAttr, and its m_nStatus is the only
        // numeric base field given.
        response.parseFromJson(json("{'data':{'total':2,'channelList':["
                + "{'sChnlID':'dev1$1$0$0','remoteAttr':{'nChnlNum':1,'szUser':'admin'},"
                + "'encAttr':{'m_nCapability':'3'},"
                + "'baseAttr':{'m_strChnlName':'Door','m_sortMap':[{'coding':'001','sort':7}]},"
                + "'bayAttr':{'m_vecLinkChl':['dev2$1$0$0']}},"
                + "{'sChnlID':'dev1$1$0$1','baseAttr':{'m_strChnlName':'Yard','m_nStatus':1}}]}}"));

        CoreTreeGetEncChannel.ResponseData data = response.data;
        assertEquals(2, data.total);
        assertEquals("admin", data.channelList.get(0).remoteAttr.szUser);
        // m_nCapability arrives as the string '3' and is compared as a string, not converted to a
        // number.
        assertEquals("3", data.channelList.get(0).encAttr.m_nCapability);
        assertEquals(7, data.channelList.get(0).baseAttr.m_sortMap.get(0).sort);
        assertEquals("dev2$1$0$0", data.channelList.get(0).bayAttr.m_vecLinkChl.get(0));
        assertEquals("Yard", data.channelList.get(1).baseAttr.m_strChnlName);
        // bayAttr is absent from the second channel, yet the test reads it, so a missing nested
        // object is expected to be created with an empty list.
        assertEquals(0, data.channelList.get(1).bayAttr.m_vecLinkChl.size());

        JSONObject written = sentData(response.toJson());
        // The written channel ID must match the parsed one exactly, including its $ separators.
        assertEquals("dev1$1$0$1", written.getJSONArray("channelList").getJSONObject(1).getString("sChnlID"));
    }
}
