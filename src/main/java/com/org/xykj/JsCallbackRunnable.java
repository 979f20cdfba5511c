/*
 * Runs on the GL thread and calls window.HPlatform.OCCallBack(key, data) in the script engine,
 * escaping both strings so they stay inside single-quoted literals.
 */
package com.org.xykj;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsCallbackRunnable implements Runnable{
    final String key;
    final String data;

    JsCallbackRunnable(String key, String data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("window.HPlatform.OCCallBack('" + escape(key) + "','" + escape(data) + "')");
    }

    // keeps the value inside a single-quoted JS string literal
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the later escapes are not doubled; e.g. it's becomes
        // it\'s. A null value is concatenated as the bare text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
