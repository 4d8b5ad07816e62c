/*
 * Contract for turning one JSON object from a response body into a DataModel.
 */
package com.normelor.colourmedia.ewifi.parser;

import com.normelor.colourmedia.ewifi.httpapi.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface ResponseParser
{
  public abstract DataModel parse(JSONObject json)
    throws JSONException;
}
