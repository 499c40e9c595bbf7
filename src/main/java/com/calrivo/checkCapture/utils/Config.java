/*
 * Loads key/value settings from the mobilecapture.properties asset and serves them by key through
 * one lazily created shared instance. PropertyNames lists the keys that other code looks up.
 */
package com.calrivo.checkCapture.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Config {

	private static Config config = null;

	public static class PropertyNames {
		public static final String IVS_SERVER = "ivs.server";
		public static final String IVS_SERVER_SCHEME = "ivs.server.scheme";
		public static final String APPLICATION_ID = "application_id";
		public static final String INST_ID = "inst_id"; 
		public static final String PROFILE_ID = "profile_id"; 
	}

	Properties properties = new Properties();

	private Config(Context applicationContext) {

		Resources resources = applicationContext.getResources();

		AssetManager assetManager = resources.getAssets();

		// If the asset is missing or unreadable, the error is only logged and the properties stay
		// empty, so get returns null for every key.
		try (InputStream inputStream = assetManager.open("mobilecapture.properties")) {
			properties.load(inputStream);
		} catch (IOException e) {
			Log.v("Config", "Failed to open property file");
			e.printStackTrace();
		}

	}

	public static Config getConfig(Context applicationContext) {
		// Only the first call's Context is used; later calls return the same instance and ignore
		// their argument.
		if (config == null) {
			config = new Config(applicationContext);
		}
		return config;
	}

	public String get(String key) {

		// Returns null for a key the file does not define.
		return properties.getProperty(key);

	}

}
