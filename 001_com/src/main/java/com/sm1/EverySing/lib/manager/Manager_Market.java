/*
 * Fetches an app's Play store details page and pulls a version string out of it in two ways.
 * getMarketVersion parses the page with jsoup and returns the first plain-text span match whose
 * text ends in "g". getMarketVersionFast downloads the raw HTML and takes the text after a
 * softwareVersion"> marker, up to the next "<". Both return null when nothing matches or an
 * exception occurs.
 */
package com.sm1.EverySing.lib.manager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Manager_Market {

    public static String getMarketVersion(String packageName) {
        try {
            Document doc = Jsoup.connect(String.format("https://play.google.com/store/apps/details?id=%s", packageName)).get();
            // Selects elements with the htlgb class that sit anywhere inside a span.
            Elements spans = doc.select("span .htlgb");
            if(spans != null){
                for(Element element : spans){
                    // Skips elements with more than one child node, so only single-text elements
                    // are checked.
                    if(element.childNodeSize()>1)
                        continue;
                    String text = element.text();
                    if(text.endsWith("g"))
                        return text;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMarketVersionFast(String packageName){
        URL url = null;
        String line="";
        HttpURLConnection urlConnection = null;
        String result = null;
        BufferedReader br = null;
        try{
            String vinfo = "https://play.google.com/store/apps/details?id=";
            url = new URL(vinfo+packageName);
            urlConnection = (HttpURLConnection)url.openConnection();
            if(urlConnection == null) return null;
            // Limits the connection attempt to 5000 ms.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setUseCaches(false);
            urlConnection.setDoOutput(true);
            // Any response other than 200 leaves line empty, so the method returns null.
            if(urlConnection.getResponseCode() == 200){
                br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                while(true){
                    String temp = br.readLine();
                    if(temp == null)
                        break;
                    // Lines are joined without separators, so the marker search below runs over
                    // one continuous string.
                    line+=temp;
                }
                br.close();
            }
            urlConnection.disconnect();
        }catch(Exception e){
            e.printStackTrace();
            if(br != null) try { br.close(); } catch(Exception ignored) {}
            if(urlConnection != null) urlConnection.disconnect();
            return null;
        }

        String after = "softwareVersion\">";
        int idx = line.indexOf(after);
        if(idx != -1){
            // Takes the 100 characters after the marker, cuts at the first "<" and trims. For
            // example, softwareVersion"> 1.2.3 </div> yields "1.2.3".
            String first = line.substring(idx+after.length(), idx+after.length()+100);
            int second = first.indexOf("<");
            first = first.substring(0, second);
            first = first.trim();
            result = first;
        }

        return result;
    }
}
