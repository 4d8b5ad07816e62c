/*
 * Reads the label, icon and package name out of an APK file that is not installed. getApkInfo asks
 * PackageManager for the archive's ApplicationInfo. getApkResources builds a separate Resources
 * over the archive by creating an AssetManager through reflection and adding the file path to it.
 * The label and icon lookups resolve ApplicationInfo's resource ids against those archive
 * resources, not the app's own. Every failure is printed and becomes a null result.
 */
package com.normelor.colourmedia.ewifi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 解析apk文件的图标 应用名 包名等信息
 * 
 */
public class ApkParser {

	public static Resources getApkResources(Context context, String path) 
	{
		Resources resources = null;
		try 
		{
			// The AssetManager constructor and addAssetPath are reached by reflection; the new
			// Resources reuses the device's display metrics and configuration.
			Class<?> assetManagerClazz = Class.forName("android.content.res.AssetManager");
			Object assetManagerInstance = assetManagerClazz.newInstance();
			Method addAssetPath = assetManagerClazz.getDeclaredMethod("addAssetPath", String.class);
			addAssetPath.invoke(assetManagerInstance, path);

			Resources res = context.getResources();
			Constructor<Resources> resourcesConstructor = Resources.class.getConstructor(assetManagerInstance.getClass(),
							res.getDisplayMetrics().getClass(),
							res.getConfiguration().getClass());
			resources = resourcesConstructor.newInstance(assetManagerInstance,res.getDisplayMetrics(),res.getConfiguration());
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		return resources;
	}

	public static ApplicationInfo getApkInfo(Context context, String path) 
	{
		ApplicationInfo result = null;
		try 
		{
			// Flags 0 ask only for basic info; when the file cannot be parsed the archive info is
			// null, and the exception from reading it is caught below.
			result = context.getPackageManager().getPackageArchiveInfo(path, 0).applicationInfo;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		return result;
	}
 
	public static String getApkLabel(Context context, String path)
	{
		String label = null;
		ApplicationInfo info = getApkInfo(context, path);
		Resources res = getApkResources(context, path);
		// A labelRes of 0 means there is no resource id, so null is returned instead of a label.
		if ((info != null) && (info.labelRes != 0)) 
		{
		      label = res.getString(info.labelRes);
		}
		
		return label;
	}
	
	public static Drawable getApkIcon(Context context, String path)
	{
		Drawable icon = null;
		ApplicationInfo info = getApkInfo(context, path);
		Resources res = getApkResources(context, path);
		if ((info != null) && (info.icon != 0)) 
		{
			icon = res.getDrawable(info.icon);
		}
		return icon;
	}
	
	public static String getApkPackageName(Context context, String path)
	{
		String pkgName = null;
		
		ApplicationInfo info = getApkInfo(context, path);
		
		if ((info != null) ) 
		{
			pkgName = info.packageName;
		}
		return pkgName;
	}
}
