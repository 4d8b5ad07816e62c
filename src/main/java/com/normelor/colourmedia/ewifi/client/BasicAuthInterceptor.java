/*
 * Runs before each request on the client and sets up basic authentication without waiting for a
 * 401 challenge. It reads the target auth state, the credentials provider and the target host from
 * the execution context. If credentials exist for that host and port, it sets BasicScheme with
 * them so the first request already carries them.
 */
package com.normelor.colourmedia.ewifi.client;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.AuthState;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.protocol.HttpContext;

class BasicAuthInterceptor
  implements HttpRequestInterceptor
{
  final BasicAuthHttpApi owner;

  BasicAuthInterceptor(BasicAuthHttpApi paramBasicAuthHttpApi)
  {
    this.owner = paramBasicAuthHttpApi;
  }

  public void process(HttpRequest paramHttpRequest, HttpContext paramHttpContext)
  {
    AuthState localAuthState = (AuthState)paramHttpContext.getAttribute("http.auth.target-scope");
    CredentialsProvider localCredentialsProvider = (CredentialsProvider)paramHttpContext.getAttribute("http.auth.credentials-provider");
    HttpHost localHttpHost = (HttpHost)paramHttpContext.getAttribute("http.target_host");
    // Only acts when no scheme has been chosen yet, so an existing scheme is left alone. If the
    // provider has nothing for this host and port, the request goes out unauthenticated.
    if (localAuthState.getAuthScheme() == null)
    {
      Credentials localCredentials = localCredentialsProvider.getCredentials(new AuthScope(localHttpHost.getHostName(), localHttpHost.getPort()));
      if (localCredentials != null)
      {
        localAuthState.setAuthScheme(new BasicScheme());
        localAuthState.setCredentials(localCredentials);
      }
    }
  }
}
