// Web view screen opened for a result (web purchase of tambourines, identity and protector checks); the page it loads reports back to the caller's activity-result listener.
package com.sm1.EverySing.lib;

public class CommonWebViewActivity extends MLContent_WebView {
    public int aWebViewMode = 0;
    public String aWebViewUrl = null;
    public String aTambourineUUID = null;
    public long aProtectorHistoryUUID = 0;
    public String aProtectorName = null;
    public String aProtectorEmail = null;
    public String aMinAge = null;

    @Override
    public void on0Create() {
        // Only a given page address is loaded; the page itself decides the result.
        if (aWebViewUrl != null) {
            aUrl = aWebViewUrl;
        }
        super.on0Create();
    }
}
