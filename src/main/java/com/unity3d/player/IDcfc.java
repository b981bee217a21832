/*
 * Holds the Xiaomi app id and key, the analytics key and channel, the ad-slot ids and two privacy
 * message codes as compile-time constants. The application class, the banner and interstitial
 * helpers and sdkmgr read these values.
 */
package com.unity3d.player;

public class IDcfc {
    public static final String APP_id = "YOUR_XIAOMI_APP_ID";  //id
    public static final String App_Key = "YOUR_XIAOMI_APP_KEY";   //key

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static final String UMENG_CHANNEL = "XiaoMi";


    public static final String BANNER_id = "YOUR_BANNER_AD_ID";
    public static final  String FullScreen_id="YOUR_FULLSCREEN_AD_ID";
    public static final  String Template_id="YOUR_TEMPLATE_AD_ID";
    public static final  String RewardVideo_id="YOUR_REWARD_VIDEO_AD_ID";


    /***
     *这些取值是使用方引用时设定的取值，使用时请修改成自己的
     */
    public static final int PROTOCOL_MSG_TYPE = 100;
    public static final int CONSENT_MSG_TYPE = 200;


}
