/*
 * Keeps one shared feed-screen state machine: callers set a starting State, then pass Actions to
 * processEvent, which asks the current State for its successor and switches to it. Only Follow1
 * and Follow1_EverySingStar answer any Action. Each also sets the star-list flag on the
 * getInstance() object as it moves, so the state and the flag change together. The follow count
 * and the call-user UUID are plain values stored beside the state.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;

public class Manager_FeedState {

    /**
     * Created on the first getInstance() call and returned by every later call.
     */
    private static Manager_FeedState sCurrentState = null;
    private State currentState;

    public int mFollowCount = 0;
    private long mCallUserUUID = 0;
    /**
     * Starts true before any State is entered; only the Follow1 and Follow1_EverySingStar
     * transitions change it afterwards.
     */
    private boolean mIsShowEverySingStar = true;

    public enum State {

        Logout {  //0:: 로그인 하지 않음
            State act(Action action) {
                return null;
            }
        },
        Follow0 { //0:: 팔로우가 하나도없음.
            State act(Action action) {
                return null;
            }
        },
        Follow1 {  //1:: 팔로우가 1개 이상 있음 - 팔로우된 유저의 피드 목록
            public State act(Action action) {
                State state = null;
                switch (action) {
                    case ShowEverySingStarList:
                        Manager_FeedState.getInstance().setShowEverySingStart(true);
                        state = Follow1_EverySingStar;
                        break;
                    default:
                        break;
                }
                return state;
            }
        },
        Follow1_EverySingStar {  //1:: 팔로우가 1개 이상 있음 - 에브리싱 스타
            public State act(Action action) {
                State state = null;
                switch (action) {
                    case BackToFeed:
                        Manager_FeedState.getInstance().setShowEverySingStart(false);
                        state = Follow1;
                        break;
                    default:
                        break;
                }
                return state;
            }
        }, Follow2 {  //2:: 팔로우만 잔뜩함. 성향은 좀 파악했음. - 특별 피드채널 + 팔로우된 유저
            State act(Action action) {
                return null;
            }
        };

        public void onEntry() {
        }

        public void onExit() {
        }

        /**
         * Returns the next State, or null to stay in the current one; on null, processEvent runs
         * neither onExit nor onEntry.
         */
        abstract State act(Action action);
    }

    public enum Action {
        ShowEverySingStarList,//에브리싱 스타 모드(에브리싱 스타 유저 목록을 보여줌)
        BackToFeed,//팔로우 모드(팔로우된 유저들의 피드 목록을 보여줌)
    }

    //==============================================================================================
    static void log(String pLog) {
        JMLog.e("Manager_FeedState] " + pLog);
    }

    //==============================================================================================
    public static Manager_FeedState getInstance(){
        // The instance is created on first use, so callers never need to build one themselves.
        if(sCurrentState == null){
            sCurrentState = new Manager_FeedState();
        }
        return sCurrentState;
    }

    public State getCurrentState() {
        return currentState;
    }

    /**
     * Replaces the state directly without calling onExit or onEntry, unlike processEvent.
     */
    public void setCurrentState(State currentState) {
        log("setCurrentState: "+currentState);
        this.currentState = currentState;
    }

    public void processEvent(Action action) {
        log("processEvent: "+action);
        // currentState must be set first, or this throws NullPointerException. Example: in
        // Follow1, ShowEverySingStarList sets the flag true and returns Follow1_EverySingStar; any
        // other Action returns null and nothing changes.
        final State next = currentState.act(action);
        if (next != null) {
            currentState.onExit();
            currentState = next;
            currentState.onEntry();
        }
    }

    public void setCallUserUUID(final long pCallUserUUID) {
        mCallUserUUID = pCallUserUUID;
    }

    public long getCallUserUUID() {
        return mCallUserUUID;
    }

    public void setShowEverySingStart(final boolean IsShowEverySingStar) {
        mIsShowEverySingStar = IsShowEverySingStar;
    }
    public boolean getShowEverySingStart() {
        return mIsShowEverySingStar;
    }
}
