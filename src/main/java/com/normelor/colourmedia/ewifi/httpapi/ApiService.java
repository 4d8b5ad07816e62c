/*
 * Thin facade that passes version and list requests unchanged to the ApiClient it receives when it
 * is built.
 */
package com.normelor.colourmedia.ewifi.httpapi;

import java.util.List;

public class ApiService {

    private ApiClient client;

    public ApiService(final ApiClient client) {
        this.client = client;
    }

    public Version getVersion() {
        return client.fetchVersion();
    }

    public List fetchList(String url) {
        return client.fetchList(url);
    }
}
