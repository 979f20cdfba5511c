package com.org.xykj.ad;

/**
 * Type codes match those returned by AdManager.getAdType.
 */
public interface AdEventListener {
    /**
     * 广告状态回调
     * @param ad_type 广告类型
     * @param ad_state 广告状态
     * @param ecpm 广告价格
     *
     * 广告类型 ad_type
     * 激励视频:0x9001
     * 全屏视频:0x9002
     * 插   屏:0x9003
     * banner :0x9004
     * 信息流:0x9005
     *
     */

    public void onEvent(int ad_type,String ad_state,int ecpm);
}
