package com.yy.mobile.http.dnsparser;

public class DnsParser {
    /**
     * True for a host name; false for an IPv4 or IPv6 literal, which needs no resolving.
     */
    public static boolean needsConvertOnly(String hostname) {
        // Digits are not range-checked, and any colon counts as IPv6, so "host:80" also gives
        // false.
        return !(hostname.matches("\\d+(\\.\\d+){3}") || hostname.contains(":"));
    }
}
