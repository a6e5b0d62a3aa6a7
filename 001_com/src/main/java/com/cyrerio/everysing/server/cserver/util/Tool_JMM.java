package com.cyrerio.everysing.server.cserver.util;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.java.JMCrypto;
import com.cyrelix.lib.java.JMProject_Server;
import com.cyrelix.lib.java.structure.message.OrderJMM;
import com.cyrerio.everysing.server.message.JMM_Ad_Click;
import com.cyrerio.everysing.server.message.JMM_Ad_Get;
import com.cyrerio.everysing.server.message.JMM_Ad_Sing_Get;
import com.cyrerio.everysing.server.message.JMM_AppUpdate_Get;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Artist_Get_List;
import com.cyrerio.everysing.server.message.JMM_Audition_City_Get_List;
import com.cyrerio.everysing.server.message.JMM_Audition_Country_Get_List;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List;
import com.cyrerio.everysing.server.message.JMM_Audition_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_Badge_Get_Image;
import com.cyrerio.everysing.server.message.JMM_Banner_Click;
import com.cyrerio.everysing.server.message.JMM_Banner_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Banner_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Check_Join;
import com.cyrerio.everysing.server.message.JMM_Club_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Disband;
import com.cyrerio.everysing.server.message.JMM_Club_Disband_Get;
import com.cyrerio.everysing.server.message.JMM_Club_Get;
import com.cyrerio.everysing.server.message.JMM_Club_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Club_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_History_Insert;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Cover_Set;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Set;
import com.cyrerio.everysing.server.message.JMM_Club_IsMemberNumberMax;
import com.cyrerio.everysing.server.message.JMM_Club_Join;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest;
import com.cyrerio.everysing.server.message.JMM_Club_JoinRequest_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Join_Confirm;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate;
import com.cyrerio.everysing.server.message.JMM_Club_LeaderDelegate_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Leave;
import com.cyrerio.everysing.server.message.JMM_Club_Member_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_NameValidation;
import com.cyrerio.everysing.server.message.JMM_Club_SongUpload_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Report;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Write;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Delete;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Modify;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Notice_Get;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Report;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Write;
import com.cyrerio.everysing.server.message.JMM_Club_Unread_Get;
import com.cyrerio.everysing.server.message.JMM_Club_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_User_Get;
import com.cyrerio.everysing.server.message.JMM_Collection_Get;
import com.cyrerio.everysing.server.message.JMM_Collection_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Apply;
import com.cyrerio.everysing.server.message.JMM_Contest_Common_Guide_Get;
import com.cyrerio.everysing.server.message.JMM_Contest_Donation_User_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Genre_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Genre_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total_End;
import com.cyrerio.everysing.server.message.JMM_Contest_Guide_Get;
import com.cyrerio.everysing.server.message.JMM_Contest_Menu_List_Get;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Available;
import com.cyrerio.everysing.server.message.JMM_Contest_Participation_Check;
import com.cyrerio.everysing.server.message.JMM_Contest_RecentUserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_RecentUserPosting_More_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_RecommendPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Terms_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_Total_Prize_Get;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Feed_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_UsePosting_Rank_Get_Total_List;
import com.cyrerio.everysing.server.message.JMM_Contest_UserPosting_Sudden_Rank_Get_List;
import com.cyrerio.everysing.server.message.JMM_Contest_User_Terms_Get;
import com.cyrerio.everysing.server.message.JMM_Contest_User_Terms_Insert;
import com.cyrerio.everysing.server.message.JMM_Contest_VoiceType_List_Get;
import com.cyrerio.everysing.server.message.JMM_Donate_Insert;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Get;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Insert;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Read;
import com.cyrerio.everysing.server.message.JMM_Donation_Message_Reply_Insert;
import com.cyrerio.everysing.server.message.JMM_Event_Get;
import com.cyrerio.everysing.server.message.JMM_Event_Get_List;
import com.cyrerio.everysing.server.message.JMM_EverySing_IsOpen_Get;
import com.cyrerio.everysing.server.message.JMM_Feed_EverySingStar_Get_List;
import com.cyrerio.everysing.server.message.JMM_Feed_Get_List;
import com.cyrerio.everysing.server.message.JMM_Feed_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_Genre_Get_List;
import com.cyrerio.everysing.server.message.JMM_Highlight_Banner_Get;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_Gift_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_MyScore_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Item_Purchase_Insert;
import com.cyrerio.everysing.server.message.JMM_Magazine_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Magazine_Get_List;
import com.cyrerio.everysing.server.message.JMM_Main_Get_Information_Total;
import com.cyrerio.everysing.server.message.JMM_Main_Get_Information_Total_V2;
import com.cyrerio.everysing.server.message.JMM_My_Get_Total;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Click;
import com.cyrerio.everysing.server.message.JMM_Notification_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Notification_History_UpdateCount_Get;
import com.cyrerio.everysing.server.message.JMM_Promotion_Apply;
import com.cyrerio.everysing.server.message.JMM_Promotion_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Share;
import com.cyrerio.everysing.server.message.JMM_Purchase_Coupon_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_Current_Using;
import com.cyrerio.everysing.server.message.JMM_Purchase_Delete;
import com.cyrerio.everysing.server.message.JMM_Purchase_Get_List;
import com.cyrerio.everysing.server.message.JMM_Purchase_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_Purchase_History_Store_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_Insert_V2;
import com.cyrerio.everysing.server.message.JMM_Purchase_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIPSpecial_Insert;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIPSpecial_IsUsed;
import com.cyrerio.everysing.server.message.JMM_Purchase_VIP_Total;
import com.cyrerio.everysing.server.message.JMM_Push_Clicked;
import com.cyrerio.everysing.server.message.JMM_Receipt_Pending_Verify;
import com.cyrerio.everysing.server.message.JMM_RecommendPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_SingMenu_Overall_Get;
import com.cyrerio.everysing.server.message.JMM_Sing_Total;
import com.cyrerio.everysing.server.message.JMM_SongBook_Overall_Get;
import com.cyrerio.everysing.server.message.JMM_SongBook_User_Get;
import com.cyrerio.everysing.server.message.JMM_SongUpload_Rating_Insert;
import com.cyrerio.everysing.server.message.JMM_Song_Free_Get;
import com.cyrerio.everysing.server.message.JMM_Song_Get;
import com.cyrerio.everysing.server.message.JMM_Song_Get_ExternalLink;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Option_V2;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Promotion;
import com.cyrerio.everysing.server.message.JMM_Song_Get_Tags;
import com.cyrerio.everysing.server.message.JMM_Song_Recommended_Get_List;
import com.cyrerio.everysing.server.message.JMM_Song_Report;
import com.cyrerio.everysing.server.message.JMM_Tag_Get;
import com.cyrerio.everysing.server.message.JMM_Tag_UserSelected_Get_List;
import com.cyrerio.everysing.server.message.JMM_Theme_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_ClubPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_Club_Banner_Get;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List;
import com.cyrerio.everysing.server.message.JMM_Town_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_Town_Search_Get_Relateds;
import com.cyrerio.everysing.server.message.JMM_Town_Search_Get_TopSearches;
import com.cyrerio.everysing.server.message.JMM_Town_Search_List;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Get;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Increase;
import com.cyrerio.everysing.server.message.JMM_UserGuide_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Like;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Modify;
import com.cyrerio.everysing.server.message.JMM_UserPostingComment_Report;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Contest_Apply_Cancel;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Donation_User_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetCount_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_DuetJoin_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Duet_Available;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Encoding_Retry;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Fame_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_List_V2;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Get_Total;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift_User_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_IsExist;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Like_User_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everysing.server.message.JMM_UserPosting_PlayDuration_InsertHistory;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Report;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Check;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_Insert;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SecretShare_UserList;
import com.cyrerio.everysing.server.message.JMM_UserPosting_SingWithStar_Get_List;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Status_Get;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Upload_Cancel;
import com.cyrerio.everysing.server.message.JMM_UserPosting_ViewCount_Increase;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_UploadToMyCh_V2;
import com.cyrerio.everysing.server.message.JMM_UserRecorded_Uploaded;
import com.cyrerio.everysing.server.message.JMM_User_AgeState_Get;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Add;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Favorites_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Artist_Preferring_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Detail;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Applied_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Audition_Apply;
import com.cyrerio.everysing.server.message.JMM_User_Audition_CanAppliable;
import com.cyrerio.everysing.server.message.JMM_User_Badge_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Badge_HighLow_Get;
import com.cyrerio.everysing.server.message.JMM_User_Block;
import com.cyrerio.everysing.server.message.JMM_User_Block_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information_Total;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Get_Information_Total_V2;
import com.cyrerio.everysing.server.message.JMM_User_Channel_Modify;
import com.cyrerio.everysing.server.message.JMM_User_CoinPoint_Get;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Buy;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Get;
import com.cyrerio.everysing.server.message.JMM_User_Coin_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Item_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Coin_Set;
import com.cyrerio.everysing.server.message.JMM_User_Disconnect_From_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_Donated_Tambourine_Get;
import com.cyrerio.everysing.server.message.JMM_User_DonationBox_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Donation_Message_List_Get;
import com.cyrerio.everysing.server.message.JMM_User_Duet_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.message.JMM_User_Follower_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Following_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Get;
import com.cyrerio.everysing.server.message.JMM_User_Get_Block;
import com.cyrerio.everysing.server.message.JMM_User_Get_Follow;
import com.cyrerio.everysing.server.message.JMM_User_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Get_VIP;
import com.cyrerio.everysing.server.message.JMM_User_Inquiry;
import com.cyrerio.everysing.server.message.JMM_User_IsInactive;
import com.cyrerio.everysing.server.message.JMM_User_LinkedSNS_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Modify;
import com.cyrerio.everysing.server.message.JMM_User_MyWallet_Get;
import com.cyrerio.everysing.server.message.JMM_User_PGLog_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Password_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Point_Get;
import com.cyrerio.everysing.server.message.JMM_User_Point_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Point_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Cover_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set;
import com.cyrerio.everysing.server.message.JMM_User_Profile_Set3;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Contest_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Insert;
import com.cyrerio.everysing.server.message.JMM_User_Protector_Verification_Pay_Insert;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Get;
import com.cyrerio.everysing.server.message.JMM_User_PushSetting_Modify;
import com.cyrerio.everysing.server.message.JMM_User_Reputation_Punish;
import com.cyrerio.everysing.server.message.JMM_User_Send_EverySing_ActiveVerificationEmail;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_OAuth;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_OAuth_Token;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_Service_Get;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_Apple;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing_IsExist;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_QQMobile;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio_Japan;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_Weibo;
import com.cyrerio.everysing.server.message.JMM_User_SignLeave;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_Email_Duplicated;
import com.cyrerio.everysing.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Apple;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_CheckProtectorCode;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_EverySing_RequestProtectorEmail;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_QQMobile;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_CyreRio_Japan;
import com.cyrerio.everysing.server.message.JMM_User_SignUp_With_Weibo;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Delete;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get;
import com.cyrerio.everysing.server.message.JMM_User_SongUpload_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolders_Get;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorite_Set;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorites_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Song_RecentSung_Get;
import com.cyrerio.everysing.server.message.JMM_User_Song_Sing;
import com.cyrerio.everysing.server.message.JMM_User_Song_Sing_Delete;
import com.cyrerio.everysing.server.message.JMM_User_Song_UpdatePurchase;
import com.cyrerio.everysing.server.message.JMM_User_Song_YoutubeWatch;
import com.cyrerio.everysing.server.message.JMM_User_SpendingCheck_Get;
import com.cyrerio.everysing.server.message.JMM_User_SpendingTambourineCheck_Get;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Buy;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Get;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_History_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Item_List_Get;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Set_V2;
import com.cyrerio.everysing.server.message.JMM_User_Term_History_Update;
import com.cyrerio.everysing.server.message.JMM_User_TownAction_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_Click;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_List;
import com.cyrerio.everysing.server.message.JMM_User_TownNotification_History_UpdateCount_Get;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Get;
import com.cyrerio.everysing.server.message.JMM_User_Verification_Modify;
import com.cyrerio.everysing.server.message.JMM_User_ZZ_FindEmail;
import com.cyrerio.everysing.server.message.JMM_User_ZZ_RequestEmailToChangePassword;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Get_List;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Purchase;
import com.cyrerio.everysing.server.message.JMM_Vip_Ticket_Restore;
import com.cyrerio.everysing.server.message.JMM_ZDeviceRegistrationIDForPush_Update;
import com.cyrerio.everysing.server.message.JMM_ZMain_Get_Events;
import com.cyrerio.everysing.server.message.JMM_ZMain_Get_Promotions;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Recommends;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Recommends_Populars;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Relateds;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_Relateds_V2;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SearchBanner;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_SongBook;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserClub_Count;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Detail;
import com.cyrerio.everysing.server.message.JMM_ZSearch_Get_UserPosting_Part;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Android_SyncMix;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Android_SyncProblem;
import com.cyrerio.everysing.server.message.JMM_ZZZ_CountryChoice;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Exception_AndroidApp;
import com.cyrerio.everysing.server.message.JMM_ZZZ_Get_ServerTime;
import com.cyrerio.everysing.server.message.JMM_ZZ_AppInitialValues;
import com.cyrerio.everysing.server.message.JMM_ZZ_ConvertMedia;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Apply;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Apply_Banner_Get;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Apply_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Channel_Get_Information_V2;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Image_Get;
import com.cyrerio.everysing.server.message.JMM_ZZ_FantasticDuo_Posting_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply_Banner_Get;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Apply_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_Channel_Get_Information;
import com.cyrerio.everysing.server.message.JMM_ZZ_Fuji_UserPosting_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_Get_NewUUID;
import com.cyrerio.everysing.server.message.JMM_ZZ_IOS_Setting_Backup;
import com.cyrerio.everysing.server.message.JMM_ZZ_IOS_Setting_Restore;
import com.cyrerio.everysing.server.message.JMM_ZZ_IOS_UserRecordedBackup_Get_List;
import com.cyrerio.everysing.server.message.JMM_ZZ_IOS_UserRecordedBackup_Insert;
import com.cyrerio.everysing.server.message.JMM_ZZ_IOS_UserRecordedBackup_Restore;
import com.cyrerio.everysing.server.message.JMM_ZZ_Japan_Email_Recommend;
import com.cyrerio.everysing.server.message.JMM_ZZ_Lyrics_Delay_Modify;
import com.cyrerio.everysing.server.message.JMM_ZZ_S3_Download;
import com.cyrerio.everysing.server.message.JMM_ZZ_S3_GetMD5;
import com.cyrerio.everysing.server.message.JMM_ZZ_S3_Upload;
import com.cyrerio.everysing.server.message.JMM_ZZ_S3_UploadFromTemp;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_CountOfFantasticDuoApply;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_CountOfMyChannel;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_CountOfUnread;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_Count_Total;
import com.cyrerio.everysing.server.message.JMM_ZZ_Setting_Get_RecentVersion;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tool_JMM extends JMProject_Server
{
	// AES 키 (메시지 암복호화용)
	public static final transient byte[] KEY = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	public static final transient OrderJMM[] OrderJMMs = {
		new OrderJMM(2001, JMM_Artist_Get_List.class),								// 아티스트 정보 반환
		new OrderJMM(2002, JMM_Artist_Get_Information.class),						// 아티스트 정보 반환
		
		new OrderJMM(2101, JMM_Audition_Get_List.class),							// 진행중인 오디션 정보 반환
		new OrderJMM(2102, JMM_Audition_Get_List_V2.class),							// 진행중인 오디션 정보 반환
		new OrderJMM(2103, JMM_Audition_Country_Get_List.class),					// 오디션 지원 국가 정보 반환
		new OrderJMM(2104, JMM_Audition_City_Get_List.class),						// 오디션 지원 도시 정보 반환
		
		new OrderJMM(2201, JMM_Collection_Get_List.class),							// 콜렉션 정보 반환
		new OrderJMM(2202, JMM_Collection_Get.class),								// 단일 콜렉션의 아티스트 정보 반환
	
		new OrderJMM(2301, JMM_Event_Get.class),									// 단일 이벤트 정보 반환
		new OrderJMM(2302, JMM_Event_Get_List.class),								// 진행중인 이벤트 정보 반환
		new OrderJMM(2303, JMM_Magazine_Get_List.class),							// 진행중인 매거진 정보 반환
		new OrderJMM(2304, JMM_Magazine_Get_Information.class),						// 단일 매거진 정보 반환
		
		new OrderJMM(2401, JMM_Town_Get_List.class),								// 타운 정보 반환
		new OrderJMM(2402, JMM_Town_Search_List.class),								// 타운 내 체널 검색
		new OrderJMM(2403, JMM_Town_Search_Get_TopSearches.class),					// 타운 체널 검색 - Top10 데이터 반환
		new OrderJMM(2404, JMM_Town_Search_Get_Relateds.class),						// 타운 체널 검색 - 연관검색어 데이터 반환
		new OrderJMM(2405, JMM_Feed_Get_List.class),								// 타운 피드 정보 반환
		new OrderJMM(2406, JMM_Feed_EverySingStar_Get_List.class),					// 타운 피드 정보 반환(특정 에브리싱 스타만)
			
		new OrderJMM(2407, JMM_Town_Get_List_V2.class),								// 타운 정보 반환(Version 2)
		new OrderJMM(2408, JMM_UserPosting_Fame_Get_List.class),					// 유저포스팅 인기지수 리스트 반환
		new OrderJMM(2409, JMM_Feed_Get_List_V2.class),								// 타운 피드 정보 반환(Version 2)
		new OrderJMM(2410, JMM_Town_ClubPosting_Get_List.class),					// 클럽 포스팅 보여주는 타운용 API
		new OrderJMM(2411, JMM_Town_Club_Banner_Get.class),
		
		new OrderJMM(2420, JMM_Club_Create.class),									// 클럽 생성						
		new OrderJMM(2421, JMM_Club_NameValidation.class),							// 클럽명 유효성 체크
		new OrderJMM(2422, JMM_Club_Modify.class),									// 클럽 수정
		new OrderJMM(2423, JMM_Club_Disband.class),									// 클럽 해체
		new OrderJMM(2424, JMM_Club_Disband_Get.class),								// 클럽 해체 여부 조회
		new OrderJMM(2425, JMM_Club_Get.class),										// 클럽 정보 받기
		new OrderJMM(2426, JMM_Club_Get_List.class),								// 클럽 리스트 받기
		new OrderJMM(2427, JMM_Club_Talk_Get_List.class),							// 클럽 톡 리스트 받기   club_talk_history
		new OrderJMM(2428, JMM_Club_Talk_Write.class),								// 클럽 톡 쓰기
		new OrderJMM(2429, JMM_Club_Talk_Modify.class),								// 클럽 톡 수정
		new OrderJMM(2430, JMM_Club_Talk_Delete.class),								// 클럽 톡 삭제
		new OrderJMM(2431, JMM_Club_Member_Get_List.class),							// 클럽 멤버 리스트 받기   club_member_list
		new OrderJMM(2432, JMM_Club_JoinRequest_Get_List.class),					// 가입 신청 리스트 받기   club_join_request_list
		new OrderJMM(2433, JMM_Club_JoinRequest.class),								// 가입 신청
		new OrderJMM(2434, JMM_Club_Join.class),									// 가입
		new OrderJMM(2435, JMM_Club_Join_Confirm.class),							// 가입 승인/거부
		new OrderJMM(2436, JMM_Club_LeaderDelegate_Get_List.class),					// 양도 가능한 멤버 리스트 받기
		new OrderJMM(2437, JMM_Club_LeaderDelegate.class),							// 클럽장 양도
		new OrderJMM(2438, JMM_Club_User_Get.class),								// 클럽 멤버 상세 정보 받기
		new OrderJMM(2439, JMM_Club_Leave.class),									// 클럽 탈퇴
		new OrderJMM(2440, JMM_Club_History_Get_List.class),						// 클럽 히스토리 조회
		new OrderJMM(2441, JMM_Club_Get_Total.class),								// 클럽 메인 미 탈퇴유저 리스트 & 가입 요청 리스트 & 현재 클럽 포인트
		new OrderJMM(2442, JMM_Club_IsMemberNumberMax.class),						// 멤버 & 매니저 & 클럽장 수 를 클럽 레벨별로 정한 수 만큼 넘었는지 아닌지
		new OrderJMM(2443, JMM_Club_UserPosting_Get_List.class),					// 해당 클럽 유저포스팅 리스트 받기
		new OrderJMM(2444, JMM_Club_Talk_Notice_Get.class),							// 클럽 딱! 1개 공지사항 받기
		new OrderJMM(2445, JMM_Club_Talk_Comment_Write.class),						// 클럽 톡방 댓글 쓰기
		new OrderJMM(2446, JMM_Club_Talk_Comment_Get_List.class),					// 클럽 톡방 댓글 리스트 받기
		new OrderJMM(2447, JMM_Club_Talk_Comment_Modify.class),						// 클럽 톡방 댓글 수정  club_comment_modify
		new OrderJMM(2448, JMM_Club_Talk_Comment_Delete.class),						// 클럽 톡방 댓글 삭제  club_comment_delete
		new OrderJMM(2449, JMM_Club_Image_Emblem_Set.class),						// 임블럼 설정  club_emblem_set
		new OrderJMM(2450, JMM_Club_Image_Cover_Set.class),							// 백그라운드 설정 club_background_set
		
		new OrderJMM(2451, JMM_Ad_Get.class),										// 광고 - 특정 타입 광고 받기
		new OrderJMM(2452, JMM_Ad_Click.class),										// 광고 클릭
		new OrderJMM(2453, JMM_Ad_Sing_Get.class),									// 광고 SingPage 광고 정보 받기
		
		new OrderJMM(2460, JMM_Club_Talk_Report.class),								// 클럽톡방 신고 club_report_popup
		new OrderJMM(2461, JMM_Club_Talk_Comment_Report.class),						// 클럽톡방 댓글 신고 club_report_popup
		new OrderJMM(2462, JMM_Club_History_Insert.class),							// 클럽톡방 action_history 삽입용
		new OrderJMM(2463, JMM_Club_Check_Create.class),							// 클럽 생성 체크  club_join_isvalidation 등급 is valid check
		new OrderJMM(2464, JMM_Club_Check_Join.class),								// 클럽 가입 체크  club_join_isvalidation 등급 is valid check
		new OrderJMM(2465, JMM_Club_Unread_Get.class),								// 클럽톡방 읽지않은 내용 UnreadCount 만 준다
		new OrderJMM(2466, JMM_Club_Image_Emblem_Delete.class),						// 클럽 엠블럼 삭제
		new OrderJMM(2467, JMM_Club_Image_Cover_Delete.class),						// 클럽 커버이미지 삭제
		new OrderJMM(2468, JMM_Club_SongUpload_Get_List.class),						// 해당 클럽 노래업로드 리스트 받기
		
		new OrderJMM(2501, JMM_UserChannel_ViewCount_Get.class),					// 유저 체널 조회수 가져오기
		new OrderJMM(2502, JMM_UserChannel_ViewCount_Increase.class),				// 유저 체널 조회수 증가
		new OrderJMM(2503, JMM_User_Channel_Get_Information.class),					// 유저 체널 정보 가져오기
		new OrderJMM(2504, JMM_User_Channel_Modify.class),							// 유저 체널 상세 정보 수정
		new OrderJMM(2505, JMM_User_Channel_Get_Information_Total.class),			// 유저 체널 모든 정보 가져오기
		new OrderJMM(2506, JMM_User_Channel_Get_Information_Total_V2.class),		// 유저 체널 모든 정보 가져오기(Version 2)
		
		new OrderJMM(2551, JMM_Club_Banner_Get_List.class),							// 클럽 배너 리스트 반환
		new OrderJMM(2552, JMM_UserGuide_Get_List.class),							// 유저 가이드 반환
		new OrderJMM(2600, JMM_User_Badge_Get_List.class),							// 유저 뱃지 정보 반환
		new OrderJMM(2601, JMM_User_Badge_HighLow_Get.class),						// 유저 새로얻은 최상위 하위 뱃지 등급 등
		new OrderJMM(2602, JMM_Badge_Get_Image.class),								// 뱃지 상태별 이미지 가져오기
		new OrderJMM(2901, JMM_Push_Clicked.class),									// 푸시 알림 클릭 기록
		new OrderJMM(2902, JMM_User_PushSetting_Get.class),							// 푸시 알림 서비스 상태 반환
		new OrderJMM(2903, JMM_User_PushSetting_Modify.class),						// 푸시 알림 서비스 상태 수정
		
		new OrderJMM(3001, JMM_Song_Get_List.class),								// 곡 정보 반환
		new OrderJMM(3011, JMM_Song_Get_ExternalLink.class),						// 해외 스트리밍 링크 정보 반환
		new OrderJMM(3012, JMM_Song_Get_Tags.class),								// 특정 곡에 부여된 태그 정보만 받아옴
		new OrderJMM(3013, JMM_Song_Report.class),									// 유저가 현지화 관련 정보 리딩 리포트
		new OrderJMM(3014, JMM_Song_Get.class),										// 특정 곡의 정보 리턴 (song_pocket_folder_id 값이 필요해서 항상 받아와야함)
		new OrderJMM(3015, JMM_Song_Get_Option.class), 								// 곡의 상세 정보 가져오기
		new OrderJMM(3016, JMM_Song_Get_Promotion.class), 							// 프로모션에 등록된 스페셜 24시 예약곡의 정보를 받아옴 OR 22시부터 24시 동안엔 다음날 프로모션에 등록된 스페셜곡 정보를 받아옴 확인하지 말고 그냥 받아옴 국가상관없이 받아옴
		new OrderJMM(3017, JMM_Sing_Total.class), 									// 초기 싱 받아야 할 정보 total 로 한번에 가져오기
		new OrderJMM(3018, JMM_User_Artist_Favorites_Get_List.class),				// 유저가 즐겨찾는 아티스트 조회
		new OrderJMM(3019, JMM_User_Artist_Favorites_Add.class),					// 유저 아티스트 선택
		new OrderJMM(3020, JMM_SingMenu_Overall_Get.class),							// 곡 전체 조건 리스트
		new OrderJMM(3021, JMM_Song_Recommended_Get_List.class),					// SingMenu 추천곡 리스트 반환
		
		new OrderJMM(3022, JMM_Song_Get_Option_V2.class), 							// 곡의 상세 정보 가져오기(v2), Xcoding 곡 검색결과 Tab 데이터 rated, idmatched 포함
		new OrderJMM(3023, JMM_SongUpload_Rating_Insert.class), 					// 업로드 곡의 별점 삽입
		new OrderJMM(3024, JMM_Song_Free_Get.class), 								// 무료곡 정보 불러오기
		
		new OrderJMM(3040, JMM_User_Point_Get.class),								// 유저 포인트 반환
		new OrderJMM(3041, JMM_User_Point_History_Get_List.class),					// 유저가 받았던 포인트 기록 반환
		new OrderJMM(3042, JMM_User_Point_Set.class),								// 유저 포인트 추가
		
		new OrderJMM(3070, JMM_User_Coin_Get.class),								// 유저 코인 반환
		new OrderJMM(3071, JMM_User_Coin_History_Get_List.class),					// 유저가 충전해서 받았던 코인 기록 반환
		new OrderJMM(3072, JMM_User_Coin_Buy.class),								// 코인 구매
		new OrderJMM(3073, JMM_User_Coin_Set.class),								// 유저 코인 추가 - 결제완료 이후 사용. 콘솔 등에서 발급도 사용됨
		new OrderJMM(3074, JMM_User_Coin_Item_Get_List.class),						// 유저 코인 아이템 반환
		new OrderJMM(3075, JMM_User_CoinPoint_Get.class),
		
		new OrderJMM(3080, JMM_User_Tambourine_Buy.class),							// 탬버린 구매
		new OrderJMM(3081, JMM_User_Tambourine_Get.class),							// 유저 탬버린 반환
		new OrderJMM(3082, JMM_User_Tambourine_Item_List_Get.class),				// 유저 탬버린 아이템 반환
		new OrderJMM(3084, JMM_User_Tambourine_History_Get_List.class),				// 유저 탬버린 기록 반환
		new OrderJMM(3085, JMM_User_Donated_Tambourine_Get.class),					// 해당 유저가 게시물에서 탬버린 후원했을 때 후원 contest 리스트
		new OrderJMM(3086, JMM_User_PGLog_Insert.class),							// 페이레터 결제 성공 로그 저장
		
		new OrderJMM(4001, JMM_SongBook_Overall_Get.class),							// 곡책 리스트 반환(공통)
		new OrderJMM(4002, JMM_SongBook_User_Get.class),							// 곡책 리스트 반환(유저 전용)
		
		new OrderJMM(5001, JMM_Theme_Get_List.class),								// 테마 정보 반환
		new OrderJMM(5101, JMM_Tag_Get.class),										// 유저가 선택할 수 있는 태그정보 전달
		new OrderJMM(5102, JMM_Tag_UserSelected_Get_List.class),					// 유저가 선택한 태그정보 전달
		new OrderJMM(5103, JMM_Genre_Get_List.class),								// 태그 내의 장르 정보
		new OrderJMM(5104, JMM_Highlight_Banner_Get.class),							// 하이라이트 배너 정보 반환
		
		new OrderJMM(5200, JMM_Contest_Get_List.class),								// 콘테스트 리스트 가져오기
		new OrderJMM(5201, JMM_Contest_Total_Get_List.class),						// 콘테스트 새로 디자인된 UI 리스트 한번에 받아오기
		new OrderJMM(5202, JMM_Contest_Participation_Check.class),					// 동일 콘테스트 참여중인지 확인
		new OrderJMM(5203, JMM_Contest_VoiceType_List_Get.class),					// 성별, 음역에 대한 리스트 가져오기
		new OrderJMM(5204, JMM_Contest_Apply.class),								// 콘테스트 신청
		new OrderJMM(5205, JMM_Contest_Total_Prize_Get.class),						// 현재까지의 토탈 상금 정보 확인
		new OrderJMM(5206, JMM_Contest_Participation_Available.class),				// 콘테스트 참여가능여부 정보 확인
		new OrderJMM(5207, JMM_Contest_RecommendPosting_Get_List.class),			// 추천 콘테스트 포스팅 리스트 반환
		new OrderJMM(5208, JMM_Contest_Donation_User_List.class),					// 콘테스트 후원에 참여한 유저들 리턴
		new OrderJMM(5209, JMM_Contest_UserPosting_Sudden_Rank_Get_List.class),		// 콘테스트 포스팅 실시간 순위 반환
		new OrderJMM(5210, JMM_Contest_Genre_Get_List.class),						// 콘테스트 장르별 리스트 가져오기
		new OrderJMM(5211, JMM_Contest_Genre_UserPosting_Get_List.class),			// 콘테스트 장르별 유저 포스팅 리스트 가져오기
		new OrderJMM(5212, JMM_Contest_Get_Total.class),							// 콘테스트 메인 화면에 뿌려줘야될 데이터 한번에
		new OrderJMM(5213, JMM_Contest_RecentUserPosting_Get_List.class),			// 최신 콘테스트 포스팅 리스트 가져오기
		new OrderJMM(5214, JMM_Contest_UsePosting_Rank_Get_List.class),				// 단일 콘테스트 포스팅 순위 가져오기
		new OrderJMM(5215, JMM_Contest_Common_Guide_Get.class),						// 콘테스트 안내 문구 받아오기
		new OrderJMM(5216, JMM_Contest_Terms_Get_List.class),						// 참여중인 콘테스트 리스트 참가 약관 가져오기
		new OrderJMM(5217, JMM_Contest_User_Terms_Insert.class),					// 약관 동의 여부 삽입
		new OrderJMM(5218, JMM_Contest_User_Terms_Get.class),						// 약관 동의 여부 조회
		new OrderJMM(5219, JMM_Contest_Guide_Get.class),							// 새로고침 안내 문구/콘테스트 메인 조푯말/콘테스트 메뉴 버튼 조푯말 반환
		new OrderJMM(5220, JMM_Contest_Menu_List_Get.class),						// 콘테스트 리스트 가져오기 (종료된 콘테스트들까지 포함)
		new OrderJMM(5221, JMM_Contest_Get_Total_End.class),						// 가장 최근에 종료 된 콘테스트 이미지/타이틀/리스트 가져오기 (1위 대표곡 시청여부 도 포함)
		new OrderJMM(5222, JMM_Contest_RecentUserPosting_More_Get_List.class),		// 콘테스트 리스트 보기 누를시 해당 콘테스트 포스팅 리스트 많은 포스팅 받아서 최신순 정렬해서 내려주는 API
		new OrderJMM(5223, JMM_Contest_UsePosting_Rank_Get_Total_List.class),		// 단일 콘테스트UI 순위 보기 누를시
		
		new OrderJMM(5224, JMM_Contest_UsePosting_Rank_Feed_Get_List.class),		// 단일 콘테스트 피드형 순위 정보 가져오기(단일 Contest[즉 List 처리안함], 개별 start,limit 처리)
		
		new OrderJMM(5991, JMM_User_Artist_Preferring_Get_List.class),				// 유저 선호 아티스트 및 태그 정보 반환
		new OrderJMM(6001, JMM_User_Audition_Apply.class),							// 오디션 참가 신청
		new OrderJMM(6002, JMM_User_Audition_Applied_Detail.class),					// 최종 지원한 오디션 상세 정보 반환
		new OrderJMM(6003, JMM_User_Audition_Applied_Get_List.class),				// 유저가 지원한 오디션 리스트 반환
		new OrderJMM(6004, JMM_User_Audition_CanAppliable.class),					// 오디션 참가 신청 가능 여부 확인
		
		new OrderJMM(6100, JMM_User_Get.class),										// 유저 정보 데이터 전달(User_Get)
		new OrderJMM(6101, JMM_User_Inquiry.class),									// 유저에서 문의하기 기능
		new OrderJMM(6200, JMM_User_Following_Get_List.class),						// 유저가 팔로우한 채널 리스트
		new OrderJMM(6201, JMM_User_Follower_Get_List.class),						// 해당 유저를 팔로우(구독)한 유저 리스트
		new OrderJMM(6202, JMM_User_Follow.class),									// 해당 유저 팔로우&언팔로우
		new OrderJMM(6203, JMM_User_Get_Follow.class),								// 해당 유저에 대한 팔로우(구독) 여부 가져오기
		new OrderJMM(6204, JMM_User_Block_Get_List.class),							// 차단된 유저 리스트 가져오기
		new OrderJMM(6205, JMM_User_Modify.class),									// 유저 정보 수정
		new OrderJMM(6206, JMM_User_Block.class),									// 유저 블럭&블럭 해제
		new OrderJMM(6207, JMM_User_Get_Block.class),								// 특정 유저 블럭 여부
		new OrderJMM(6208, JMM_User_Duet_Get_List.class),							// 유저들이 어디에서 Duet기능으로 해당 유저를 추가했는지에 대한 정보 (MasterId 사용됨)
		new OrderJMM(6209, JMM_User_Get_List.class),								// 유저 정보 전체 리스트 받아오기
		new OrderJMM(6210, JMM_User_SongUpload_Get_List.class),						// 유저가 업로드한 song list 정보 받아오기 요청
		new OrderJMM(6211, JMM_User_SongUpload_Get.class),							// 유저가 업로드한 단일곡 정보 받아오기
		new OrderJMM(6212, JMM_User_SongUpload_Delete.class),						// 유저 업로드곡 삭제
		new OrderJMM(6213, JMM_User_Password_Modify.class),							// 유저 비밀번호 변경
		new OrderJMM(6214, JMM_User_MyWallet_Get.class),							// 타운 우측 유저 네모칸 정보 반환
		new OrderJMM(6215, JMM_User_SpendingCheck_Get.class),						// 유저 에브리싱쿠폰,탬버린 사용처
		new OrderJMM(6216, JMM_User_Tambourine_Set_V2.class),						// 유저가 게시물에 탬버린 사용
		new OrderJMM(6217, JMM_User_SpendingTambourineCheck_Get.class),				// 유저 탬버린 사용처 사용여부 확인
		
		new OrderJMM(6300, JMM_Promotion_Get_Information.class),					// 현재 진행 중인 프로모션의 정보
		new OrderJMM(6301, JMM_Promotion_Apply.class),								// 프로모션 참여
		new OrderJMM(6302, JMM_Promotion_UserPosting_Get_List.class),				// 오늘의 코러스 프로모션 데이터 가져오기
		new OrderJMM(6303, JMM_Promotion_UserPosting_Share.class),					// 오늘의 코러스 포스팅 공유 집계 입력
		new OrderJMM(6304, JMM_Promotion_UserPosting_Get_List_V2.class),			// 오늘의 코러스 프로모션 데이터 가져오기(Version 2)
		new OrderJMM(6400, JMM_User_Service_Google_OAuth.class),					// 구글 Oauth 서버 인증 시도
		new OrderJMM(6401, JMM_User_Service_Google_Get.class),						// 최근 구글 관련 데이터 상태 가져오기
		new OrderJMM(6402, JMM_User_Service_Google_Delete.class),					// 연결되어 있던 구글 정보를 해지
		new OrderJMM(6403, JMM_User_Service_Google_OAuth_Token.class),				// 구글 Oauth Access Token 인증 시도(Version 2)
		new OrderJMM(6499, JMM_User_LinkedSNS_Get_List.class),						// 유저의 연계된 SNS 계정 정보 받아오기
		new OrderJMM(6500, JMM_User_SignIn_With_EverySing.class),					// 에브리싱 계정으로 로그인
		new OrderJMM(6501, JMM_User_SignIn_With_Facebook.class),					// 페이스북 계정으로 로그인
		new OrderJMM(6502, JMM_User_SignIn_With_GooglePlus.class),					// 구글플러스 계정으로 로그인
		new OrderJMM(6503, JMM_User_SignIn_With_KaKaoTalk.class),					// 카카오톡 계정으로 로그인
		new OrderJMM(6504, JMM_User_SignIn_With_Weibo.class),						// 웨이보 계정으로 로그인
		new OrderJMM(6505, JMM_User_SignIn_With_QQMobile.class),					// 큐큐 계정으로 로그인
		new OrderJMM(6506, JMM_User_SignIn_With_CyreRio.class),						// CyreRio 계정으로 로그인
		new OrderJMM(6507, JMM_User_Send_EverySing_ActiveVerificationEmail.class),	// 비활성 상태의 EverySing 계정의 이메일로 인증 메일 발송
		new OrderJMM(6508, JMM_User_IsInactive.class),								// 현재 유저 정보의 비활성 계정 전환 여부 확인
		new OrderJMM(6509, JMM_User_Disconnect_From_KaKaoTalk.class),				// 현재 연결된 카카오톡 유저 정보 연결 끊기
		new OrderJMM(6510, JMM_User_SignUp_With_EverySing.class),					// EverySing 가입
		new OrderJMM(6511, JMM_User_SignUp_With_Facebook.class),					// Facebook 가입
		new OrderJMM(6512, JMM_User_SignUp_With_GooglePlus.class),					// GooglePlus 가입
		new OrderJMM(6513, JMM_User_SignUp_With_KaKaoTalk.class),					// KakaoTalk 가입
		new OrderJMM(6514, JMM_User_SignUp_With_Weibo.class),						// Weibo 가입
		new OrderJMM(6515, JMM_User_SignUp_With_QQMobile.class),					// QQMobile 가입
		new OrderJMM(6516, JMM_User_SignUp_With_CyreRio.class),						// CyreRio 가입
		new OrderJMM(6517, JMM_User_SignIn_Service_Get.class),						// 현재 로그인된 유저의 로그인 종류 가져오기
		new OrderJMM(6518, JMM_User_SignUp_With_Apple.class),						// 아이폰 전용 애플 계정 가입 API
		new OrderJMM(6519, JMM_User_SignIn_With_Apple.class),						// 아이폰 전용 애플 계정으로 로그인 API
		new OrderJMM(6520, JMM_User_SignIn_With_EverySing_IsExist.class),			// 에브리싱 기존 계정 존재 유무 체크
		new OrderJMM(6521, JMM_User_SignIn_With_CyreRio_Japan.class),				// 일본용 CyreRio 계정으로 로그인
		new OrderJMM(6522, JMM_User_SignUp_With_CyreRio_Japan.class),				// 일본용 CyreRio 계정 연계 API
		
		new OrderJMM(6550, JMM_User_SignUpCheck_Email_Duplicated.class),			// 회원가입시 이메일 중복체크
		new OrderJMM(6551, JMM_User_SignUpCheck_NickName_Duplicated.class),			// 회원가입시 닉네임 중복체크
		new OrderJMM(6560, JMM_User_SignUp_With_EverySing_RequestAuthenticationEmail.class),	// 회원가입시 인증메일 전달 요청 처리
		new OrderJMM(6561, JMM_User_SignUp_With_EverySing_RequestProtectorEmail.class),			// 회원가입시 보호자 인증 전환 및 이메일 전달 요청 처리
		new OrderJMM(6562, JMM_User_SignUp_With_EverySing_CheckProtectorCode.class),        // 회원가입시 보호자 코드 체크
		new OrderJMM(6563, JMM_User_Term_History_Update.class),        	// 약관 동의 이력 갱신
		
		new OrderJMM(6599, JMM_User_SignLeave.class),								// 유저의 에브리싱 계정 삭제 요청
		
		new OrderJMM(6600, JMM_User_Reputation_Punish.class),						// 평판 나쁜 유저를 누름

		new OrderJMM(6902, JMM_User_Song_Favorite_Set.class),						// 최애곡 설정

		new OrderJMM(7000, JMM_User_Song_FavoriteFolder_Delete.class),				// 최애곡 폴더 삭제
		new OrderJMM(7001, JMM_User_Song_FavoriteFolder_Set.class),					// 최애곡 폴더 설정 및 수정
		new OrderJMM(7002, JMM_User_Song_FavoriteFolders_Get.class),				// 최애곡 폴더 조회
		new OrderJMM(7003, JMM_User_Song_Favorites_Get_List.class),					// 최애곡 리스트 
		new OrderJMM(7004, JMM_User_Protector_Verification_Insert.class),			// 보호자 동의 요청
		new OrderJMM(7005, JMM_User_Protector_Verification_Contest_Insert.class),	// 보호자 동의 기록 - 콘테스트 신청시
		new OrderJMM(7006, JMM_User_Protector_Verification_Pay_Insert.class),		// 보호자 동의 기록 - 탬버린 or 유료곡 결제시
		
		new OrderJMM(7100, JMM_User_Song_RecentSung_Get.class),						// 최근에 부른 곡 리스트 가져오기
		
		new OrderJMM(7200, JMM_User_Song_Sing_Delete.class),						// 싱 히스토리 삭제
		new OrderJMM(7201, JMM_User_Song_Sing.class),								// 곡 부르기
		new OrderJMM(7202, JMM_User_Song_YoutubeWatch.class),						// 특정 곡의 Youtube 시청을 기록
		new OrderJMM(7302, JMM_User_Song_UpdatePurchase.class),						// 유저가 특정 곡의 앱 인앱 구매했으면 wallet 정보 및 듀엣 신청 가능여부 변경했음을 알림
		
		new OrderJMM(7400, JMM_Vip_Ticket_Get_List.class),							// VIP 티켓 정보를 반환

		new OrderJMM(7601, JMM_User_TownAction_History_List.class),					// 유저 TownAction 리스트 가져오기
		new OrderJMM(7602, JMM_User_TownNotification_History_List.class),			// 유저 노티피케이션 리스트 가져오기
		new OrderJMM(7603, JMM_User_TownNotification_History_Click.class),			// 해당 노티피케이션 서버측에 읽었음을 알림
		new OrderJMM(7604, JMM_User_TownNotification_History_UpdateCount_Get.class),// 톡방과 그 외 카테고리별로 안읽은 메세지 수 받아오기
		
		new OrderJMM(7605, JMM_Notification_History_Get_List.class),			// 네모칸 노티피케이션 리스트 가져오기
		new OrderJMM(7606, JMM_Notification_History_Click.class),				// 네모칸 해당 노티피케이션 서버측에 읽었음을 알림
		new OrderJMM(7607, JMM_Notification_History_UpdateCount_Get.class),		// 네모칸 안읽은 메세지 수 받아오기
		
		new OrderJMM(7700, JMM_User_Verification_Get.class),						// 유저 성인인증 정보 반환
		new OrderJMM(7701, JMM_User_Verification_Modify.class),						// 유저 성인인증 정보 수정
		new OrderJMM(7703, JMM_User_AgeState_Get.class),							// 유저 성인인증 정보에 의해 계산된 사용가능 등급 정보 반환
		
		new OrderJMM(8101, JMM_Purchase_Get_List.class),							// 특정 상품 그룹 유효 리스트
		new OrderJMM(8102, JMM_User_Get_VIP.class),									// 유저 VIP 정보 반환
		new OrderJMM(8103, JMM_Purchase_Coupon_Insert.class),						// 구글&애플 영수증없는 쿠폰 VIP 구매에 대한 처리
		new OrderJMM(8104, JMM_Purchase_Insert.class),								// 구글&애플 VIP 구매에 대한 처리
		new OrderJMM(8105, JMM_Purchase_Delete.class),								// VIP 구매 데이터를 '해지' 처리
		new OrderJMM(8106, JMM_Purchase_History_Get_List.class),					// 결제 히스토리 정보 반환(코인, 탬버린, VIP)
		new OrderJMM(8107, JMM_Purchase_VIPSpecial_Insert.class),					// 구글&애플 VIP 스페셜 구매에 대한 처리
		new OrderJMM(8108, JMM_Purchase_VIPSpecial_IsUsed.class), 					// 구글&애플 VIP 스페셜 구매 정보 사용처리, VIP 저작권 해제
		new OrderJMM(8109, JMM_Purchase_Item_Get_List.class),						// 인앱&아이템 공통 상품 리스트 반환
		new OrderJMM(8110, JMM_Purchase_VIP_Total.class),							// 구매가능한 VIP 상품&유저정보 통합으로 반환
		new OrderJMM(8111, JMM_Item_Gift_Get_List.class),							// 선물 가능한 아이템 리스트 반환
		new OrderJMM(8112, JMM_Item_Get_List.class), 								// 아이템 정보 반환
		new OrderJMM(8113, JMM_Item_Get_Information.class), 						// 아이템 상세 정보 반환
		new OrderJMM(8114, JMM_Item_Purchase_Insert.class),							// 아이템 구매시 에브리싱 인앱이 아닌경우 에브리싱 자체 결제구현용
		new OrderJMM(8115, JMM_Item_MyScore_Get_List.class), 						// 유저가 가지고 있는 남은 아이템 정보 반환
		new OrderJMM(8116, JMM_Item_Purchase_History_Get_List.class),				// 유저 아이템 선물 받은 내역 조회
		new OrderJMM(8117, JMM_Purchase_Insert_V2.class),							// 인앱 상품 구매 내역 처리, 유저 신분증 필요한 상품 리턴하도록
		
		new OrderJMM(8118, JMM_Purchase_Current_Using.class),						// 유저의 현재 klub, subscription, coin(쿠폰?) 이렇게 3가지 구독상품에 대한 특정시점기준 지금 구독이 유효한지에 대한 현황 데이터
		new OrderJMM(8119, JMM_Purchase_History_Store_Insert.class),				// 서버 중심 히스토리 처리 - 구글, 애플 단순구매 처리
		new OrderJMM(8120, JMM_Receipt_Pending_Verify.class),						// 서버 중심 히스토리 처리 - 구글, 애플 복구 처리
		
		new OrderJMM(8201, JMM_UserPosting_Get_List.class),							// 업로드한 영상의 정보 반환 - 리스트
		new OrderJMM(8202, JMM_UserPosting_Delete.class),							// 유저 포스팅 정보 삭제 처리를 한다
		new OrderJMM(8203, JMM_UserPosting_Modify.class),							// 유저 포스팅 정보 수정을 한다
		new OrderJMM(8204, JMM_UserPosting_Like.class),								// 유저 포스팅 좋아요 설정
		new OrderJMM(8205, JMM_UserPosting_Report.class),							// 유저 포스팅 신고
		new OrderJMM(8206, JMM_UserPosting_Status_Get.class),						// 유저 포스팅 상태 정보 획득
		new OrderJMM(8207, JMM_UserPosting_ViewCount_Increase.class),				// 유저 포스팅 조회수 증가 설정
		new OrderJMM(8208, JMM_UserPosting_Get.class),								// 업로드한 단일 영상의 정보 반환
		new OrderJMM(8209, JMM_UserPosting_Like_User_List.class),					// 특정 포스팅에 좋아요 클릭한 유저 리스트
		new OrderJMM(8210, JMM_UserPosting_Get_Total.class),						// 업로드한 단일체널+좋아요 데이터 한번에 반환
		new OrderJMM(8211, JMM_UserPosting_DuetCount_Get.class),					// 유저 포스팅에 대해 듀엣 Join 가능한 누적 참여자 수 반환
		new OrderJMM(8212, JMM_UserPosting_DuetJoin_Get_List.class),				// 특정 유저 포스팅의 Duet Join 가능한 유저 리스트 반환
		new OrderJMM(8213, JMM_UserPosting_SingWithStar_Get_List.class),			// 에브리싱 스타 함께 부르기 한 유저 포스팅 리스트
		new OrderJMM(8214, JMM_UserPosting_Get_List_V2.class),						// 타운 피드용 유저 포스팅 정보 리턴
		new OrderJMM(8215, JMM_UserPosting_SecretShare_Insert.class),				// 유저포스팅 contest share 유저 target userid 수신
		new OrderJMM(8216, JMM_UserPosting_SecretShare_Check.class),				// 유저포스팅 다른 누구에게도 share 되지 않음, 적어도 한명에게는 share 되었음, estimate 추정치 리턴
		new OrderJMM(8217, JMM_UserPosting_SecretShare_UserList.class),				// 유저포스팅이 share된 유저 추정 리스트
		new OrderJMM(8218, JMM_UserPosting_Gift.class),								// 유저 포스팅 아이템 선물하기
		new OrderJMM(8219, JMM_ZZ_FantasticDuo_Channel_Get_Information_V2.class),	// 환상의 듀엣 - ChessPieceNew 사용
		new OrderJMM(8220, JMM_ZZ_FantasticDuo_Posting_Get_List.class),				// 환상의 듀엣 - 유저포스팅 홈탭 리스트 (Show, 환상의듀엣만 가져오도록)
		new OrderJMM(8221, JMM_UserPosting_Gift_User_List.class),					// UserPostingGiftLog 데이터 리턴, 이 기능을 통한 판매 완료된 아이템에 대한 에브리싱 아이템 확정치 수량 1을 리턴
		new OrderJMM(8222, JMM_UserPosting_IsExist.class),							// 유저포스팅 관련된 정보가 DB상 없는 데이터라면 Delete 상태에 대한 안내 문구를 만드는 용도
		new OrderJMM(8223, JMM_UserPosting_Duet_Available.class),					// 유저 포스팅 듀엣 신청 가능 여부 반환
		new OrderJMM(8224, JMM_UserPosting_Gift_Get_List.class),					// 유저 포스팅 선물 리스트 반환
		new OrderJMM(8225, JMM_ZZ_FantasticDuo_Apply_Banner_Get.class),				// 환상의 듀엣 - 상단 상품 정보 리턴
		new OrderJMM(8226, JMM_UserPosting_PlayDuration_InsertHistory.class),		// 유저포스팅 이력 기록
		new OrderJMM(8228, JMM_Donation_Message_Get.class),							// 1:1 후원하기 메세지 반환
		new OrderJMM(8229, JMM_Donation_Message_Insert.class),						// 1:1 후원하기 메세지 쓰기
		new OrderJMM(8230, JMM_Donation_Message_Reply_Insert.class),				// 1:1 후원하기 메세지 쓰기 (Reply)
		new OrderJMM(8231, JMM_UserPosting_Donation_User_List.class),				// 해당 포스팅의 유저들 후원을 표시 리스트
		new OrderJMM(8232, JMM_User_Donation_Message_List_Get.class),				// 해당 유저 1:1 후원 ActionProfile/Message 리스트 리턴
		new OrderJMM(8233, JMM_User_DonationBox_Get_List.class),					// 유저 후원함 리스트 가져오기
		new OrderJMM(8234, JMM_Donation_Message_Read.class),						// 1:1 후원 답변 읽음 처리
		
		new OrderJMM(8235, JMM_RecommendPosting_Get_List.class),					// 추천 게시물(= 인기 게시물) 받기
		new OrderJMM(8236, JMM_Donate_Insert.class),								// 후원하기
		new OrderJMM(8237, JMM_UserPosting_Upload_Cancel.class),					// 영상 업로드 취소 처리, 유저 포스팅 정보는 Cancel flag 수정
		new OrderJMM(8238, JMM_UserPosting_Encoding_Retry.class),					// xcoding 재신청 (발행 요청 재신청) , 1) encode_state=0, 2)audio_url, visual_url 빈칸
		new OrderJMM(8239, JMM_UserPosting_Contest_Apply_Cancel.class),				// contest 신청 여부를 Y -> N 으로 변경
		
		new OrderJMM(8301, JMM_UserPostingComment_Get_List.class),					// 해당 업로드곡 코멘트 리스트
		new OrderJMM(8302, JMM_UserPostingComment_Delete.class),					// 해당 업로드곡 코멘트 삭제
		new OrderJMM(8303, JMM_UserPostingComment_Like.class),						// 해당 업로드곡 코멘트 좋아요 셋팅
		new OrderJMM(8304, JMM_UserPostingComment_Make.class),						// 해당 업로드곡 코멘트 생성하기
		new OrderJMM(8305, JMM_UserPostingComment_Modify.class),					// 해당 업로드곡 코멘트 수정하기
		new OrderJMM(8306, JMM_UserPostingComment_Report.class),					// 해당 업로드곡 코멘트 신고하기
		
		new OrderJMM(8401, JMM_User_ZZ_FindEmail.class),							// 가입되는 이메일 찾기
		new OrderJMM(8402, JMM_User_ZZ_RequestEmailToChangePassword.class),			// 비밀번호 재설정을 위한 이메일 처리 요청
		
		new OrderJMM(8501, JMM_UserRecorded_Uploaded.class),						// 직접녹음 업로드 총 정보 반환
		new OrderJMM(8502, JMM_UserRecorded_UploadToMyCh.class),					// 직접녹음 업로드 - 내 채널로 업로드 처리 (1~3)
		new OrderJMM(8503, JMM_UserRecorded_UploadToMyCh_V2.class),					// 직접녹음 업로드 - 내 채널로 업로드 처리 -> 직접녹음으로 끝(singing_upload) player test 플래그도 추가
		
		new OrderJMM(9601, JMM_User_Profile_Set.class),								// 유저 프로필 이미지 설정
		new OrderJMM(9602, JMM_User_Profile_Set3.class),							// 유저 프로필 이미지 설정 (차단된 유저만 Update 함)
		new OrderJMM(9603, JMM_User_Profile_Cover_Set.class),						// 유저 프로필 커버 이미지 설정
		new OrderJMM(9604, JMM_User_Profile_Delete.class),							// 유저 프로필 삭제
		new OrderJMM(9605, JMM_User_Profile_Cover_Delete.class),					// 유저 프로필 커버 삭제
	
		new OrderJMM(9701, JMM_ZZ_FantasticDuo_Apply.class),						// 환상의 듀엣 신청
		new OrderJMM(9702, JMM_ZZ_FantasticDuo_Apply_Get_List.class),				// 환상의 듀엣 신청 조회
		new OrderJMM(9703, JMM_ZZ_Fuji_Apply.class),								// 후지필름 참여 신청
		new OrderJMM(9704, JMM_ZZ_Fuji_Apply_Get_List.class),						// 후지필름 참여 신청 조회
		new OrderJMM(9705, JMM_ZZ_Fuji_Apply_Banner_Get.class),						// 후지필름 참여 신청 배너 보기
		new OrderJMM(9706, JMM_ZZ_Fuji_Channel_Get_Information.class),				// 후지필름 아티스트 & 영상 & 콘테스트 데이터 가져오기 (전용 API)
		new OrderJMM(9707, JMM_ZZ_Fuji_UserPosting_Get_List.class),					// 후지필름 유저 포스팅 리스트 가져오기
		
		new OrderJMM(9780, JMM_ZMain_Get_Events.class),								// 메인 화면 우측 하단 Events List 반환
		new OrderJMM(9781, JMM_ZMain_Get_Promotions.class),							// 메인 추천 아티스트, 럭키 콘테스트 등 Promotion 정보..
		
		new OrderJMM(9790, JMM_ZDeviceRegistrationIDForPush_Update.class),			// 디바이스 푸시 등록 갱신 요청 처리
		new OrderJMM(9800, JMM_ZSearch_Get_Recommends.class),						// 체널 검색 - 추천 데이터 반환
		new OrderJMM(9801, JMM_ZSearch_Get_SongBook.class),							// 체널 검색 - 곡책 데이터 반환
		new OrderJMM(9802, JMM_ZSearch_Get_Relateds.class),							// 체널 검색 - 연관 데이터 반환
		new OrderJMM(9803, JMM_ZSearch_Get_Relateds_V2.class),						// 체널 검색 - 연관 데이터 반환(Version 2)
		new OrderJMM(9804, JMM_ZSearch_Get_UserClub.class),							// 체널 검색 - 전체 탭 클럽 반환
		new OrderJMM(9805, JMM_ZSearch_Get_UserClub_Count.class),					// 체널 검색 - 전체 탭 클럽 총개수 반환
		new OrderJMM(9806, JMM_ZSearch_Get_UserPosting.class),						// 체널 검색 - 전체 탭 게시물 반환
		new OrderJMM(9807, JMM_ZSearch_Get_Recommends_Populars.class),				// 추천 검색어 & 최근 인기 검색어 불러오기 (에브리싱 전체유저 기준)
		new OrderJMM(9808, JMM_ZSearch_Get_UserPosting_Part.class),					// 체널 검색 - 전체 탭 게시물 일부만 반환
		new OrderJMM(9809, JMM_ZSearch_Get_UserPosting_Detail.class),				// 특정 포스팅 정보와 해당 포스팅을 사용한 다른 포스팅 정보 가져오기
		new OrderJMM(9810, JMM_ZSearch_Get_SearchBanner.class), 					// 곡 전체 검색 탭에서 노출할 이미지 배너 정보 가져오기
		
		new OrderJMM(9900, JMM_ZZ_S3_Download.class),								// S3 파일 다운로드
		new OrderJMM(9901, JMM_ZZ_S3_Upload.class),									// S3 파일 업로드
		new OrderJMM(9902, JMM_ZZ_S3_UploadFromTemp.class),							// S3 파일 업로드 From Temp Server
		new OrderJMM(9903, JMM_ZZ_S3_GetMD5.class),									// S3 파일 MD5값
		
		new OrderJMM(9910, JMM_ZZ_Setting_Get_RecentVersion.class),					// 서버 설정 정보 - 최신 버전 반환
		new OrderJMM(9911, JMM_ZZ_Setting_Get_CountOfUnread.class),					// 서버 설정 정보 - 콘솔 시스템상의 읽지 않은 문의들의 총 숫자와 서버 응답시간 반환
		new OrderJMM(9912, JMM_ZZ_Setting_Get_CountOfMyChannel.class),				// 서버 설정 정보 - 발행 및 노출이 되고있는 유저 채널 총 숫자
		new OrderJMM(9913, JMM_ZZ_Setting_Get_CountOfFantasticDuoApply.class),		// 서버 설정 정보 - 환상의듀엣 신청 유저 수
		new OrderJMM(9914, JMM_ZZ_Setting_Get_Count_Total.class),					// 서버 설정 정보 - 환상 듀오타운 좌측 메뉴에 표시할 수치 총합
		new OrderJMM(9915, JMM_My_Get_Total.class),									// 마이페이지 사용 데이터 총 정보

		new OrderJMM(9920, JMM_ZZ_IOS_UserRecordedBackup_Insert.class),				// 직접녹음 관련 IOS 백업 처리, 백업을 진행했던 user_game_id 신규로 발행
		new OrderJMM(9921, JMM_ZZ_IOS_UserRecordedBackup_Restore.class),			// 직접녹음 관련 IOS 백업 복구 처리
		new OrderJMM(9922, JMM_ZZ_IOS_UserRecordedBackup_Get_List.class),			// 직접녹음 관련 IOS 백업들 반환
		
		new OrderJMM(9930, JMM_Banner_Get_List.class),								// 배너 정보 리턴
		new OrderJMM(9931, JMM_Banner_Click.class),									// 배너 클릭 로그 기록
		new OrderJMM(9950, JMM_Vip_Ticket_Purchase.class),							// VIP 티켓 구매
		new OrderJMM(9951, JMM_Vip_Ticket_Restore.class),							// VIP 티켓 복구
		
		new OrderJMM(9970, JMM_ZZ_IOS_Setting_Backup.class),						// 설정 관련 IOS 백업 처리
		new OrderJMM(9971, JMM_ZZ_IOS_Setting_Restore.class),						// 설정 관련 IOS 백업 복구 처리
		
		new OrderJMM(9989, JMM_ZZ_ConvertMedia.class),								// 기타 미디어 변환 전용
		new OrderJMM(9990, JMM_ZZ_Get_NewUUID.class),								// UUID 만듬
		new OrderJMM(9992, JMM_ZZ_AppInitialValues.class),							// 앱 전용 초기값 공통 반환
		new OrderJMM(9993, JMM_ZZ_Japan_Email_Recommend.class),						// 일본 권장 이메일
		new OrderJMM(9994, JMM_ZZ_Lyrics_Delay_Modify.class),						// 가사 싱크 수정 기능
		
		new OrderJMM(9995, JMM_ZZ_FantasticDuo_Image_Get.class),					// 환상 듀오타운 상단 대표 이미지 호출
		new OrderJMM(9996, JMM_Main_Get_Information_Total.class),					// 메인 정보 통합 반환
		new OrderJMM(9997, JMM_ZZ_FantasticDuo_Channel_Get_Information.class),		// 환상의 듀엣 - 오디션 & 영상 & 콘테스트 데이터 가져오기 (4 Type)
		new OrderJMM(9998, JMM_AppUpdate_Get.class),								// 앱 업데이트 여부 체크용
		new OrderJMM(9999, JMM_Main_Get_Information_Total_V2.class),				// 메인 정보 통합 반환(Semi-Last)
		
		new OrderJMM(99980, JMM_ZZZ_Android_SyncProblem.class), 					// 동기화 처리 오류 코드 수신
		new OrderJMM(99981, JMM_ZZZ_Android_SyncMix.class), 						// 동기화 처리 오류 코드 수신
	
		new OrderJMM(99990, JMM_ZZZ_Exception_AndroidApp.class),					// Android App Exception Report
		new OrderJMM(99991, JMM_ZZZ_Get_ServerTime.class),							// 서버 시간 반환
		new OrderJMM(99992, JMM_ZZZ_CountryChoice.class),							// 국가 선택 가능 정보 & 선택한 연도 변환 기능
		new OrderJMM(99993, JMM_EverySing_IsOpen_Get.class),						// EverySing 서비스 오픈 여부 데이터
	};

	public static void log(String message)
	{
		JMLog.d("Tool_JMM] " + message);
	}

	public static final byte[] decrypt(byte[] data) throws IOException
	{
		return JMCrypto.decryptAES(data, KEY);
	}
	
	public static final byte[] encyrpt(byte[] data) throws IOException
	{
		return JMCrypto.encryptAES(data, KEY);
	}
	
	public static String getPassword_Decode(byte[] decodedBytes) throws UnsupportedEncodingException, IOException
	{
		return new String(decrypt(decodedBytes), "UTF-8");
	}
	
	public static String getPassword_Decode_To_SHA256_Base64(byte[] decodedBytes) throws UnsupportedEncodingException, IOException, NoSuchAlgorithmException
	{
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		md.reset();
		return JMBase64.encode(md.digest(decrypt(decodedBytes)));
	}
	
	public static long decodeUUID(String encodedBase64UUID)
	{
		long result = Tool_Common.byteToLong(JMBase64.decodeWebSafe(encodedBase64UUID));
		if(encodeUUID(result).compareTo(encodedBase64UUID) == 0)
			return result;
		else
			return 0;
	}
	
	public static String encodeUUID(long uuid)
	{
		return JMBase64.encodeWebSafe(Tool_Common.longToByte(uuid), false);
	}

	/**
	 * File → UTF-8 String 반환
	 */
	public static String fileToUTF8String(File sourceFile)
	{
		try
		{
			byte[] buffer = new byte[4096];
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			InputStream inputStream = new FileInputStream(sourceFile);

			for(;;)
			{
				int length = inputStream.read(buffer);
				if(length == -1) break;
				byteArrayOutputStream.write(buffer, 0, length);
			}

			byteArrayOutputStream.close();
			inputStream.close();

			return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
		}
		catch (Exception e)
		{
			JMLog.ex(e);
			return "";
		}
	}
}
