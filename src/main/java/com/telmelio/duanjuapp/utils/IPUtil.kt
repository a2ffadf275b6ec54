/*
 * Reads network facts: whether a system HTTP proxy is set, the IPv4 address of the active network,
 * and the addresses of all running interfaces. The interface methods share addresses(), which
 * already drops loopback addresses and interfaces that are down.
 */
package com.telmelio.duanjuapp.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface

object IPUtil {
    /**
     * True when the system routes HTTP through a proxy (Android puts the Wi-Fi proxy into these
     * properties); false when none is set.
     */
    fun checkWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        // A missing or non-numeric port becomes -1, which counts as no proxy even when a host is
        // set.
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    /** The IPv4 address of the active network, or "" without one. */
    fun getLocalIpAddress(context: Context): String {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return ""
        return cm.getLinkProperties(cm.activeNetwork)?.linkAddresses?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress ?: ""
    }

    /** Every non-loopback IPv4 address of the device, comma-separated. */
    fun getIpv4Addresses(): String =
        addresses().filterIsInstance<Inet4Address>().joinToString(",") { it.hostAddress ?: "" }

    /** The first global IPv6 address of the device, without its zone, or "". */
    fun getIpv6Address(): String = addresses().filterIsInstance<Inet6Address>()
        .firstOrNull { !it.isLinkLocalAddress }?.hostAddress?.substringBefore('%') ?: ""

    /**
     * A null interface list or any exception ends in an empty list. Example for getIpv6Address:
     * "fe80::1%wlan0" is skipped as link-local, and "2001:db8::5%wlan0" comes back as
     * "2001:db8::5".
     */
    private fun addresses(): List<InetAddress> = try {
        NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp }
            .flatMap { it.inetAddresses.toList() }.filter { !it.isLoopbackAddress }
    } catch (e: Exception) {
        emptyList()
    }
}
