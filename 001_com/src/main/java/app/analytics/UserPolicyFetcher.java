/*
 * Background thread that downloads the user's policy settings as JSON, loads them into the shared
 * user data, timestamps them, posts a content refresh and saves the user data. Run it with start()
 * to keep the request off the caller's thread.
 */
package app.analytics;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.Tool_Common;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class UserPolicyFetcher extends Thread {

    @Override
    public void run() {
        super.run();

        DefaultHttpClient zClient = null;
        BufferedReader zReader = null;
        try {
            zClient = new DefaultHttpClient();
            // The request needs a loaded user, since the UUID is read from Manager_User.userData
            // and encoded into the query.
            HttpResponse zResponse = zClient.execute(new HttpGet("https://member.example/policy.sm?UserUUID=" + Tool_Common.longToEncodeWebSafe(Manager_User.userData.mUser.mUserUUID)));
            zReader = new BufferedReader(new InputStreamReader(zResponse.getEntity().getContent(), "UTF-8"));
            StringBuilder zStringBuilder = new StringBuilder();
            while (true) {
                String zLineString = zReader.readLine();
                if (zLineString == null) {
                    break;
                }
                // Lines are joined with their line breaks dropped.
                zStringBuilder.append(zLineString);
            }
            String zResultString = zStringBuilder.toString();
            Manager_User.userData.mUserPolicy.fromJSON(zResultString);
            // Set only after fromJSON succeeds, so a failed parse leaves the old timestamp and
            // skips the refresh and the save.
            Manager_User.userData.mUserPolicy_LastUpdatedDateTime = JMDate.getCurrentTime();
            Tool_App.postRefreshContents(-101);
            Manager_User.saveUserData();
        } catch (Throwable e_) {
            JMLog.ex(e_);
        } finally {
            try {
                if (zReader != null) {
                    zReader.close();
                }
            } catch (Throwable e_) {
                JMLog.ex(e_);
            }
            if (zClient != null) {
                zClient.getConnectionManager().shutdown();
            }
        }
    }

}
