package com.calrivo.checkCapture;

import android.app.Application;

import com.calrivo.checkCapture.server.ServerBridge;

public class AgileCaptureApplication extends Application {

	// Every service sends its request through this one bridge.
	public static ServerBridge bridge;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set here because Android creates the Application before any of its services.
		bridge = new ServerBridge(this);
	}
}
