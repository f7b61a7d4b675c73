/*
 * Checks envelope behaviour shared by requests and replies. It covers what toJson writes before
 * any parse and how parseFromJson handles bodies it cannot use. The cases shown record the raw
 * text as content while keeping the earlier data object. That happens when the "data" key is
 * missing or a field has the wrong type.
 */
package com.jalnovo.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jalnovo.core.api.Core.Tree.CoreTreeGetOrganization;
import org.junit.Test;

public class PSDKEnvelopeTest {

    @Test
    public void unparsedResponseWritesNothingAndKeepsContent(){
        CoreTreeGetOrganization.Response response = new CoreTreeGetOrganization.Response();
        response.setContent("earlier");
        // A response that was never parsed serializes to an empty string, and that result does not
        // overwrite the content set just before.
        assertEquals("", response.toJson());
        assertEquals("earlier", response.getContent());
    }

    @Test
    public void badRepliesKeepPreviousDataAndRawText(){
        CoreTreeGetOrganization.Response response = new CoreTreeGetOrganization.Response();
        response.parseFromJson("{\"data\":{\"total\":1}}");
        CoreTreeGetOrganization.ResponseData previous = response.data;
        assertNotNull(previous);

        response.parseFromJson("{\"error\":\"denied\"}");
        assertEquals("{\"error\":\"denied\"}", response.getContent());
        assertSame(previous, response.data);

        // A non-numeric total makes the parse fail as a whole, so the earlier object and its total
        // of 1 stay in place with no partial update.
        response.parseFromJson("{\"data\":{\"total\":\"abc\"}}");
        assertSame(previous, response.data);
        assertEquals(1, response.data.total);
    }

    @Test
    public void requestBodyWithoutDataKeepsRawTextAndData(){
        CoreTreeGetOrganization request = new CoreTreeGetOrganization();
        CoreTreeGetOrganization.RequestData previous = request.data;
        // The fields sit at the top level instead of under "data", so only the content changes.
        request.parseFromJson("{\"orgCode\":\"001\"}");
        assertEquals("{\"orgCode\":\"001\"}", request.getContent());
        assertSame(previous, request.data);
    }
}
