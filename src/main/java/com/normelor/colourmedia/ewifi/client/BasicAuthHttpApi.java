/*
 * Adds preemptive basic authentication on top of AbstractHttpApi by registering an interceptor on
 * the given client. Both execute methods delegate straight to the shared status handling.
 */
package com.normelor.colourmedia.ewifi.client;

import com.normelor.colourmedia.ewifi.httpapi.DataModel;
import com.normelor.colourmedia.ewifi.parser.ResponseParser;

import java.util.List;

import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

public class BasicAuthHttpApi extends AbstractHttpApi
{
  /**
   * Field initialisers run before the constructor body, so the interceptor already exists when it
   * is registered below.
   */
  private HttpRequestInterceptor authInterceptor = new BasicAuthInterceptor(this);

  public BasicAuthHttpApi(DefaultHttpClient paramHttpClient, String paramString)
  {
    super(paramHttpClient, paramString);
    // Index 0 puts it first in the client's interceptor chain. The client may be shared, and each
    // new instance adds one more interceptor to it.
    paramHttpClient.addRequestInterceptor(this.authInterceptor, 0);
  }

  @Override
  public DataModel executeAndParse(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser)
  {
    return executeAndParse2(paramHttpRequestBase, paramResponseParser);
  }

  @Override
  public List executeForList(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser)
  {
    return executeForList2(paramHttpRequestBase, paramResponseParser);
  }
}
