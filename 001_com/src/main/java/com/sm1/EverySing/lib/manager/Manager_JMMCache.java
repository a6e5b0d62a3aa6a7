/*
 * Wraps message senders with an on-disk reply cache kept in the "JMMCache" folder of the external
 * cache directory. In refresh mode a JMMSenderWithCache first loads a cached reply whose file was
 * modified within the last day and posts it to the listener, then starts the real sender. The
 * fresh reply replaces the held message and is posted only if no cached reply was delivered, and
 * it is then written back over the cache file. When mIsRefresh is false, the caller's listener is
 * handed straight to the sender. The static writeToCache and readFromCache store and load reply
 * fields under a file name the caller chooses, in the same folder.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.android.messanger.JMMSender;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM____Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Manager_JMMCache {

    static void log(String p_Log) {
        JMLog.d("Manager_JMMCache] " + p_Log);
    }

    private static File getDir() {
        return Manager_File.getDir_Cache_External("JMMCache");
    }

    /**
     * Reflection failures, such as a message class without an accessible no-arg constructor, are
     * rethrown as IllegalArgumentException, so callers need no checked exception handling.
     */
    public static <T extends JMM____Common> JMMSenderWithCache<T> createSender(Class<T> p_OnJMM) {
        try {
            return new JMMSenderWithCache<T>(p_OnJMM);
        } catch (Exception ex) {
            throw new IllegalArgumentException(ex);
        }
    }


    public static class JMMSenderWithCache<T extends JMM____Common> {
        private T mJMM;
        private OnJMMResultListener<T> mResultListener;
        private JMMSender<T> mSender;
        private boolean mIsRefresh;
        /**
         * Set once a cached reply has been delivered, so the later network reply only refreshes
         * the cache file and does not call the listener a second time.
         */
        private boolean doreply = false;

        /**
         * Two separate instances are created: mJMM receives cached or fresh reply fields, and the
         * sender works on its own copy.
         */
        private JMMSenderWithCache(Class<T> p_OnJMM) throws java.lang.InstantiationException, IllegalAccessException {
            mJMM = p_OnJMM.newInstance();
            mIsRefresh = true;
            mSender = Tool_App.createSender(p_OnJMM.newInstance());
        }

        private File getJMMCache() {
            // The file is named after the message class's simple name, so every sender of the same
            // message class reads and writes one shared file.
            return new File(getDir().getAbsolutePath() + "/" + mJMM.getClass().getSimpleName());
        }

        public JMMSenderWithCache<T> setResultListener(OnJMMResultListener<T> p_Listener) {
            mResultListener = p_Listener;
            return this;
        }

        /**
         * The listener runs through Tool_App.post and reads mJMM when the runnable executes, not
         * when it was posted.
         */
        private void onCallResult(){
            if(mResultListener != null)
                Tool_App.post(new Runnable() {
                    @Override
                    public void run() {
                        mResultListener.onResult(mJMM);
                    }
                });
        }

        public void start() {
            if (mIsRefresh) {
                File cache = getJMMCache();
                long now = JMDate.getCurrentTime();
                //Cache 가 하루 이내에 수정된 적이 있었고, Cache 수정이 now 로 부터 1분 이내여야 합니다.(방어코드)
                boolean isCacheValid = cache.exists()
                        && now - 1000 * 60 * 60 * 24 < cache.lastModified()
                        && cache.lastModified() < now + 1000 * 60;
                // For example, a file modified 23 hours ago is used, one modified 25 hours ago is
                // not, and one stamped 2 minutes in the future is rejected.
                if (isCacheValid) {
                    JMStreamReader reader = null;
                    try {
                        reader = new JMStreamReader(new FileInputStream(cache));
                        // A read failure is only logged; the network request below is still made,
                        // so the listener still gets a reply.
                        JMMWrapper_Java.ov4_readReplyFields(mJMM, reader);
                        doreply = true;
                        onCallResult();
                    } catch (Exception ex) {
                        JMLog.ex(ex);
                    } finally {
                        if (reader != null)
                            reader.close();
                    }
                }

                // The listener must be installed before mSender.start(), so the reply can be
                // intercepted for caching.
                mSender.setResultListener(new OnJMMResultListener<T>() {
                    @Override
                    public void onResult(T p_JMM____Common) {
                        // Later posts deliver this fresh instance instead of the one filled from
                        // the cache.
                        mJMM = p_JMM____Common;
                        if (!doreply) {
                            onCallResult();
                        }
                        JMStreamWriter writer = null;
                        try {
                            // Overwriting the file also renews its lastModified time, which
                            // restarts the one-day validity window checked above.
                            writer = new JMStreamWriter(new FileOutputStream(getJMMCache()));
                            JMMWrapper_Java.ov3_writeReplyFields(mJMM, writer);
                        } catch (Exception ex) {
                            JMLog.ex(ex);
                        } finally {
                            if (writer != null)
                                writer.close();
                        }

                    }
                });

                mSender.start();

            } else {

                if (mResultListener != null)
                    mSender.setResultListener(mResultListener);
                mSender.start();
            }
        }
    }


    /**
     * The name is appended to the folder path as given; write errors are logged, not thrown.
     */
    public static <T extends JMM____Common> void writeToCache(T p_JMM, String p_CacheName) {
        log("writeToCache: " + getDir().getAbsolutePath() + "/" + p_CacheName);
        JMStreamWriter writer = null;
        try {
            writer = new JMStreamWriter(new FileOutputStream(getDir().getAbsolutePath() + "/" + p_CacheName));
            JMMWrapper_Java.ov3_writeReplyFields(p_JMM, writer);
        } catch (Exception ex) {
            JMLog.ex(ex);
        } finally {
            if (writer != null) writer.close();
        }
    }

    /**
     * Fills the given instance when the file exists; when the file is missing or reading fails, it
     * returns a new instance of the same runtime class instead, so callers must use the returned
     * value. If that instantiation also fails, the passed object is returned as it stands.
     */
    public static <T extends JMM____Common> T readFromCache(T p_JMM, String p_CacheName) {
        log("readFromCache: " + getDir().getAbsolutePath() + "/" + p_CacheName);
        JMStreamReader reader = null;
        try {
            File fileJMMCache = new File(getDir().getAbsolutePath() + "/" + p_CacheName);
            if(fileJMMCache.exists()) {
                reader = new JMStreamReader(new FileInputStream(fileJMMCache));
                JMMWrapper_Java.ov4_readReplyFields(p_JMM, reader);
            }else{
                p_JMM = (T) p_JMM.getClass().newInstance();
            }
        } catch (Throwable ex) {
            JMLog.ex(ex);
            try{
                p_JMM = (T) p_JMM.getClass().newInstance();
            }catch(Throwable th){
                JMLog.ex(th);
            }
        } finally {
            if (reader != null) reader.close();
        }
        return p_JMM;
    }
}
