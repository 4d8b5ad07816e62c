/*
 * Contract for the client layer: build a GET request from a URL and query pairs, then execute a
 * request and parse the response into one DataModel or a List using a ResponseParser.
 */
package com.normelor.colourmedia.ewifi.client;

import com.normelor.colourmedia.ewifi.httpapi.DataModel;
import com.normelor.colourmedia.ewifi.parser.ResponseParser;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public abstract interface HttpApi
{
  public abstract DataModel executeAndParse(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser);

  public abstract List executeForList(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser);

  public abstract HttpGet buildGetRequest(String paramString, NameValuePair... paramArrayNameValuePair);
}
