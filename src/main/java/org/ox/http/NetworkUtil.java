/*
 * Reports connectivity: getNetworkType merges Wi-Fi state with the mobile-data setting into a code
 * from 0 to 3, getOperatorType maps the SIM operator code to a string from "0" to "3", and
 * getNetworkJson packs both values into a JSON string. The mobile-data flag comes from a hidden
 * ConnectivityManager method called by reflection, so any failure there counts as data off.
 * isNetworkConnected is a separate check that looks only at the active network.
 */
package org.ox.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo wiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isDataEnabled = isMobileDataEnabled(context);
        // No Wi-Fi info and data off gives 0 at once; if the Wi-Fi info is null but data is on,
        // the call below throws inside the try, is caught, and Wi-Fi counts as not connected.
        if (wiFiNetworkInfo == null && !isDataEnabled) {
            return 0;
        }
        boolean isWiFiConnected = false;
        try {
            // A Wi-Fi network that is still CONNECTING already counts as connected.
            if (wiFiNetworkInfo.isAvailable() &&
                    ( wiFiNetworkInfo.getState() == NetworkInfo.State.CONNECTED ||
                            wiFiNetworkInfo.getState() == NetworkInfo.State.CONNECTING) ) {
                isWiFiConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wi-Fi and data together give 3, Wi-Fi alone gives 2, data alone gives 1 and neither
        // gives 0; data counts whenever the setting is on, even with no mobile connection.
        if (isWiFiConnected && isDataEnabled) {
            return 3;
        }
        if (isWiFiConnected && !isDataEnabled) {
            return 2;
        }
        if (!isWiFiConnected && isDataEnabled) {
            return 1;
        }
        return 0;
    }

    /**
     * 根据SIM卡运营商代码获取运营商类型
     */
    public static String getOperatorType(Context context){
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "0";
        }
        // getSimOperator returns the numeric operator code; an empty value, or one not listed
        // below, gives "0".
        String subscriberId = telephonyManager.getSimOperator();
        if (TextUtils.isEmpty(subscriberId)){
            return "0";
        }
        if(subscriberId.equals("46001") || subscriberId.equals("46006") ||
                subscriberId.equals("46009")){
            //运营商 联通
            return "3";
        }else if(subscriberId.equals("46000") || subscriberId.equals("46002") ||
                subscriberId.equals("46004") || subscriberId.equals("46007")){
            //运营商 中国移动
            return "1";
        }else if(subscriberId.equals("46003") || subscriberId.equals("46005") || subscriberId.equals("46011")){
            //运营商 电信
            return "2";
        }
        return "0";
    }

    /**
     * 获取网络类型
     */
    public static int getNetworkTypeCode(Context context) {
        return getNetworkType(context);
    }

    public static String getNetworkJson(Context context){
        JSONObject json = new JSONObject();
        try{
            // A null context gives {"operatorType":"0","networkType":"0"}; networkType is always
            // stored as a string, for example "2" for Wi-Fi only.
            if(context == null){
                json.put("operatorType","0");
                json.put("networkType","0");
            }else{
                json.put("operatorType",getOperatorType(context));
                json.put("networkType", ""+getNetworkType(context));
            }
        }catch(JSONException e){e.printStackTrace();}

       return json.toString();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // With no active network, or no ConnectivityManager, the result is false.
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 流量是否可用
     */
    private static boolean isMobileDataEnabled(Context context) {
        // getMobileDataEnabled is not public API; any Throwable, such as a missing method or
        // denied access, is printed and leaves the result false.
        boolean isEnabled = false;
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("PrivateApi")
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled"); // 用反射获取方法.
            // 将这个方法设置为可访问的，方便调用invoke()方法.
            method.setAccessible(true);
            isEnabled = (boolean)method.invoke(connectivityManager);
        }catch(Throwable throwable){
            throwable.printStackTrace();
        }
        return isEnabled;
    }
}
