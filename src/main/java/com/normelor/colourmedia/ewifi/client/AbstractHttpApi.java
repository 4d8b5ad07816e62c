/*
 * Builds GET requests, sends them through a shared Apache DefaultHttpClient and turns each
 * response into a parsed result or an exception. buildGetRequest URL-encodes the non-null query
 * pairs and sets the User-Agent header. executeAndParse2 and executeForList2 both pass the request
 * through executeRequest, then branch on the status code. On 200 they read the body and hand it to
 * JsonParser. On any other code they end in AuthException or ApiException. Checked exceptions
 * leave the methods undeclared through sneakyThrow, so callers see no throws clause.
 */
package com.normelor.colourmedia.ewifi.client;

import android.util.Log;

import com.normelor.colourmedia.ewifi.httpapi.DataModel;
import com.normelor.colourmedia.ewifi.httpapi.exception.ApiException;
import com.normelor.colourmedia.ewifi.httpapi.exception.AuthException;
import com.normelor.colourmedia.ewifi.parser.ResponseParser;
import com.normelor.colourmedia.ewifi.util.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public abstract class AbstractHttpApi
  implements HttpApi
{
  protected static final Logger LOGGER = Logger.getLogger(AbstractHttpApi.class.getCanonicalName());
  /**
   * One client is shared by every request of this instance, and executeRequest prunes its expired
   * connections before each call.
   */
  private final DefaultHttpClient httpClient;
  private final String userAgent;

  /**
   * A null userAgent falls back to a fixed default string, so buildGetRequest always has a header
   * value to send.
   */
  public AbstractHttpApi(DefaultHttpClient httpClient, String userAgent)
  {
    this.httpClient = httpClient;
    if (userAgent != null)
    {
      this.userAgent = userAgent;
      return;
    }
    this.userAgent = "com.trade2cn.android";
  }

  /**
   * Keeps the pairs in their given order and drops any pair whose value is null, so such
   * parameters are left out of the query. For example, (a=1, b=null, c=2) gives [a=1, c=2]. A null
   * element in the array throws NullPointerException.
   */
  private List<NameValuePair> filterNonNullPairs(NameValuePair[] paramArray)
  {
    ArrayList localArrayList = new ArrayList();
    int j=0;
    int i =paramArray.length;
    while (j< i)
    {
      NameValuePair localNameValuePair = paramArray[j];
      j++;
      if (localNameValuePair.getValue() == null)
        continue;
      localArrayList.add(localNameValuePair);
    }
    return localArrayList;
  }

  /**
   * Registers http on port 80 with plain sockets and https on 443 with the default SSL factory.
   * The thread-safe connection manager lets one client serve concurrent requests. Redirects are
   * off, so a 3xx reaches the status checks and ends in ApiException with its code.
   */
  public static final DefaultHttpClient createHttpClient()
  {
    SchemeRegistry localSchemeRegistry = new SchemeRegistry();
    PlainSocketFactory localPlainSocketFactory = PlainSocketFactory.getSocketFactory();
    Scheme localScheme = new Scheme("http", localPlainSocketFactory, 80);
    localSchemeRegistry.register(localScheme);
    localSchemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
    HttpParams localHttpParams = createHttpParams();
    HttpClientParams.setRedirecting(localHttpParams, false);
    return new DefaultHttpClient(new ThreadSafeClientConnManager(localHttpParams, localSchemeRegistry), localHttpParams);
  }

  private static final HttpParams createHttpParams()
  {
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    // With stale checking off, a dead pooled connection shows up only as an IOException when it is
    // used. Connect and read timeouts are each 10000 ms, and the socket buffer is 8192 bytes.
    HttpConnectionParams.setStaleCheckingEnabled(localBasicHttpParams, false);
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 10000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 10000);
    HttpConnectionParams.setSocketBufferSize(localBasicHttpParams, 8192);
    return localBasicHttpParams;
  }

  /**
   * Returns the DataModel built by the given parser from a 200 body. Any other status throws, so a
   * returned value always comes from a successful response.
   */
  public DataModel executeAndParse2(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser)
  {
    try
    {
      Log.i("HttpApiWithBasicAuth", paramHttpRequestBase.getURI().toString());
      HttpResponse localHttpResponse = executeRequest(paramHttpRequestBase);
      int i = localHttpResponse.getStatusLine().getStatusCode();
      Log.i("HttpApiWithBasicAuth", "" + i);
      if (i == 200)
      {
        // The charset here is used when the entity declares none. Reading the entity fully also
        // frees the connection.
        String str = EntityUtils.toString(localHttpResponse.getEntity(), "utf-8");
        Log.i("HttpApiWithBasicAuth", "content:" + str);
        return JsonParser.parseResponse(paramResponseParser, str);
      }
      if (i == 401)
      {
        // Consuming the unread body frees the pooled connection before the exception leaves the
        // method. Without it, that connection would stay held.
        localHttpResponse.getEntity().consumeContent();
        throw new AuthException(localHttpResponse.getStatusLine().toString());
      }
      if (i == 404)
      {
        localHttpResponse.getEntity().consumeContent();
        throw new ApiException(localHttpResponse.getStatusLine().toString());
      }
      if (i == 400)
      {
        // For 400, the body is read as the exception's detail string instead of being discarded.
        throw new ApiException(localHttpResponse.getStatusLine().toString(), EntityUtils.toString(localHttpResponse.getEntity()));
      }
      if (i == 500)
      {
        localHttpResponse.getEntity().consumeContent();
        throw new ApiException("服务器问题，请稍后重试！");
      }
      // Every status not matched above lands here, for example 302 because redirects are disabled,
      // and its code goes into the message.
      localHttpResponse.getEntity().consumeContent();
      throw new ApiException("无法连接到服务器: " + i + ". Try again later.");
    }
    catch (Throwable localThrowable)
    {
      // AuthException and ApiException thrown above are caught here too. They are rethrown
      // unchanged, together with checked ones such as IOException from EntityUtils.
      throw sneakyThrow(localThrowable);
    }
  }

  /**
   * Closes expired pooled connections first, then executes. On IOException the request is aborted
   * so its connection is released, and the exception is rethrown unchecked.
   */
  public HttpResponse executeRequest(HttpRequestBase paramHttpRequestBase)
  {
    try
    {
      this.httpClient.getConnectionManager().closeExpiredConnections();
      HttpResponse localHttpResponse = this.httpClient.execute(paramHttpRequestBase);
      return localHttpResponse;
    }
    catch (IOException localIOException)
    {
      paramHttpRequestBase.abort();
      throw sneakyThrow(localIOException);
    }
  }

  @Override
  public HttpGet buildGetRequest(String paramString, NameValuePair... paramArrayNameValuePair)
  {
    String str = URLEncodedUtils.format(filterNonNullPairs(paramArrayNameValuePair), "UTF-8");
    HttpGet localObject = new HttpGet(paramString +"?"+str);
    localObject.addHeader("User-Agent", this.userAgent);
    return localObject;
  }

  /**
   * Same status handling as executeAndParse2, but a 200 body is parsed as a list through
   * JsonParser.parseList.
   */
  public List executeForList2(HttpRequestBase paramHttpRequestBase, ResponseParser paramResponseParser)
  {
    try
    {
      Log.i("HttpApiWithBasicAuth", paramHttpRequestBase.getURI().toString());
      HttpResponse localHttpResponse = executeRequest(paramHttpRequestBase);
      int i = localHttpResponse.getStatusLine().getStatusCode();
      Log.i("HttpApiWithBasicAuth", "" + i);
      if (i == 200)
      {
        String str = EntityUtils.toString(localHttpResponse.getEntity(), "utf-8");
        Log.i("HttpApiWithBasicAuth", "content:" + str);
        return JsonParser.parseList(paramResponseParser, str);
      }
      if (i == 401)
      {
        localHttpResponse.getEntity().consumeContent();
        throw new AuthException(localHttpResponse.getStatusLine().toString());
      }
      if (i == 404)
      {
        localHttpResponse.getEntity().consumeContent();
        throw new ApiException(localHttpResponse.getStatusLine().toString());
      }
      if (i == 400)
      {
        throw new ApiException(localHttpResponse.getStatusLine().toString(), EntityUtils.toString(localHttpResponse.getEntity()));
      }
      if (i == 500)
      {
        localHttpResponse.getEntity().consumeContent();
        throw new ApiException("服务器问题，请稍后重试！");
      }
      localHttpResponse.getEntity().consumeContent();
      throw new ApiException("无法连接到服务器: " + i + ". Try again later.");
    }
    catch (Throwable localThrowable)
    {
      throw sneakyThrow(localThrowable);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
