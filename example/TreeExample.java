/*
 * Fills a request with the organization code, prints its serialized body, then reads the saved
 * reply as UTF-8 and parses it into the matching response type. A data object that is still null
 * after parsing is reported with the raw text and exit status 1; a wrong argument count exits with
 * status 2.
 */
import com.jalnovo.core.api.Core.Tree.CoreTreeGetOrganization;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Builds an organization tree request for ORG_CODE and prints its body, then parses the reply
 * body saved in REPLY_FILE and prints its organizations.
 */
public class TreeExample {

    public static void main(String[] args) throws Exception {
        if(args.length != 2){
            System.err.println("usage: TreeExample ORG_CODE REPLY_FILE");
            System.exit(2);
        }
        CoreTreeGetOrganization request = new CoreTreeGetOrganization();
        request.data.orgCode = args[0];
        System.out.println("request: " + request.toJson());

        String reply = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        // createResponse returns the base type, so the cast is needed to reach the typed data
        // field.
        CoreTreeGetOrganization.Response response =
                (CoreTreeGetOrganization.Response) request.createResponse();
        response.parseFromJson(reply);
        if(response.data == null){
            System.err.println("reply could not be read: " + response.getContent());
            System.exit(1);
        }
        for (CoreTreeGetOrganization.ResponseData.OrgInfoElement org : response.data.orgInfo){
            System.out.println(org.orgCode + "\t" + org.orgAttr.orgName + "\tparent: " + org.orgAttr.parentOrgCode);
        }
        System.out.println("total: " + response.data.total);
    }
}
