// Stand-in for the GSLB HTTP DNS SDK, which no registry serves: one lookup's result.
package com.yy.gslbsdk;

public class DnsResultInfo {
    public String[] mIps = new String[0];
    public int mDataSource;
    public int mErrorCode;
}
