/*
 * Turns a deep link or push target into navigation: runDeepLink(String) pulls the type and id out
 * of an everysing: link, getDeepLinkPageType(String) maps the type name to an E_PageType, and
 * runDeepLink(E_PageType, long, String) switches on that value to select a tab or push a screen
 * through ContentStack or a screen's own static opener. The second getDeepLinkPageType overload
 * maps an E_MainContentType to a page type for the same switch. All members are static and hold no
 * state, so calls need no set-up order beyond what the opened screens themselves require.
 */
package com.sm1.EverySing.lib;

import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelFujiTVDetail;
import com.sm1.EverySing.GNB00_PartnerChannel.PartnerChannelPromotionMain;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_Posting.SecretPostingParent;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import app.root.tab.TabConfig;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB01_Now.HighLightSongMain;
import com.sm1.EverySing.GNB03_Sing.SingCategoryArtistSongList;
import com.sm1.EverySing.GNB03_Sing.SingCategoryThemeDetail;
import com.sm1.EverySing.GNB03_Sing.SingNewSongMain;
import com.sm1.EverySing.GNB03_Sing.SingPopularChartMain;
import com.sm1.EverySing.GNB03_Sing.SingUGCMain;
import com.sm1.EverySing.GNB04_Town.ClubMain;
import com.sm1.EverySing.GNB04_Town.TownAlarmMain;
import com.sm1.EverySing.GNB05_My.EventMain;
import com.sm1.EverySing.GNB05_My.MyAuditionApply;
import com.sm1.EverySing.GNB05_My.NoticeMain;
import com.sm1.EverySing.GNB06_Contest.Contest_main_v;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.LuckyDrawMain;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.dbstr_enum.E_MainContentType;
import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.core.ContentStack;

public class RunDeepLinkAndPush
{
    /**
     * cid is the numeric id and idx the same id as raw text; screens that take an id read cid,
     * while Notice, Event and Luckydraw fall back to idx when cid is 0. A page type with no case
     * here opens nothing, and a null ePageType throws NullPointerException at the switch.
     */
    public static void runDeepLink(E_PageType ePageType, long cid, String idx)
    {
        switch(ePageType) {
            // NewestSongs and SingTop100 open a screen inside the Sing tab, while Town, Main,
            // Sing, Feed and More only select a tab and pass null as its content.
            case NewestSongs:
                ContentStack.openContentInTab(TabConfig.TabType.SING.ordinal(), new SingNewSongMain());
                break;
            case SingTop100:
                ContentStack.openContentInTab(TabConfig.TabType.SING.ordinal(), new SingPopularChartMain());
                break;
            case Town:
                ContentStack.selectTabWithContent(TabConfig.TabType.TOWN.ordinal(), null);
                break;
            case Artist:
                SingCategoryArtistSongList.openArtist(cid);
                break;
            case Audition:
                MyAuditionApply.openByUuid(cid);
                break;
            case Theme:
                SingCategoryThemeDetail.openTheme(cid);
                break;
            case Notice:
                // cid wins over idx: with cid 42 the page opens get_board.sm?uuid=42; only when
                // cid is 0 is idx turned into a URL by Tool_Common, and with neither the default
                // notice screen opens.
                if(cid != 0) {
                    String url = "https://board.example/get_board.sm?uuid=UUID";
                    url = url.replace("UUID", String.valueOf(cid));
                    ContentStack.openContent(new NoticeMain(url));
                } else if(idx != null) {
                    ContentStack.openContent(new NoticeMain(Tool_Common.getNoticeURL_Mobile(idx)));
                } else {
                    ContentStack.openContent(new NoticeMain());
                }
                break;
            case Event:
                // Same order as Notice, but the built URL also carries type=Event, so cid 42 gives
                // uuid=42&type=Event.
                if(cid != 0) {
                    String url = "https://board.example/get_board.sm?uuid=UUID&type=Event";
                    url = url.replace("UUID", String.valueOf(cid));
                    ContentStack.openContent(new EventMain(url));
                } else if(idx != null) {
                    ContentStack.openContent(new EventMain(Tool_Common.getEventURL_Mobile(idx)));
                } else {
                    ContentStack.openContent(new EventMain());
                }
                break;
            case Channel:
                UserChannelParent.openUserChannel(cid, true);
                break;
            // My and Badge_User fall through to the same user-channel opener as Channel, each
            // passing cid.
            case My:
            case Badge_User:
                UserChannelParent.openUserChannel(cid, true);
                break;
            // Posting, Badge_Posting, FDPosting and DuetJoinList all open PostingParent with cid;
            // only PostingSecret uses SecretPostingParent.
            case Posting:
            case Badge_Posting:
                PostingParent.startContent(cid, true);
                break;
            case FDPosting:
                PostingParent.startContent(cid, true);
                break;
            // Song and DuetSong both start singing with cid passed as the song uuid.
            case Song:
                SingOptionMain.startSingingBySongUuid(cid);
                break;
            case DuetSong:
                SingOptionMain.startSingingBySongUuid(cid);
                break;
            case DuetJoinList:
                PostingParent.startContent(cid, true);
                break;
            case PostingSecret:
                SecretPostingParent.startContent(cid, true);
                break;
            case Promotion:
                PartnerChannelPromotionMain.openPromotion(cid, true);
                break;
            case Club:
                ClubMain.startContent(cid, true);
                break;
            case ClubJoin:
                ClubMain.startContent(cid, true);
                break;
            case Notification:
                // This page is started through the current content's activity rather than through
                // ContentStack.
                Tool_App.getCurrentMLContent().getMLActivity().startActivity(new TownAlarmMain());
                break;
            case Main:
            case Sing:
                ContentStack.selectTabWithContent(TabConfig.TabType.SING.ordinal(), null);
                break;
            case Fuji:
                ContentStack.openContent(new PartnerChannelFujiTVDetail());
                break;

            case Ugclist:
                ContentStack.openContent(new SingUGCMain());
                break;
            case Highlightlist:
                ContentStack.openContent(new HighLightSongMain());
                break;

            case Luckydraw:
                if(cid != 0) {
                    String url = "https://board.example/contest/luckydrawMain.sm?LuckydrawUserUUID=UUID";
                    // The match includes the '=' because the parameter name LuckydrawUserUUID
                    // itself contains UUID, and replacing plain UUID would also rewrite the name;
                    // cid 7 gives LuckydrawUserUUID=7.
                    url = url.replace("=UUID", "=" +String.valueOf(cid));
                    ContentStack.openContent(new LuckyDrawMain(url));
                } else if(idx != null) {
                    // Unlike Notice and Event, idx goes to LuckyDrawMain as is, without being
                    // turned into a URL first.
                    ContentStack.openContent(new LuckyDrawMain(idx));
                } else {
                    ContentStack.openContent(new LuckyDrawMain());
                }
                break;

            case Feed:
            	ContentStack.selectTabWithContent(TabConfig.TabType.FEED.ordinal(), null);
            	break;
            case More:
        		ContentStack.selectTabWithContent(TabConfig.TabType.MORE.ordinal(), null);
        		break;
        		
        	case Contest:
        		// Contest pages depend on the stored contest-country flag; when it is false, both
        		// Contest and ContestDetail land on the Sing tab instead.
        		if(Manager_Pref.CZZ_Is_Contest_Country.get()) {
        			ContentStack.selectTabWithContent(C00Root_Model.TAB_ORDINARY.CONTEST.ordinal(), null);
        		} else {
        			ContentStack.selectTabWithContent(TabConfig.TabType.SING.ordinal(), null);
        		}
        		break;
        	case ContestDetail:
        		if(Manager_Pref.CZZ_Is_Contest_Country.get()) {
        			ContentStack.selectTabWithContent(C00Root_Model.TAB_ORDINARY.CONTEST.ordinal(), null);
        			// The contest tab is selected first; the detail screen is then pushed only if
        			// a contest main view is found and cid is positive, so cid 0 leaves the user
        			// on the contest tab.
        			Contest_main_v v = HistoryController.getContestMainView();
        			if(v != null && cid > 0) {
        				ContentStack.openContent(new ContestDetailActivity(cid));
					}
        		} else {
        			ContentStack.selectTabWithContent(TabConfig.TabType.SING.ordinal(), null);
        		}
        		break;
        }
    }

    /**
     * Opens an app link of the form everysing://everysing?type=PAGE&uuid=N (id=N also works); a
     * link of another scheme or without a type opens nothing.
     */
    public static void runDeepLink(String url)
    {
        // Null or empty input returns before Uri.parse, so nothing opens.
        if (url == null || url.isEmpty()) return;
        android.net.Uri uri = android.net.Uri.parse(url);
        String type = uri.getQueryParameter("type");
        // The scheme check ignores case; a link without a scheme gives null from getScheme, which
        // equalsIgnoreCase treats as no match, so it also returns here.
        if (!"everysing".equalsIgnoreCase(uri.getScheme()) || type == null) return;
        // uuid is read first and id only when uuid is absent, so a link with both uses uuid.
        String id = uri.getQueryParameter("uuid") != null ? uri.getQueryParameter("uuid") : uri.getQueryParameter("id");
        long cid = 0L;
        // A non-numeric or out-of-range id leaves cid at 0 while the raw text still goes on as
        // idx; for uuid=abc the call becomes runDeepLink(type, 0, "abc"), and idx is read only by
        // Notice, Event and Luckydraw.
        try { if (id != null) cid = Long.parseLong(id); } catch (NumberFormatException e) { cid = 0L; }
        runDeepLink(getDeepLinkPageType(type), cid, id);
    }

    /**
     * Matches the name without regard to case by testing each known name in turn; "Main" and any
     * unknown name both map to Sing, so this never returns null. A null pageType throws
     * NullPointerException on the first test, which runDeepLink(String) avoids by returning
     * earlier.
     */
    public static E_PageType getDeepLinkPageType(String pageType)
    {
        if(pageType.equalsIgnoreCase("Main")) {
            return E_PageType.Sing;
        } else if(pageType.equalsIgnoreCase("My")) {
            return E_PageType.My;
        } else if(pageType.equalsIgnoreCase("NewestSongs")) {
            return E_PageType.NewestSongs;
        } else if(pageType.equalsIgnoreCase("SingTop100")) {
            return E_PageType.SingTop100;
        } else if(pageType.equalsIgnoreCase("Town")) {
            return E_PageType.Town;
        } else if(pageType.equalsIgnoreCase("Artist")) {
            return E_PageType.Artist;
        } else if(pageType.equalsIgnoreCase("Audition")) {
            return E_PageType.Audition;
        } else if(pageType.equalsIgnoreCase("Theme")) {
            return E_PageType.Theme;
        } else if(pageType.equalsIgnoreCase("Notice")) {
            return E_PageType.Notice;
        } else if(pageType.equalsIgnoreCase("Event")) {
            return E_PageType.Event;
        } else if(pageType.equalsIgnoreCase("Channel")) {
            return E_PageType.Channel;
        } else if(pageType.equalsIgnoreCase("Posting")) {
            return E_PageType.Posting;
        } else if(pageType.equalsIgnoreCase("FDPosting")) {
            return E_PageType.FDPosting;
        } else if(pageType.equalsIgnoreCase("Song")) {
            return E_PageType.Song;
        }
        else if(pageType.equalsIgnoreCase("DuetSong")) {
            return E_PageType.DuetSong;
        }
        else if(pageType.equalsIgnoreCase("DuetJoinList")) {
            return E_PageType.DuetJoinList;
        } else if(pageType.equalsIgnoreCase("PostingSecret")) {
            return E_PageType.PostingSecret;
        } else if(pageType.equalsIgnoreCase("Promotion")) {
            return E_PageType.Promotion;
        } else if(pageType.equalsIgnoreCase("Club")) {
            return E_PageType.Club;
        } else if(pageType.equalsIgnoreCase("ClubJoin")) {
            return E_PageType.ClubJoin;
        } else if(pageType.equalsIgnoreCase("Notification")) {
            return E_PageType.Notification;
        } else if(pageType.equalsIgnoreCase("Sing")) {
            return E_PageType.Sing;
        } else if(pageType.equalsIgnoreCase("Fuji")) {
            return E_PageType.Fuji;

        } else if(pageType.equalsIgnoreCase("Ugclist")) {
            return E_PageType.Ugclist;
        } else if(pageType.equalsIgnoreCase("Highlightlist")) {
            return E_PageType.Highlightlist;
        } else if(pageType.equalsIgnoreCase("Luckydraw")) {
            return E_PageType.Luckydraw;
        } 

        else if(pageType.equalsIgnoreCase("Feed")) {
        	return E_PageType.Feed;
        } else if(pageType.equalsIgnoreCase("More")) {
        	return E_PageType.More;
        } else if(pageType.equalsIgnoreCase("Contest")) {
        	return E_PageType.Contest;
        } else if(pageType.equalsIgnoreCase("ContestDetail")) {
        	return E_PageType.ContestDetail;
        }
        
        // An unknown name such as "Foo" ends here, so the link still selects the Sing tab rather
        // than doing nothing.
        return E_PageType.Sing;
    }

    /**
     * Maps a main-content type to the page type used by runDeepLink; types without a case fall to
     * Main, which runDeepLink handles like Sing by selecting the Sing tab. A null argument throws
     * NullPointerException at the switch.
     */
    public static E_PageType getDeepLinkPageType(E_MainContentType eMainContentType)
    {
        switch(eMainContentType) {
            case Song:
                return E_PageType.Song;
            case Event:
                return E_PageType.Event;
            case Promotion:
                return E_PageType.Promotion;
            case SingWithStar:
                return E_PageType.Channel;   // TODO 확인 필요
            case Club:
                return E_PageType.Club;
            case Theme:
                return E_PageType.Theme;
            case AuditionDetail:
                return E_PageType.Audition;  // TODO 오디션 상세 화면은 없음. 일단 오디션 화면 선택
            case Ugclist:
                return E_PageType.Ugclist;
            case Highlightlist:
                return E_PageType.Highlightlist;

        }

        return E_PageType.Main;
    }
}
