/*
 * Reports that no extended function exists: isFunctionSupported returns false for every type, and
 * callFunction returns null.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Activity;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	/**
	 * Lazy holder singleton, as in the other adapters.
	 */
	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public String callFunction(Activity activity, int functionType) {
		return null;
	}

	@Override
	public boolean isFunctionSupported(int functionType) {
		return false;
	}

}
