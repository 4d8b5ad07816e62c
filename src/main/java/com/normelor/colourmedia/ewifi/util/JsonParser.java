/*
 * Turns server JSON text into DataModel objects through a ResponseParser that the caller supplies.
 * parseResponse handles a single object and rewraps JSONException as ApiException, while parseList
 * accepts a bare array and lets JSONException pass through.
 */
package com.normelor.colourmedia.ewifi.util;

import android.util.Log;

import com.normelor.colourmedia.ewifi.httpapi.DataModel;
import com.normelor.colourmedia.ewifi.httpapi.exception.ApiException;
import com.normelor.colourmedia.ewifi.parser.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析逻辑
 * 
 */
public class JsonParser
{
	public static DataModel parseResponse(ResponseParser parser, String jsonData) throws ApiException
	{
		try 
		{
			JSONObject result = new JSONObject(jsonData);
			return parser.parse(result);
		} 
		catch (JSONException e) 
		{
			throw new ApiException("Error parsing JSON response: " + e.getMessage());
		}
	}
	
	
	/**
	 * 将JSON数组解析为对象列表
	 * @param parser
	 * @param jsonData
	 * @return 
	 * @throws JSONException
	 */
	public static List parseList(ResponseParser parser, String jsonData) throws JSONException
    {
        // A bare array is wrapped as the value of an "objects" key so that JSONObject can parse
        // it; e.g. [{...},{...}] becomes { "objects":[{...},{...}]}.
        String jsonsData = "{ " + "\"objects\":" + jsonData + "}";
        Log.e("33333", jsonsData);
        List dmList = new ArrayList();
        JSONObject result = new JSONObject(jsonsData);
        Log.i("33333", result.toString());
        JSONArray arr = result.getJSONArray("objects");
        Log.d("33333", arr.toString());
        for (int i = 0; i < arr.length(); i++)
        {
            JSONObject item = arr.getJSONObject(i);
            Log.e("33333", item.toString());
            // The parser runs twice per item: once for this log line and once for the stored
            // result.
            Log.w("33333", parser.parse(item).toString());
            dmList.add(parser.parse(item));
        }
        
        return dmList;
    }
}
