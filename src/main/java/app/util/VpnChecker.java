/*
 * Detects a VPN by listing the names of the network interfaces that are up and looking for "tun0".
 * When that interface is found, it opens VerifyNetworkActivity from the given activity and returns
 * true. One shared instance is created on the first call to getInstance.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.welrelor.videoplayer.kimemastervideoeditor.AllModel.VideoCategoryData;

import app.screens.VerifyNetworkActivity;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

public class VpnChecker {
    public static VpnChecker instance = null;
    public ArrayList<VideoCategoryData> categories=new ArrayList<>();
    public VpnChecker() {
    }

    public static VpnChecker getInstance() {
        if (instance == null) {
            instance = new VpnChecker();
        }
        return instance;
    }

    public boolean isVpnActive(Activity activity) {
        Log.e("CHeckVpn", "Yes");
        ArrayList<String> networkList = new ArrayList<>();

        try {
            // getNetworkInterfaces can throw SocketException. That and any other error are logged,
            // and the method returns false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }

            // An active "tun0" interface indicates a running VPN
            if (networkList.contains("tun0")) {
                try {
                    Intent intent = new Intent(activity, VerifyNetworkActivity.class);
                    // A failure to start the screen is only logged, and the method still returns
                    // true because the interface was found.
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                Log.e("CHeckVpn", "flase");
                return false;
            }

        } catch (Exception ex) {
            Log.d("isvpn1", ex.toString());
        }
        return false;

    }

}
