/*
 * Builds HTTP GET requests by joining a relative path onto the server URL held by the
 * AppUnifiedManager singleton, runs them through one BasicAuthHttpApi, and parses each response.
 * Version lookups use VersionParser and list lookups use IpDataParser. Every request shares the
 * single DefaultHttpClient created with the instance.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import com.normelor.colourmedia.ewifi.activity.AppUnifiedManager;
import com.normelor.colourmedia.ewifi.client.AbstractHttpApi;
import com.normelor.colourmedia.ewifi.client.BasicAuthHttpApi;
import com.normelor.colourmedia.ewifi.client.HttpApi;
import com.normelor.colourmedia.ewifi.parser.IpDataParser;
import com.normelor.colourmedia.ewifi.parser.VersionParser;

import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ApiClient {
    /**
     * Created once for each ApiClient and wrapped by the requester, so all calls from this
     * instance share one client.
     */
    private final DefaultHttpClient httpClient = AbstractHttpApi.createHttpClient();
    private HttpApi requester;

    public ApiClient(String host) {
        // The host goes only to BasicAuthHttpApi, while request URLs get their prefix from
        // AppUnifiedManager.
        requester = new BasicAuthHttpApi(httpClient, host);
    }

    // Prefixes the relative path with the configured server URL
    private String buildUrl(String relativePath) {
        return new StringBuilder().append(AppUnifiedManager.getInstance().getServerUrl()).append(relativePath).toString();
    }

    Version fetchVersion() {
        // The parts are joined with no separator, so the server URL must end with a slash for this
        // path to resolve.
        HttpGet get = requester.buildGetRequest(buildUrl("recommend/version.json"));
        // The parser result is cast to Version, so a parser that returns another type throws
        // ClassCastException here.
        return (Version) requester.executeAndParse(get, new VersionParser());
    }

    List fetchList(String url) {
        HttpGet get = requester.buildGetRequest(buildUrl(url));
        return requester.executeForList(get, new IpDataParser());
    }
}
