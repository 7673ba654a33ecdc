/*
 * Registers a CrashHandler, built from the application context, as the process-wide default
 * handler for uncaught exceptions when the application starts.
 */
package com.cydelor.minitools.ACR;

import android.app.Application;

import i9.CrashHandler;

public class ErrorHandler extends Application {
	@Override
	public final void onCreate() {
		super.onCreate();

		// Setup handler for uncaught exceptions.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));
	}
}
