// Stand-in for the Pangle (CSJ) mediation SDK's ad managers (getMediationManager() of feed, reward
// and splash ads): every stand-in ad is an express ad, and there is nothing to release.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    public boolean isExpress() { return true; }
    public void destroy() {}
}
