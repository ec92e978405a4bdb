/*
 * Fixed address and ports for reaching the appliance, plus static fields that record the target
 * access point and the phone's previous Wi-Fi network. saveNetInfo reads the current connection,
 * copies its SSID and derives a security string, and ClearNetworkInfo resets the access-point
 * fields when no match is found. getBroadcastAddress builds the subnet broadcast address from the
 * DHCP lease. All state is static, so every caller shares it.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

public class CNetworkInfo {
	
	/**
	 * The system property "laundry.appliance.ip" overrides the default address when it is set.
	 */
	public static final String IP = System.getProperty("laundry.appliance.ip", "192.168.120.254");
	public static final int PORT = 5500;
	public static final int RECV_PORT = 2541;	
	public static final int BROAD_PORT = 1452;	
	public static final String LG_SSID = "LG_Smart_Laundry";
	
	public static String AP_NAME = "";
	public static String AP_SECURITY = "WPA_PSK";
	public static String AP_PASSWORD = "";
	
	public static String OLD_SSID = "";
	public static String OLD_SECURITY = "";
	public static String OLD_PASSWORD = "";
	public static int OLD_NETID = 0;
	

	/**
	 * Resets AP_NAME, AP_SECURITY, AP_PASSWORD and OLD_NETID, but leaves OLD_SSID, OLD_SECURITY
	 * and OLD_PASSWORD as they were.
	 */
	public static void ClearNetworkInfo() {
		AP_NAME = "";
		AP_SECURITY = "WPA_PSK";
		AP_PASSWORD = "";
		OLD_NETID = 0;
	}

	public static InetAddress getBroadcastAddress(Context ctx) throws IOException {
		WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcp = wifi.getDhcpInfo();

		byte[] quads = new byte[4];
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		for (int k = 0; k < 4; k++)
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
		System.out.println("main ipadd1 = : " + dhcp.ipAddress);
		System.out.println("main ipadd2 = : " + dhcp.netmask);
		System.out.println("main ipadd3 = : " + InetAddress.getByAddress(quads));
	
		return InetAddress.getByAddress(quads);
	}

	public static void saveNetInfo(Context ctx) {
		WifiManager oldwfMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		WifiInfo oldinfo = oldwfMgr.getConnectionInfo();
		System.out.println("oldinfo : " + oldinfo);
		System.out.println("oldwfMgr : " + oldwfMgr.getConfiguredNetworks());
		
		Object abc = null;
		oldwfMgr.getConfiguredNetworks().contains(abc);
		// The SSID of the current connection is stored both as the target AP and as the previous
		// network.
		AP_NAME = OLD_SSID = oldinfo.getSSID();
		int m_netID = oldinfo.getNetworkId();

		String s_Found = null;
		boolean hasWepKey = false;
		// Finds the first configured network whose networkId matches the current connection and
		// records its key-management BitSet as text, such as "{1}", and whether WEP key 0 is
		// non-empty.
		List<WifiConfiguration> pList = oldwfMgr.getConfiguredNetworks();
		for (int i = 0; i < pList.size(); i++) {
			WifiConfiguration pWiFi = pList.get(i);
			if (m_netID == pWiFi.networkId) {
				s_Found = pWiFi.allowedKeyManagement.toString();
				hasWepKey = pWiFi.wepKeys != null && !TextUtils.isEmpty(pWiFi.wepKeys[0]);
				break;
			}
		}
		
		if(s_Found != null)
		{
			try{
				String s_KeyMgmt = s_Found;
				if(s_KeyMgmt != null)
				{
					OLD_NETID = m_netID;
					// "{0}" (no key management) becomes WEP if a WEP key exists, otherwise OPEN.
					// "{1}" becomes WPA_PSK, and both "{2}" and "{3}" become WPA_EAP. Any other
					// set, such as "{1, 2}", leaves both security fields unchanged even though
					// OLD_NETID has been set.
					if(s_KeyMgmt.equals("{0}")) { 
						OLD_SECURITY = hasWepKey ? "WEP" : "OPEN"; AP_SECURITY = OLD_SECURITY; 
					} else if(s_KeyMgmt.equals("{1}")) { 
						OLD_SECURITY = "WPA_PSK"; AP_SECURITY = "WPA_PSK";
					} else if(s_KeyMgmt.equals("{2}")) { 
						OLD_SECURITY = "WPA_EAP"; AP_SECURITY = "WPA_EAP"; 
					} else if(s_KeyMgmt.equals("{3}")) { 
						OLD_SECURITY = "WPA_EAP"; AP_SECURITY = "WPA_EAP";
					}
				}
				else
				{
					ClearNetworkInfo();
				}
			}
			catch (IndexOutOfBoundsException e)
			{
				e.printStackTrace();
				System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : "+oldwfMgr.getConfiguredNetworks().size());
				ClearNetworkInfo();
			}	
		}
		else
		{
			// No configured network matched the current network id, so the access-point fields are
			// reset.
			System.out.println("Error oldwfMgr.getConfiguredNetworks(), index : " + m_netID + "\nsize : "+oldwfMgr.getConfiguredNetworks().size());
			ClearNetworkInfo();
		}
	}
}
