/*
 * Opens the lucky-draw web page inside this screen. On creation it posts a refresh of the "My"
 * main contents, sets a sub-type title bar and adds a CommonWebView filling the root. It then
 * POSTs a form body built from the OS, language, country and user IDs to the lucky-draw URL. A few
 * load error codes switch to the network-unavailable layout. The back key walks the web view's
 * history before closing the screen.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.view.CommonWebView;
import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;

import org.apache.http.util.EncodingUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class LuckyDrawMain  extends MLContent_Loading {

    public CommonWebView webView;
    /**
     * Optional. It is sent as LuckydrawUserUUID only when a non-null value was passed to the
     * constructor.
     */
    public String aLuckydrawUserUUID = null;
    public LuckyDrawMain() {}

    public LuckyDrawMain(String aLuckydrawUserUUID) {
        this.aLuckydrawUserUUID = aLuckydrawUserUUID;
    }

    @Override
    public void on0Create() {
        super.on0Create();

        Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);

        setTitleBar(new TitleBarLayout2(getMLActivity())
                .setTitleType(TitleBarLayout2.TITLE_TYPE.SUB)
                .setTitleText("LuckyDraw")
                .setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.NO_ITEM)
        );
        webView = new CommonWebView(getMLContent()){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Codes -6, -8 and -1 all switch to the network-unavailable layout. Any other code
                // gets only the base handling.
                if (errorCode == -6 || errorCode == -8){
                    LuckyDrawMain.this.showNetrokdisableLayout();
                }else if(errorCode == -1){
                    LuckyDrawMain.this.showNetrokdisableLayout();
                }
            }
        };
        getRoot().addView(this.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        HashMap<String, String> postParams = new HashMap<String, String>();

        postParams.put("os", "android");
        postParams.put("languageISO", Tool_App.getLanguageIso());
        postParams.put("lang", Tool_App.getLanguageIsoForCountry());
        postParams.put("countryISO", Tool_App.getCountryIso());
        // Concatenating with "" turns the user ID into its string form for the form body.
        postParams.put("UserUUID", "" + Manager_User.getUserUUID());
        if (this.aLuckydrawUserUUID != null) {
            postParams.put("LuckydrawUserUUID",this.aLuckydrawUserUUID);
        }
        // Joins the entries as key=value pairs separated by "&". The separator is added only once
        // the string is non-empty, so two entries give "a=1&b=2" with no leading "&". The pair
        // order follows HashMap iteration and is not fixed.
        String postString = "";
        if (postParams.size() != 0) {
            Set keys = postParams.keySet();
            Iterator keyIt =  keys.iterator();
            while (keyIt.hasNext()) {
                String key = (String)keyIt.next();
                if (postString.isEmpty() == false) {
                    postString = postString + "&";
                }
                postString = postString +  key + "=" + postParams.get(key);
            }
        }

        // The body posted is EncodingUtils.getBytes of the form string with "UTF-8", the raw
        // string's bytes.
        this.webView.getWebView().postUrl("https://board.contest-app.example/contest/luckydrawMain.sm", EncodingUtils.getBytes(postString, "UTF-8"));
    }
    @Override
    public boolean onPressed_Back() {
        // Steps back through the web page's history while there is any, and leaves the screen only
        // when none is left.
        if (webView.getWebView().canGoBack()){
            webView.getWebView().goBack();
            return true;
        } else {
            return super.onPressed_Back();
        }
    }
    @Override
    public void reloadPage() {
        super.reloadPage();
    }
}
