/*
 * Static helpers around the Umeng MobclickAgent SDK. init sets debug mode, log encryption and
 * manual page tracking. getDeviceInfo builds a JSON device descriptor, and reportError and
 * customEvent forward errors and named events to the SDK. The EID_ constants are event ids for
 * customEvent, and the two pay helpers send the price as a string map entry under EID_PAY or
 * EID_PAY_RESULT. The class keeps no fields besides these constants, so calls share no state
 * beyond the SDK itself.
 */
package com.common.app.open.meng;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.common.framework.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 友盟分析类
 */
public class UmengAnalyse {
    /**
     * 初始化友盟
     * @param context 环境上下文
     */
    public static void init(Context context) {
        // Debug mode is switched on only when AppUtil.isApkInDebug reports a debug build;
        // otherwise setDebugMode is never called.
        if (AppUtil.isApkInDebug(context)) {
            MobclickAgent.setDebugMode(true);
        }
        //设置日志加密
        MobclickAgent.enableEncrypt(true);
        //禁止默认的页面统计方式
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 获取设备信息
     * 设备Id为空时依次使用MAC地址和ANDROID_ID作为设备标识
     * @param context 上下文
     * @return 包含mac和device_id的JSON字符串,出错时为null
     */
    public static String getDeviceInfo(Context context) {
        // Any exception thrown while reading the identifiers, such as a SecurityException for a
        // missing permission, is caught below and makes the method return null.
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String deviceId = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);

            // The MAC is written under "mac" whether or not a telephony device id was found.
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // Fallback order is telephony device id, then MAC, then ANDROID_ID; for example, with
            // an empty getDeviceId but a MAC present, device_id ends up equal to mac.
            if(TextUtils.isEmpty(deviceId)){
                deviceId = mac;
            }

            if(TextUtils.isEmpty(deviceId)){
                deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", deviceId);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers must handle a null result.
        return null;
    }

    /**
     * Prints the stack trace locally and also sends the throwable to MobclickAgent.reportError
     * with the given context.
     */
    public static void reportError(Context mContext, Throwable e){
        e.printStackTrace();
        MobclickAgent.reportError(mContext, e);
    }

    /**
     * The map is passed straight to MobclickAgent.onEvent; the pay helpers below call this with
     * EID_ constants and a "price" entry.
     */
    public static void customEvent(Context context, String eventId, Map map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * The string values are the ids actually sent with each event, so changing one records later
     * events under a different id than earlier ones.
     */
    public static final String EID_TEACHER_COURSES_LIST = "t_courses_l";// "老师你的课程"列表请求
    public static final String EID_TEACHER_COURSES_ADD = "t_courses_a";// "老师你的课程"列表添加一门
    public static final String EID_TEACHER_COURSES_DELETE = "t_courses_d";// "老师你的课程"列表删除一门

    public static final String EID_TEACHER_CREATE_TEMPLATE = "t_create_tpl";// 从已有模板新增答案

    public static final String EID_TEACHER_STUDENT_LIST = "t_class_s_l";// 班级学生列表
    public static final String EID_TEACHER_STUDENT_DELETE = "t_class_s_d";// 班级学生删除
    public static final String EID_TEACHER_CLASS_EXAM_STATISTICS = "t_class_e_st";// 班级统计-考试统计
    public static final String EID_TEACHER_CLASS_JOB_STATISTICS = "t_class_j_st";// 班级统计-作业统计
    public static final String EID_TEACHER_CLASS_CHAPTER_STATISTICS = "t_class_c_st";// 班级统计-章节统计
    public static final String EID_TEACHER_STUDENT_EXAM_STATISTICS = "t_student_e_st";// 某个学生的试卷统计
    public static final String EID_TEACHER_STUDENT_JOB_STATISTICS = "t_student_j_st";// 某个学生的作业统计


    public static final String EID_TEACHER_EXAM_ANSWER = "t_e_answer";// 老师批改试卷
    public static final String EID_TEACHER_EXAM_ANALYSIS = "t_e_analysis";// 老师查看试卷解析
    public static final String EID_TEACHER_JOB_ANSWER = "t_j_answer";// 老师批改作业
    public static final String EID_TEACHER_JOB_ANALYSIS = "t_j_analysis";// 老师查看作业解析

    public static final String EID_STUDENT_JOB_STAT = "s_job_st";// 学生作业统计
    public static final String EID_STUDENT_ABILITY_STAT = "s_ability_st";// 学生能力统计


    public static final String EID_STUDENT_LOOK_VEDIO = "s_look_vedio";// 学生观看微课视频
    public static final String EID_STUDENT_DO_PAPER = "s_do_paper";// 学生做试卷
    public static final String EID_STUDENT_LOOK_PAPER = "s_look_paper";// 学生查看试卷

    public static final String EID_STUDENT_LOOK_PRACTICAL_TRAIN_VEDIO = "s_look_pt_vedio";//学生打开实操演示视频
    /**
     * 友盟学生统计绑定班级
     */
    public static final String EID_STUDENT_BIND_SCHOOL = "s_bind_school";
    /**
     * 友盟学生统计绑定机构
     */
    public static final String EID_STUDENT_BIND_ORGAN = "s_bind_organ";
    public static final String EID_STUDENT_SWITCH_ROLE = "s_switch_role";// 学生切换角色

    public static final String EID_PAY = "t_pay";//进入支付宝支付代码页统计
    public static final String EID_PAY_RESULT = "t_pay_result";//支付返回结果统计

    /**
     * 进入支付宝支付代码页统计
     * @param mContext 上下文
     * @param price 价格
     */
    public static void umengAnalysisPay(Context mContext, double price){
        // The price becomes a string by concatenation, so 12.5 is sent as "12.5" and 10 as "10.0"
        // under the "price" key.
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("price",price+"");
        UmengAnalyse.customEvent(mContext, UmengAnalyse.EID_PAY, map);
    }

    /**
     * 支付返回结果统计
     * @param mContext 上下文
     * @param price 价格
     */
    public static void umengAnalysisPayResult(Context mContext, double price){
        // Builds the same "price" map as umengAnalysisPay and differs only in reporting under
        // EID_PAY_RESULT.
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("price",price+"");
        UmengAnalyse.customEvent(mContext, UmengAnalyse.EID_PAY_RESULT, map);
    }
}
