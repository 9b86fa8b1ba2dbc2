/*
 * Static string constants: a store name and three entry keys (all final), plus three page URL
 * strings that are not final and so can be reassigned while the app runs.
 */
package com.calroren.android.goldenwood;

public class Constant {

    public static final String APP_SHARD_NAME = "MYHJW_SP";

    public static final String AGREE_PRIVACY = "AGREE_PRIVACY";

    public static final String IDIOM_STUDY_INDEX = "IDIOM_STUDY_INDEX";

    public static final String TODAY_STUDY_COUNT = "TODAY_STUDY_COUNT";

    public static String PRIVACY_URL = "http://pages.example/miaoyuhuangjinwu/privacy.html";
    public static String AGREEMENT_URL = "http://pages.example/miaoyuhuangjinwu/service.html";
    public static String FEEDBACK_URL = "http://feedback.example/msg/index";


}
