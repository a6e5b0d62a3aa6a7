/*
 * Signs a new user up in the background and then gives the new account a profile picture. Each
 * public signup method builds an anonymous Thread_SignUp for one sign-up message type: its setCall
 * copies the caller's fields into the message, and its getReplyUser reads back the created user.
 * The thread fills the message and fetches the profile image to a temp file when it has only a
 * URL. It then sends the sign-up, stores the returned user through Manager_User, uploads three
 * square crops of the image and sends a profile-set message. On success and on each handled
 * failure, the caller's listener gets the same sign-up message back through Tool_App.post, and its
 * reply code and message carry the result.
 */
package com.sm1.EverySing.lib.manager;

import android.graphics.Bitmap;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.cserver.util.Tool_JMM;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set3;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio_Japan;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.SNDate;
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

/**
 * Holds only static entry points plus the shared worker class. Callers never touch a thread
 * object, because each signup method builds and schedules its own.
 */
public class Manager_Join
{
	//	=====================================================================================================================
	static void log(String pLog)
	{
		// Every line this class logs goes through JMLog.d with the fixed "Manager_Login] " prefix,
		// so filtering by that prefix shows sign-up traffic.
		JMLog.d("Manager_Login] " + pLog);
	}

	//	=====================================================================================================================


	//	=====================================================================================================================
	private static abstract class Thread_SignUp<T extends JMM____Common> extends Thread
	{
		/**
		 * Used three ways: as the chunk size of each read in the download loop and as the internal
		 * buffer size of both buffered streams.
		 */
		private static final int	BUFFER_SIZE	= 2024;
		private MLContent			mMLContent;
		private T 			        mJMM_SignUp;
        private JMM_User_Profile_Set mJMM_UpdateProfile;
        /**
         * Null means the image still has to be downloaded from mProfileURL. run() then replaces it
         * with the temp file it writes, and later steps decode whatever file this field points to.
         */
        private File mProfileFile = null;
        /**
         * Read only when mProfileFile is null. A null URL makes new URL throw inside the download
         * try block, and that exception is only logged.
         */
        private String mProfileURL = null;
		/**
		 * run() hands it the same sign-up message instance on success and on each handled failure,
		 * so the reply code, reply message and reply user all come from that one object.
		 */
		private OnJMMResultListener<T>	mListener;

        /**
         * Callers pass either a file and a null URL or a null file and a URL; run() chooses its
         * image source only by whether the file is null.
         */
        private Thread_SignUp(MLContent pMLContent, T pJMM_SignUp, File pProfileFile, String pProfileURL, OnJMMResultListener<T> pOnJMMResultListener)
		{
			mMLContent = pMLContent;
			mJMM_SignUp = pJMM_SignUp;
            mProfileFile = pProfileFile;
            mProfileURL = pProfileURL;
			mListener = pOnJMMResultListener;

			// The thread is not started inline. A Runnable handed to Tool_App.post calls Thread's
			// own start through Thread_SignUp.super, because this class's start() override does
			// nothing.
			Tool_App.post(new Runnable()
			{
				@Override
				public void run()
				{
					Thread_SignUp.super.start();
				}
			});
		}

		/**
		 * Lets the anonymous subclasses fill and read the message without reaching the private
		 * field, which belongs to the enclosing generic class.
		 */
		protected T getJMM_SignUp()
        {
            return mJMM_SignUp;
        }

        // The thread is started by the constructor via Tool_App.post; explicit start() calls are ignored.
        @Override
		public synchronized void start()
		{
		}

		/**
		 * Runs on the worker thread. The order is fill, optional download, sign-up, store user,
		 * crop and upload, profile set, and each failure exits early after posting the listener.
		 */
		@Override
		public void run()
		{
			try
			{
				// Runs before any network work, so an exception here, such as from the password
				// encoding in the email-and-password subclass, goes straight to the outer catch
				// and the listener gets the -10 fallback.
				setCall();

                // Only the URL-based constructors leave the file null, so this branch is the path
                // where the provider's profile picture is fetched over the network.
                if(mProfileFile == null)
                {
                    InputStream input = null;
                    FileOutputStream fileOut = null;
                    BufferedInputStream bufferedIn = null;
                    BufferedOutputStream bufferedOut = null;

                    try
                    {
                        // The temp file is assigned to the field before the connection opens.
                        // Later steps therefore use this file even when the download fails
                        // partway.
                        mProfileFile = Manager_File.createTempCacheFile();
                        URL fileURL = new URL(mProfileURL);
                        URLConnection fileConnection = fileURL.openConnection();
                        fileConnection.connect();
                        input = fileConnection.getInputStream();
                        fileOut = new FileOutputStream(mProfileFile);
                        byte data[] = new byte[BUFFER_SIZE];
                        int count;

                        // The raw connection stream and the file stream are each wrapped with a
                        // buffer of BUFFER_SIZE bytes, and the loop below then copies through the
                        // wrappers.
                        bufferedIn = new BufferedInputStream(input, BUFFER_SIZE);
                        bufferedOut = new BufferedOutputStream(fileOut, BUFFER_SIZE);

                        // Each read returns at most BUFFER_SIZE bytes and -1 at end of stream. A
                        // 5000-byte body needs at least three reads, for example 2024, 2024 and
                        // 952, and only count bytes of each chunk are written.
                        while ((count = bufferedIn.read(data, 0, BUFFER_SIZE)) != -1)
                        {
                            bufferedOut.write(data, 0, count);
                        }

                        // Pushes the last partial buffer into the file stream while the file is
                        // still open. Without it, bytes held in the wrapper would depend on close
                        // to reach the file.
                        bufferedOut.flush();
                    }
                    catch (Throwable e)
                    {
                        // Any download failure, including a bad URL or a network error, is logged
                        // and swallowed. The sign-up request below is still sent.
                        JMLog.ex(e);
                    }
                    finally
                    {
                        // Closes in reverse order of wrapping, the output wrapper first and then
                        // the file stream, and after that the input wrapper and the raw stream.
                        // Each close is guarded for null and ignores its own IOException, so one
                        // failed close does not skip the rest.
                        if (bufferedOut != null)
                        {
                            try
                            {
                                bufferedOut.close();
                            }
                            catch (IOException e1)
                            {
                            }
                        }

                        if (fileOut != null)
                        {
                            try
                            {
                                fileOut.close();
                            }
                            catch (IOException e)
                            {
                            }
                        }

                        if (bufferedIn != null)
                        {
                            try
                            {
                                bufferedIn.close();
                            }
                            catch (IOException e)
                            {
                            }
                        }

                        if (input != null)
                        {
                            try
                            {
                                input.close();
                            }
                            catch (IOException e)
                            {
                            }
                        }
                    }
                }

				// A false return is treated as a transport-level failure, separate from a server
				// reply that carries a negative code.
				if (Tool_App.sendJMM(mJMM_SignUp) == false)
				{
					// Keeps any message the server or the send step already set. The generic text
					// and code -10 are filled in only when the message is empty, so the listener
					// never receives a failure with a blank message.
					if (mJMM_SignUp.Reply_ZZ_ResultMessage.length() <= 0)
					{
						mJMM_SignUp.Reply_ZZ_ResultCode = -10;
						mJMM_SignUp.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
					}

					// The callback is handed to Tool_App.post rather than called on this worker
					// thread, which matches how the thread itself was started.
					Tool_App.post(new Runnable()
					{
						@Override
						public void run()
						{
							mListener.onResult(mJMM_SignUp);
						}
					});
					return;
				}
				// A reply that arrived but carries a negative code is passed through unchanged.
				// The listener reads the server's own code and message, and no user is stored.
				if (mJMM_SignUp.Reply_ZZ_ResultCode < 0)
				{
					Tool_App.post(new Runnable()
					{
						@Override
						public void run()
						{
							mListener.onResult(mJMM_SignUp);
						}
					});
					return;
				}

				// Stores the new account as the current user before any profile work, with an
				// empty favourite-song list built for the SNUser_Song_Favorite type. A later
				// profile failure therefore does not undo this step.
				Manager_User.setUser(getReplyUser(), new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class), true);

                // Decodes whichever file mProfileFile now points to: the caller's file or the
                // freshly downloaded temp file. A failure here ends in the outer catch.
                Bitmap profileBitmap = Manager_Bitmap.createBitmap(mProfileFile,-1,-1);

                {
                    // The same decoded source is cropped three times, at 170, 340 and 680 pixels
                    // square. Each size goes through scale, write to its own temp file, close, and
                    // then recycle, so only one scaled copy is held at a time.
                    Bitmap profileBitmap170 = Manager_Bitmap.scaleCenterCrop(profileBitmap, 170, 170);
                    File profileBitmapFile170 = Manager_File.createTempCacheFile();
                    FileOutputStream fos = new FileOutputStream(profileBitmapFile170);
                    // Quality 100 is the highest JPEG quality setting Bitmap.compress accepts. The
                    // stream is closed right after so the file is complete before upload.
                    profileBitmap170.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // Frees the scaled pixels once their JPEG is on disk; the source bitmap is
                    // kept because the next size is cropped from it.
                    profileBitmap170.recycle();

                    Bitmap profileBitmap340 = Manager_Bitmap.scaleCenterCrop(profileBitmap, 340, 340);
                    File profileBitmapFile340 = Manager_File.createTempCacheFile();
                    fos = new FileOutputStream(profileBitmapFile340);
                    profileBitmap340.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    profileBitmap340.recycle();

                    Bitmap profileBitmap680 = Manager_Bitmap.scaleCenterCrop(profileBitmap, 680, 680);
                    File profileBitmapFile680 = Manager_File.createTempCacheFile();
                    fos = new FileOutputStream(profileBitmapFile680);
                    profileBitmap680.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    profileBitmap680.recycle();

                    // This message carries only the three upload keys. The crops are uploaded
                    // first, and the keys are stored in their matching fields.
                    JMM_User_Profile_Set3 jmm = new JMM_User_Profile_Set3();

                    // Each upload returns the key that the profile-set message refers to; the
                    // three uploads run one after another on this thread.
                    jmm.Call_TempS3Key_170 = Tool_App.uploadFileToS3Temp(profileBitmapFile170, null);
                    jmm.Call_TempS3Key_340 = Tool_App.uploadFileToS3Temp(profileBitmapFile340, null);
                    jmm.Call_TempS3Key_680 = Tool_App.uploadFileToS3Temp(profileBitmapFile680, null);

                    // Counts as success only when the send returns true and the profile reply code
                    // is zero or above; otherwise it falls to the else branch.
                    if (Tool_App.sendJMM(jmm) == true && jmm.Reply_ZZ_ResultCode >= 0)
                    {
                        // Asks the app to refresh its contents after the profile image changes and
                        // before the listener is told. The argument is passed as it stands.
                        Tool_App.doRefreshContents(-101);
                        Tool_App.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onResult(mJMM_SignUp);
                            }
                        });
                    }
                    else
                    {
                        // Reports through the sign-up message, not the profile message. The
                        // sign-up code is set to -10 only when that message is empty; otherwise
                        // the sign-up reply's own code and message are passed on unchanged.
                        if (mJMM_SignUp.Reply_ZZ_ResultMessage.length() <= 0)
                        {
                            mJMM_SignUp.Reply_ZZ_ResultCode = -10;
                            mJMM_SignUp.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
                        }

                        Tool_App.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mListener.onResult(mJMM_SignUp);
                            }
                        });
                        // Ends run here, so nothing after the profile block runs on this path.
                        return;
                    }
                }
			}
			catch (Throwable e)
			{
				// Catches anything thrown from setCall onward, including bitmap decoding, file
				// writing and uploads. The listener then gets the sign-up message with the -10
				// fallback when its message is empty.
				JMLog.ex(e);
				if (mJMM_SignUp.Reply_ZZ_ResultMessage.length() <= 0)
				{
					mJMM_SignUp.Reply_ZZ_ResultCode = -10;
					mJMM_SignUp.Reply_ZZ_ResultMessage = LSA.Error.FailedByUnknownReason.get();
				}

				Tool_App.post(new Runnable()
				{
					@Override
					public void run()
					{
						mListener.onResult(mJMM_SignUp);
					}
				});
			}
		}

        /**
         * Must copy every request field into getJMM_SignUp(); it is called once, first thing in
         * run(), and may throw to abort with the fallback error.
         */
        abstract protected void setCall() throws Exception;
        /**
         * Returns the user the server put in the reply. It is read only after the sign-up reply
         * code is zero or above.
         */
        abstract protected SNUser getReplyUser();
	}
	//	=====================================================================================================================

    //	=====================================================================================================================
    public static void signup_WithEverySing_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pPassword, final String pUserName, final SNDate pBirthDay, final boolean pIsMale, final String pNickName, File file, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_EverySing> pOnJMMResultListener)
    {
        // Email-and-password sign-up. The caller must supply a profile image file, because the URL
        // is null and an absent file would send run() down the download path.
        Thread_SignUp thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_EverySing>(pMLContent, new JMM_User_SignUp_With_EverySing(), file, null, pOnJMMResultListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_Email = pEmail;
                // The password is trimmed, turned into UTF-8 bytes and passed to Tool_JMM.encyrpt.
                // A null password throws here and ends in run()'s outer catch.
                getJMM_SignUp().Call_Password = Tool_JMM.encyrpt(pPassword.trim().getBytes("UTF-8"));
                getJMM_SignUp().Call_Name = pUserName;
                getJMM_SignUp().Call_NickName = pNickName;
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                // The boolean gender is sent as "M" when pIsMale is true and "F" otherwise.
                getJMM_SignUp().Call_Gender = pIsMale?"M":"F";

                // Both verification fields are copied unconditionally here, unlike the first
                // Facebook overload, which copies the ID only for verified users.
                getJMM_SignUp().Call_IsUserVerified = userVerified;
                getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                // Assigns the protector flag and tests it in one step. Protector name, email and
                // ID are copied only when it is true and otherwise stay at the message defaults.
                if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                {
                    getJMM_SignUp().Call_ProtectorName = pProtectorName;
                    getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                    getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                }
            }

            @Override
            protected SNUser getReplyUser()
            {
                // The worker reads the created user from this reply field right after a successful
                // sign-up.
                return getJMM_SignUp().Reply_User;
            }
        };

        // Scheduling already happened in the constructor, so this call has no effect. Calling it
        // repeatedly cannot start the thread twice.
        thread_signUp.start();
    }
	//	=====================================================================================================================


	//	=====================================================================================================================
	public static void signup_WithFacebook_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pName, final String pNickName, final SNDate pBirthDay, final String pGender, final String pSNS_ID, final boolean pNeedEmailSign, File file, final String pProfileURL, boolean pUseFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_Facebook> pOnJMMResultListener)
	{
        // Facebook sign-up. pUseFile picks the image source: the given file, or a download from
        // pProfileURL, which is also sent to the server.
        Thread_SignUp thread_signUp;

        // With pUseFile true, pProfileURL is neither downloaded nor sent; with it false, the file
        // argument is ignored.
        if(pUseFile)
        {
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pMLContent, new JMM_User_SignUp_With_Facebook(), file, null, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickName;
                    getJMM_SignUp().Call_FacebookID = pSNS_ID;
                    getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;

                    // Sets the verified flag and, only when it is true, the verified ID, so an
                    // unverified sign-up leaves the ID at the message default.
                    if (getJMM_SignUp().Call_IsUserVerified = userVerified)
                    {
                        getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;
                    }

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }
        else
        {
            // Passes a null file so the worker downloads the profile image from pProfileURL before
            // signing up.
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pMLContent, new JMM_User_SignUp_With_Facebook(), null, pProfileURL, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickName;
                    getJMM_SignUp().Call_FacebookID = pSNS_ID;
                    // Only this URL branch puts the profile URL in the request; the file branch
                    // above leaves the field unset.
                    getJMM_SignUp().Call_Facebook_ProfileURL = pProfileURL;
                    getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;

                    if (getJMM_SignUp().Call_IsUserVerified = userVerified)
                    {
                        getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;
                    }

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }

        thread_signUp.start();
	}
	//	=====================================================================================================================


	//	=====================================================================================================================
	public static void signup_WithFacebook_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pName, final String pNickName, final String pGender, final String pSNS_ID, final String pSNS_ProfileURL, final boolean pNeedEmailSign, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_Facebook> pOnJMMResultListener)
	{
		// Facebook sign-up without a birthday: the image always comes from pSNS_ProfileURL, and
		// Call_BirthDay is never set.
		Thread_SignUp thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pMLContent, new JMM_User_SignUp_With_Facebook(), null, pSNS_ProfileURL, pOnJMMResultListener)
		{
			@Override
			protected void setCall() throws Exception
			{
				getJMM_SignUp().Call_Email = pEmail;
				getJMM_SignUp().Call_Gender = pGender;
				getJMM_SignUp().Call_Name = pName;
				getJMM_SignUp().Call_NickName = pNickName;
				getJMM_SignUp().Call_FacebookID = pSNS_ID;
				// The same URL is both sent to the server and downloaded by the worker as the
				// source of the three crops.
				getJMM_SignUp().Call_Facebook_ProfileURL = pSNS_ProfileURL;
				getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;
				// Verification fields are copied unconditionally here, unlike the first overload.
				getJMM_SignUp().Call_IsUserVerified = userVerified;
				getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                {
                    getJMM_SignUp().Call_ProtectorName = pProtectorName;
                    getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                    getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                }
			}

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        };

		thread_signUp.start();
	}
	//	=====================================================================================================================

    //	=====================================================================================================================
    public static void signup_WithFacebook_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pName, final String pNickName, final SNDate pBirthDay, final String pGender, final String pSNS_ID, File pProfileImageFile, final boolean pNeedEmailSign, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_Facebook> pOnJMMResultListener)
    {
        // Facebook sign-up from a local image file only; no URL is handed to the worker, so the
        // file must be non-null to avoid the download path.
        Thread_SignUp thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pMLContent, new JMM_User_SignUp_With_Facebook(), pProfileImageFile, null, pOnJMMResultListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pGender;
                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickName;
                getJMM_SignUp().Call_FacebookID = pSNS_ID;
                // The profile URL field is set explicitly to an empty string rather than left at
                // its default, because no URL is used in this overload.
                getJMM_SignUp().Call_Facebook_ProfileURL = "";
                getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;

                getJMM_SignUp().Call_IsUserVerified = userVerified;
                getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                {
                    getJMM_SignUp().Call_ProtectorName = pProtectorName;
                    getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                    getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                }
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        };

        thread_signUp.start();
    }
    //	=====================================================================================================================

    //	=====================================================================================================================
    public static void signup_WithGooglePlus_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pName, final String pNickName, final SNDate pBirthDay, final String pGender, final String pSNS_ID, File pProfileImageFile, final String pProfileURL, boolean pUseFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_GooglePlus> pOnJMMResultListener)
    {
        // GooglePlus sign-up with the same pUseFile switch as the first Facebook overload: either
        // the given file or a download from pProfileURL.
        Thread_SignUp thread_signUp;

        if(pUseFile)
        {
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_GooglePlus>(pMLContent, new JMM_User_SignUp_With_GooglePlus(), pProfileImageFile, null, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickName;
                    // The provider account ID goes into the GooglePlus-specific field; the other
                    // fields match the other providers.
                    getJMM_SignUp().Call_GooglePlusID = pSNS_ID;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }
        else
        {
            // The URL branch downloads the image from pProfileURL and also sends that URL in
            // Call_GooglePlus_ProfileURL.
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_GooglePlus>(pMLContent, new JMM_User_SignUp_With_GooglePlus(), null, pProfileURL, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickName;
                    getJMM_SignUp().Call_GooglePlusID = pSNS_ID;
                    getJMM_SignUp().Call_GooglePlus_ProfileURL = pProfileURL;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }

        thread_signUp.start();
    }
    //	=====================================================================================================================

    //	=====================================================================================================================
    public static void signup_WithGooglePlus_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pEmail, final String pName, final String pNickName, final SNDate pBirthDay, final String pGender, final String pSNS_ID, File pProfileImageFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_GooglePlus> pOnJMMResultListener)
    {
        // GooglePlus sign-up from a local image file only, with the profile URL field set to an
        // empty string instead of a provider URL.
        Thread_SignUp thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_GooglePlus>(pMLContent, new JMM_User_SignUp_With_GooglePlus(), pProfileImageFile, null, pOnJMMResultListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pGender;
                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickName;
                getJMM_SignUp().Call_GooglePlusID = pSNS_ID;
                getJMM_SignUp().Call_GooglePlus_ProfileURL = "";

                getJMM_SignUp().Call_IsUserVerified = userVerified;
                getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                {
                    getJMM_SignUp().Call_ProtectorName = pProtectorName;
                    getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                    getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                }
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        };

        thread_signUp.start();
    }
    //	=====================================================================================================================


    //	=====================================================================================================================
    public static void signup_WithKaKaoTalk_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pName, final String pEmail, final String pNickname, final SNDate pBirthDay, final boolean pIsMale, final String pSNS_ID,File file, final String pProfileURL, boolean pUseFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk> pOnJMMResultListener)
    {
        // KaKaoTalk sign-up. Note the parameter order: pName comes before pEmail, and gender
        // arrives as a boolean.
        Thread_SignUp thread_signUp;

        if(pUseFile)
        {
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_KaKaoTalk>(pMLContent, new JMM_User_SignUp_With_KaKaoTalk(), file, null, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    // Converted the same way as in the email-and-password sign-up: true gives "M",
                    // false gives "F".
                    getJMM_SignUp().Call_Gender = pIsMale?"M":"F";
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;
                    getJMM_SignUp().Call_KaKaoTalk_ID = pSNS_ID;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }
        else
        {
            // The URL branch passes a null file so the worker downloads from pProfileURL, and it
            // also sends the URL in Call_KaKaoTalk_ProfileURL.
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_KaKaoTalk>(pMLContent, new JMM_User_SignUp_With_KaKaoTalk(), null, pProfileURL, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pIsMale?"M":"F";
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;
                    getJMM_SignUp().Call_KaKaoTalk_ID = pSNS_ID;
                    getJMM_SignUp().Call_KaKaoTalk_ProfileURL = pProfileURL;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }

        thread_signUp.start();
    }
    //	=====================================================================================================================


    //	=====================================================================================================================
    public static void signup_WithCyreRio_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pName, final String pEmail, final String pNickname, final SNDate pBirthDay, final String pGender, final String pSNS_ID,File file, final String pProfileURL, boolean pUseFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_CyreRio> pOnJMMResultListener)
    {
        // Same shape as the KaKaoTalk method, but gender is passed through as a string and the
        // account ID goes into Call_CyreRioID.
        Thread_SignUp thread_signUp;

        if(pUseFile)
        {
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_CyreRio>(pMLContent, new JMM_User_SignUp_With_CyreRio(), file, null, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;
                    getJMM_SignUp().Call_CyreRioID = pSNS_ID;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }
        else
        {
            // The URL branch downloads the image from pProfileURL and also sends it in
            // Call_CyreRio_ProfileURL.
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_CyreRio>(pMLContent, new JMM_User_SignUp_With_CyreRio(), null, pProfileURL, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;
                    getJMM_SignUp().Call_CyreRioID = pSNS_ID;
                    getJMM_SignUp().Call_CyreRio_ProfileURL = pProfileURL;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }

        thread_signUp.start();
    }
    //	=====================================================================================================================


    //	=====================================================================================================================
    public static void signup_WithCyreRio_Japan_Async(final MLContent pMLContent, final boolean userVerified, final String pUserVerifiedID, final String pName, final String pEmail, final String pNickname, final SNDate pBirthDay, final String pGender, final String pSNS_ID,File file, final String pProfileURL, boolean pUseFile, final boolean pIsProtector, final String pProtectorName, final String pProtectorEmail, final String pProtectorVerifiedID, final OnJMMResultListener<JMM_User_SignUp_With_CyreRio_Japan> pOnJMMResultListener)
    {
        // Like signup_WithCyreRio_Async, but the message type sets no account-ID or profile-URL
        // field.
        Thread_SignUp thread_signUp;

        if(pUseFile)
        {
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_CyreRio_Japan>(pMLContent, new JMM_User_SignUp_With_CyreRio_Japan(), file, null, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }
        else
        {
            // In this branch pProfileURL is used only by the worker to download the image; it is
            // not copied into the request.
            thread_signUp = new Thread_SignUp<JMM_User_SignUp_With_CyreRio_Japan>(pMLContent, new JMM_User_SignUp_With_CyreRio_Japan(), null, pProfileURL, pOnJMMResultListener)
            {
                @Override
                protected void setCall() throws Exception
                {
                    getJMM_SignUp().Call_BirthDay = pBirthDay;
                    getJMM_SignUp().Call_Email = pEmail;
                    getJMM_SignUp().Call_Gender = pGender;
                    getJMM_SignUp().Call_Name = pName;
                    getJMM_SignUp().Call_NickName = pNickname;

                    getJMM_SignUp().Call_IsUserVerified = userVerified;
                    getJMM_SignUp().Call_UserVerifiedID = pUserVerifiedID;

                    if (getJMM_SignUp().Call_IsProtector = pIsProtector)
                    {
                        getJMM_SignUp().Call_ProtectorName = pProtectorName;
                        getJMM_SignUp().Call_ProtectorEmail = pProtectorEmail;
                        getJMM_SignUp().Call_ProtectorVerifiedID = pProtectorVerifiedID;
                    }
                }

                @Override
                protected SNUser getReplyUser()
                {
                    return getJMM_SignUp().Reply_User;
                }
            };
        }

        thread_signUp.start();
    }
    //	=====================================================================================================================


	//	=====================================================================================================================
	public interface OnLoginedListener
	{
		/**
		 * Takes no arguments, so an implementation learns only that a login update happened.
		 */
		public void onLoginUpdated();
	}


}
