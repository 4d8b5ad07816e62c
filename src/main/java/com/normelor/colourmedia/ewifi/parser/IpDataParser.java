/*
 * Turns a JSON object into an IpDataBean. Only keys that are present are copied, and absent ones
 * leave the bean's fields at their defaults.
 */
package com.normelor.colourmedia.ewifi.parser;

import com.normelor.colourmedia.ewifi.httpapi.IpDataBean;
import com.normelor.colourmedia.ewifi.httpapi.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class IpDataParser extends AbstractResponseParser
{
  public IpDataBean parseIpData(JSONObject json)
    throws JSONException
  {
    IpDataBean ipData = new IpDataBean();
    // has() guards each read, so a missing key is skipped rather than raising JSONException. A
    // present but non-string value is converted by getString.
    if (json.has("ip"))
      ipData.setIps(json.getString("ip"));
    if (json.has("bssid"))
      ipData.setMacIp(json.getString("bssid"));
    return ipData;
  }

  @Override
  public DataModel parse(JSONObject json)
    throws JSONException
  {
    return parseIpData(json);
  }
}
