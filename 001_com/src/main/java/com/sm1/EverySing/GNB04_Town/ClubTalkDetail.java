package com.sm1.EverySing.GNB04_Town;

import com.sm1.EverySing.GNB04_Town.presenter.TalkCommentListCallback;
import com.sm1.EverySing.GNB04_Town.presenter.TalkCommentWriteCallback;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonInputCommentLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.listview.E_ListviewRefreshStyle;
import com.sm1.EverySing.Common.view.listview.E_ListviewType;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewItemClubTalk;
import com.sm1.EverySing.GNB04_Town.view.listview_item.ListViewitemClubCommentTimeline;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Get_List;
import com.cyrerio.everysing.server.message.JMM_Club_Talk_Comment_Write;
import com.cyrerio.everysing.server.structure.SNClubTalk;

import app.club.listener.ClubTalkCommentsLoadedCallback;
import app.network.callback.LoadingCallback;
import app.core.ContentStack;
import app.analytics.TabContentManager;

/**
 * 이 클래스는 클럽 토크 상세 화면을 구현합니다.
 */
public class ClubTalkDetail extends MLContent_Loading
{
    /**
     * 이 변수는 SNClubTalk 형식으로 선언됩니다.
     * 클럽 토크에 관한 정보를 저장합니다.
     */
    public SNClubTalk aSNClubTalk = null;

    /**
     * 이 변수는 MLPullListView 형식으로 선언되어 있습니다.
     * 리스트뷰를 처리합니다.
     */
    public MLPullListView listView = null;

    /**
     * 이 변수는 CommonInputCommentLayout 형식으로 선언됩니다.
     * 댓글 입력 모듈을 나타냅니다.
     */
    public CommonInputCommentLayout commentLayout = null;

    /**
     * 이 변수는 ClubInfoPresenter 형식으로 선언됩니다.
     * 클럽에 관한 정보와 콜백을 처리합니다.
     */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * 이 변수는 ListViewItemClubTalk.ListViewItem_Talk_Data 형식으로 선언됩니다.
     * 클럽 토크 리스트뷰에 표시됩니다.
     */
    public ListViewItemClubTalk.ListViewItem_Talk_Data talkData = null;

    /**
     * 이 변수는 화면 재개 시 작업 표시줄을 숨겼는지 여부를 나타냅니다.
     * 뒤로가기 시 작업 표시줄을 다시 갱신하는 데 사용됩니다.
     */
    public boolean needsRelease = false;

    /**
     * 이 함수는 클럽 토크 상세 기본 생성자입니다.
     */
    public ClubTalkDetail()
    {
        super();
    }

    /**
     * 이 함수는 클럽 토크 상세 생성자입니다.
     * @param aSNClubTalk 클럽 토크 내용
     * @param aClubInfoPresenter 클럽 정보
     */
    public ClubTalkDetail(SNClubTalk aSNClubTalk, ClubInfoPresenter aClubInfoPresenter)
    {
        super();
        this.aSNClubTalk = aSNClubTalk;
        this.aClubInfoPresenter = aClubInfoPresenter;
        // The presenter keeps this screen as its loading target. The network-failure branches
        // below report to presenter.loading, so they reach this screen only while this assignment
        // holds.
        this.aClubInfoPresenter.loading = this;
    }

    /**
     * 이 함수는 객체를 생성하는 역할을 합니다.
     */
    @Override
    public void on0Create()
    {
        super.on0Create();

        // 타이틀 바를 생성
        TitleBarLayout titleBarLayout = new TitleBarLayout(this.getMLActivity());
        titleBarLayout.setTitleText(LSA2.Town.Club48.get());
        titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.CLOSE, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ContentStack.popContent();    // 현재 창을 닫기
            }
        });
        this.setTitleBar(titleBarLayout);

        // 클럽 토크 데이터
        this.talkData = new ListViewItemClubTalk.ListViewItem_Talk_Data(true, this.aSNClubTalk);

        // 리스트뷰 생성
        this.listView = new MLPullListView(this.getMLContent(), E_ListviewType.REFRESH_BOTH, E_ListviewRefreshStyle.DEFAULT);
        // Width MATCH_PARENT and height WRAP_CONTENT with weight 1, so the list fills
        // the space left above the comment input that is added after it.
        this.getRoot().addView(this.listView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));


        // 댓글 입력 모듈 생성
        this.commentLayout = new CommonInputCommentLayout(this.getMLActivity());
        this.commentLayout.setSendClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Empty input is ignored here, with no login prompt and no request.
                if(commentLayout.isContentNull()==false)
                {
                    // The comment is sent only after requireLogin reports completion through
                    // onComplete2.
                    Manager_User.requireLogin(new Manager_User.UserCallback()
                    {
                        @Override
                        public void onComplete2()
                        {
                            ClubInfoPresenter presenter = aClubInfoPresenter;
                            long clubUUID = presenter.club.mClubUUID;                               // 클럽 pk
                            // This created-time/user key identifies the talk to the server. The
                            // comment list request in loadComments uses the same key.
                            String createdTimeUserUUID = aSNClubTalk.mDateTime_Created_UserUUID;    // 클럽 토크 생성 시간
                            String content = commentLayout.getContent();                            // 댓글
                            LoadingCallback callback = new LoadingCallback()                        // 콜백
                            {
                                @Override
                                public void onComplete(boolean isSuccess, MLContent_Loading loading)
                                {
                                    // 입력된 댓글 초기화 및 새로고침
                                    commentLayout.initContent();
                                    // The club talk code matches the case in onRefreshContents below. That
                                    // case copies the presenter's comment count into the talk data
                                    // and then reloads the comments.
                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubTalkChanged);  // 클럽 토크 상세 댓글 새로고침
                                    Tool_App.postRefreshContents(Tool_App.RefreshContents_ClubStateChanged);
                                }
                            };

                            // 네트워크를 사용할 수 없으면 실패 처리
                            if (!JMProject_AndroidApp.isNetworkAvailable())
                            {
                                callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
                            }
                            else
                            {
                                JMM_Club_Talk_Comment_Write request = new JMM_Club_Talk_Comment_Write();
                                // The request is stored on the presenter before it starts. It
                                // replaces any earlier write request held there.
                                presenter.talkCommentWriteRequest = request;
                                request.Call_ClubUUID = clubUUID;
                                request.Call_TalkCreatedTime_UserUUID = createdTimeUserUUID;
                                request.Call_Content = content;
                                Tool_App.createJMMSender(request).setResultListener(new TalkCommentWriteCallback(presenter, callback))
                                        .start();
                            }
                        }
                    });
                }
            }
        });
        this.getRoot().addView(this.commentLayout);

        // 리스트 아이템 추가
        this.listView.addCMListItem(new ListViewItemClubTalk(this.aClubInfoPresenter));
        this.listView.addCMListItem(new ListViewitemClubCommentTimeline(this.aClubInfoPresenter));

        // 새로고침 설정
        this.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // A pull-down rebuilds the whole list from the talk header.
                refreshComments(ClubTalkDetail.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
            }
        });
    }


    /**
     * 이 함수는 화면이 다시 표시될 때 호출됩니다.
     */
    @Override
    public void on3Resume()
    {
        super.on3Resume();
        // The result decides whether onPressed_Back restores the task bar, so it is recorded on
        // every resume.
        needsRelease = TabContentManager.getInstance().dismissTaskBar();
    }

    /**
     * 이 함수는 클럽 토크 상세를 삭제할 때 호출됩니다.
     */
    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }

    /**
     * 이 함수는 뒤로가기 버튼을 눌렀을 때 호출됩니다.
     * @return 상위 클래스의 뒤로가기 처리 결과
     */
    @Override
    public boolean onPressed_Back()
    {
        if (this.needsRelease)
        {
            TabContentManager.getInstance().updateTaskBarVisibility();
        }
        return super.onPressed_Back();
    }


    /**
     * 이 함수는 상세 클럽 토크를 새로 고칠 때 호출되는 함수입니다.
     * @param contentPageCode 컨텐츠 페이지 코드
     * @param requestData 요청 데이터
     */
    @Override
    public void onRefreshContents(int contentPageCode, Object... requestData)
    {
        super.onRefreshContents(contentPageCode, requestData);

        switch (contentPageCode)
        {
            case -100:
            {
                this.loadComments();
            }break;

            // 클럽 토크 상세 리스트 새로고침
            case Tool_App.RefreshContents_ClubTalkChanged:
            {
                // The count is copied before the reload, so the header shows the new count once
                // loadComments rebuilds the list.
                talkData.aClubTalk.mCount_Comment = aClubInfoPresenter.commentCount;
                loadComments();
            }
        }
    }

    /**
     * 이 함수는 페이지를 다시 로드하는 함수입니다.
     */
    @Override
    public void reloadPage()
    {
        super.reloadPage();
        this.loadComments();
    }


    /**
     * 이 함수는 클럽 토크 댓글 목록을 새로고침 하는 함수입니다.
     */
    public final void loadComments()
    {
        // The list is cleared and refilled with only the talk header before the request starts. If
        // the network is unavailable, the header still shows.
        this.listView.clear();
        this.listView.gettingStart();
        this.listView.addItem(this.talkData);
        this.listView.gettingEnd();
        this.startLoading();
        ClubInfoPresenter presenter = this.aClubInfoPresenter;
        String createdTimeUserUUID = this.aSNClubTalk.mDateTime_Created_UserUUID;
        LoadingCallback callback = new ClubTalkCommentsLoadedCallback(this);

        // 네트워크를 사용할 수 없으면 실패 처리
        if (!JMProject_AndroidApp.isNetworkAvailable())
        {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        }
        else
        {
            // 댓글 목록 요청 객체는 재사용
            if (presenter.talkCommentListRequest == null)
            {
                // The request object is created once and then reused. The talk key and
                // initValueForList are set again before every start.
                presenter.talkCommentListRequest = new JMM_Club_Talk_Comment_Get_List();
            }
            JMM_Club_Talk_Comment_Get_List request = presenter.talkCommentListRequest;
            request.Call_TalkCreatedTime_UserUUID = createdTimeUserUUID;
            request.initValueForList();
            Tool_App.createJMMSender(presenter.talkCommentListRequest).setResultListener(new TalkCommentListCallback(presenter, callback)).start();
        }
    }


    /**
     * 이 함수는 클럽토크 상세 리스트를 새로 고치는 함수입니다.
     * @param self 클럽토크 상세 객체
     */
    public static void refreshComments(ClubTalkDetail self)
    {
        self.loadComments();
    }
}
