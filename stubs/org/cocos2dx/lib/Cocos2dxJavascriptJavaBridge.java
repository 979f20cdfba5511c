// Stand-in for the Cocos2d-x JavaScript bridge: there is no script engine here, so each script
// handed to it is logged, which is how a run shows the call-back into the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJsBridge", "evalString: " + value);
    }
}
