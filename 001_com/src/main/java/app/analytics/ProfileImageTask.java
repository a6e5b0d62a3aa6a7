/*
 * Updates the user's profile picture on a worker thread: it downloads the source image when no
 * file was given, sends the caller's profile message, applies the returned user, cuts three square
 * JPEG sizes, uploads them and sends a second message naming them. Subclasses supply prepare, run
 * first, and getUser, read after a successful reply. Each return path and the outer catch post
 * listener.onResult(result) to the main thread with the same result object, so the listener reads
 * the outcome from its reply fields. Calling start() does nothing; launch() starts the thread.
 */
package app.analytics;

import android.graphics.Bitmap;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set3;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public abstract class ProfileImageTask<T extends JMM____Common> extends Thread
{
    public ProfileImageTask(MLContent mlContent, JMM____Common message, File pTempFile, String pUrl, OnJMMResultListener pListener, AnalyticsEvents tracker){
        content = mlContent;
        // The cast to T is unchecked and erased, so no type check happens here.
        result = (T) message;
        file = pTempFile;
        url = pUrl;
        listener = pListener;
        
        JMProject_AndroidApp.post(new ProfileImageTaskStarter(this));
    }
    public abstract SNUser getUser();
    public abstract void prepare() throws Exception;
    /**
     * When null, run downloads url into a new temp file before sending; a non-null file skips the
     * download.
     */
    public File file = null;
    public MLContent content;
    public T result;
    public String url;
    public OnJMMResultListener<T> listener;
    
    /**
     * Gets past the overridden no-op start by calling Thread.start through startSuper.
     */
    public static void launch(ProfileImageTask task){
        task.startSuper();
    }
    
    // The thread is only started through launch(), posted from the constructor
    @Override
    public synchronized void start(){
    
    }
    
    private void startSuper(){
        super.start();
    }
    
    @Override
    public void run(){
        try{
            // prepare runs first on this worker thread; any exception from it skips straight to
            // the outer catch and its failure reply.
            prepare();
            if(file == null){
                InputStream input = null;
                FileOutputStream fos = null;
                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                try{
                    file = Manager_File.createTempFile();

                    URL urlValue = new URL(url);
                    URLConnection urlConnection = urlValue.openConnection();

                    urlConnection.connect();

                    input = urlConnection.getInputStream();
                    fos = new FileOutputStream(file);
                    // The same size serves the array, both buffers and each read; read returns up
                    // to that many bytes, or -1 at end of stream, and only count bytes are
                    // written.
                    byte data[] = new byte[2024];
                    int count;
                    bis = new BufferedInputStream(input, 2024);
                    bos = new BufferedOutputStream(fos, 2024);

                    while((count = bis.read(data, 0, 2024)) != -1){
                        bos.write(data, 0, count);
                    }
                    bos.flush();
                }catch(Throwable e){
                    JMLog.ex(e);
                }finally{
                    // Each stream is closed on its own with its IOException ignored, so one
                    // failing close does not skip the rest.
                    if(bos != null){
                        try{
                            bos.close();
                        }catch(IOException e){
                        }
                    }
                    if(fos != null){
                        try{
                            fos.close();
                        }catch(IOException e){
                        }
                    }
                    if(bis != null){
                        try{
                            bis.close();
                        }catch(IOException e){
                        }
                    }
                    if(input != null){
                        try{
                            input.close();
                        }catch(IOException e){
                        }
                    }
                }
            }
            // A false return means the exchange itself failed; an empty reply message is then
            // filled with code -10 and the generic unknown-reason text, while a non-empty one
            // keeps the server's code and message.
            if(!Tool_App.sendDefaultJMM(result)){
                if(result.Reply_ZZ_ResultMessage.length() <= 0){
                    result.Reply_ZZ_ResultCode = -10;
                    result.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
                }
                JMProject_AndroidApp.post(new Runnable(){
                    @Override
                    public void run(){
                        listener.onResult(result);
                    }
                });
                return;
            }
            // A negative reply code from the server reaches the listener unchanged.
            if(result.Reply_ZZ_ResultCode < 0){
                JMProject_AndroidApp.post(new Runnable(){
                    @Override
                    public void run(){
                        listener.onResult(result);
                    }
                });
                return;
            }
            // Applied before any image work, so the login user is updated even if the later upload
            // steps fail.
            Manager_User.applyLoginUser(getUser(), new JMVector<>(SNUser_Song_Favorite.class), true);
            Bitmap dp = BitmapUtil.loadScaledBitmap(file, -1, -1);
            //170
            Bitmap bp = BitmapUtil.centerCrop(dp, 170, 170);
            File f = Manager_File.createTempFile();
            FileOutputStream fos = new FileOutputStream(f);
            bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bp.recycle();
            //340
            bp = BitmapUtil.centerCrop(dp, 340, 340);
            File f1 = Manager_File.createTempFile();
            fos = new FileOutputStream(f1);
            bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bp.recycle();
            //680
            bp = BitmapUtil.centerCrop(dp, 680, 680);
            File f2 = Manager_File.createTempFile();
            fos = new FileOutputStream(f2);
            bp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bp.recycle();
            
            JMM_User_Profile_Set3 jmm3 = new JMM_User_Profile_Set3();
            jmm3.Call_TempS3Key_170 = Tool_App.uploadTempFileToS3(f, null);
            jmm3.Call_TempS3Key_340 = Tool_App.uploadTempFileToS3(f1, null);
            jmm3.Call_TempS3Key_680 = Tool_App.uploadTempFileToS3(f2, null);
            // A send failure or negative code on jmm3 is reported through result, not jmm3, and
            // the -10 default applies only when result's message is still empty.
            if(!Tool_App.sendDefaultJMM(jmm3) || jmm3.Reply_ZZ_ResultCode < 0){
                if(result.Reply_ZZ_ResultMessage.length() <= 0){
                    result.Reply_ZZ_ResultCode = -10;
                    result.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
                }
                JMProject_AndroidApp.post(new Runnable(){
                    @Override
                    public void run(){
                        listener.onResult(result);
                    }
                });
                return;
            }
            // The refresh is requested only after both messages succeed.
            Tool_App.postRefreshContents(-101);
            JMProject_AndroidApp.post(new Runnable(){
                @Override
                public void run(){
                    listener.onResult(result);
                }
            });
        }catch(Throwable e){
            JMLog.ex(e);
            // Same defaulting as the other failure paths: code -10 and generic text only when no
            // message is set yet.
            if(result.Reply_ZZ_ResultMessage.length() <= 0){
                result.Reply_ZZ_ResultCode = -10;
                result.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
            }
            JMProject_AndroidApp.post(new Runnable(){
                @Override
                public void run(){
                    listener.onResult(result);
                }
            });
        }
    }
}
