/*
 * Builds a Version from a JSON object by copying each key that is present into a Version setter.
 * Absent keys leave that field at its default, so a partial object still parses.
 */
package com.normelor.colourmedia.ewifi.parser;

import com.normelor.colourmedia.ewifi.httpapi.Version;
import com.normelor.colourmedia.ewifi.httpapi.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser extends AbstractResponseParser {
	public Version parseVersion(JSONObject json) throws JSONException {
		Version version = new Version();
		
		if(json.has("appurl")){
			version.setNotes(json.getString("appurl"));
		}
		if(json.has("apkname")){
			version.setMd5(json.getString("apkname"));
		}
		
		if(json.has("verName")){
			version.setFileSize(json.getString("verName"));
		}
		if(json.has("verCode")){
			// getInt throws JSONException when the value cannot be read as a number. That
			// exception propagates from parse unchanged.
			version.setMajor(json.getInt("verCode"));
		}
		
		if(json.has("AndroidAPKUrl")){
			version.setUrl(json.getString("AndroidAPKUrl"));
		}
		if(json.has("AndroidVersion")){
			version.setMinor(json.getInt("AndroidVersion"));
		}
		
		if(json.has("ipDataVersion")){
			version.setBuild(json.getInt("ipDataVersion"));
		}
		
		if(json.has("ipDataUrl")){
			version.setName(json.getString("ipDataUrl"));
		}
		
		return version;
	}

	@Override
	public DataModel parse(JSONObject json) throws JSONException {
		return parseVersion(json);
	}
}
