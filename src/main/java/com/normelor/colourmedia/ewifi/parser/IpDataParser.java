package com.normelor.colourmedia.ewifi.parser;

import com.normelor.colourmedia.ewifi.httpapi.IpDataBean;
import com.normelor.colourmedia.ewifi.httpapi.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class IpDataParser extends AbstractResponseParser
{
  /**
   * Both keys are optional. A key that is absent leaves that bean field at its default, and parse
   * just delegates here.
   */
  public IpDataBean parseIpData(JSONObject paramJSONObject)
    throws JSONException
  {
    IpDataBean localIpDataBean = new IpDataBean();
    if (paramJSONObject.has("ip"))
      localIpDataBean.setIps(paramJSONObject.getString("ip"));
    if (paramJSONObject.has("bssid"))
      localIpDataBean.setMacIp(paramJSONObject.getString("bssid"));
    return localIpDataBean;
  }

  @Override
  public DataModel parse(JSONObject paramJSONObject)
    throws JSONException
  {
    return parseIpData(paramJSONObject);
  }
}
