/*
 * Shared ad event sink: only reward video events (0x9001) are forwarded to
 * NativeHelper.postNotify, with ecpm as a string, and all other types are dropped.
 */
package com.org.xykj.ad;

import com.org.xykj.NativeHelper;

class NotifyEventListener implements AdEventListener {

    @Override
    public void onEvent(int ad_type, String ad_state, int ecpm) {

        //激励视频事件通知
        if (ad_type == 0x9001)
            NativeHelper.postNotify(ad_state,String.valueOf(ecpm));
    }
}
