/*
 * Drives MyInfoPresenter's two result listeners directly with hand-built server replies. One
 * presenter is shared across all three steps, so each step's assertions depend on the state left
 * by the one before. A set with result code -1 leaves the image URL empty and reports NO_DATA. A
 * set with code 0 stores the reply's URL, and a later delete with code 0 sets it to null and marks
 * the default image.
 */
package com.sm1.EverySing.GNB05_My.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.structure.SNUserChannel;

import app.network.callback.LoadingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My channel's profile image: a new image is kept only on success; deleting falls back to the default image. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoPresenterTest {

    @Test
    public void profileImageSetThenDeleted() {
        MyInfoPresenter presenter = new MyInfoPresenter(null);
        // A fresh SNUserChannel is the starting state: its image URL is expected to be the empty
        // string, and a failed set must leave it that way.
        presenter.userChannel = new SNUserChannel();
        ItemShopPresenterTest.Recorder callback = new ItemShopPresenterTest.Recorder();
        JMM_User_Profile_Set set = new JMM_User_Profile_Set();
        set.Reply_ProfileImgURL = "file:///profile.png";
        // A non-zero code (-1) must not copy Reply_ProfileImgURL into the user, so the first
        // assertion still sees "".
        set.Reply_ZZ_ResultCode = -1;
        new MyInfoPresenter.ProfileSetResultListener(presenter, callback).onResult(set);
        assertEquals("", presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl);
        assertEquals(LoadingCallback.ErrorType.NO_DATA, callback.failed);

        // The same reply object is reused with only the code changed to 0, so the different
        // outcome comes from the result code alone.
        set.Reply_ZZ_ResultCode = 0;
        new MyInfoPresenter.ProfileSetResultListener(presenter, callback).onResult(set);
        assertEquals("file:///profile.png", presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl);
        assertFalse(presenter.userChannel.mUser.mIsDefaultProfileImg);

        // A fresh recorder means completed reflects only the delete; a successful delete is
        // expected to complete with FALSE.
        callback = new ItemShopPresenterTest.Recorder();
        JMM_User_Profile_Delete delete = new JMM_User_Profile_Delete();
        delete.Reply_ZZ_ResultCode = 0;
        new MyInfoPresenter.ProfileDeleteResultListener(presenter, callback).onResult(delete);
        assertNull(presenter.userChannel.mUser.mS3Key_Image.mCloudFrontUrl);
        assertTrue(presenter.userChannel.mUser.mIsDefaultProfileImg);
        assertEquals(Boolean.FALSE, callback.completed);
    }
}
