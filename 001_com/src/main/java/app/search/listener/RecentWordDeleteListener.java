/*
 * Removes one recent-search row. It maps the tapped delete icon's id to a history position, then
 * drops the row view, the stored history entry and the id in wordIds. Finally it either resets the
 * whole panel or requests a new layout.
 */
package app.search.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.sm1.EverySing.lib.manager.Manager_DeviceData;
import app.search.data.SearchDataHolder;

public class RecentWordDeleteListener implements View.OnClickListener {
    @NonNull
    public final RecentWordLayout recentWordLayout;

    public RecentWordDeleteListener(@NonNull RecentWordLayout recentWordLayout) {
        this.recentWordLayout = recentWordLayout;
    }

    @Override
    public void onClick(View v) {
        // v는 deleteView
        int nId = v.getId();
        // The index in wordIds equals the row's position in the stored history, and
        // removeElementAt below keeps that true: after index 0 is deleted, the id that was at 1
        // sits at 0.
        int nKeywordPos = recentWordLayout.wordIds.indexOf(nId);
        // 리니어 레이아웃 한 아이템 전체 엉려온다.
        View parent = recentWordLayout.wordContainer.findViewById(nId - 4324);
        // removeViewInLayout skips the immediate layout pass, which is why requestLayout or a
        // reset follows.
        recentWordLayout.wordContainer.removeViewInLayout(parent);

        // 최근 검색어 목록에서 하나 삭제
        SearchDataHolder.getInstance(recentWordLayout.contentLoader);
        Manager_DeviceData.remove_History(nKeywordPos);

        recentWordLayout.wordIds.removeElementAt(nKeywordPos);

        // 레이아웃 새로고침
        if (recentWordLayout.wordContainer.getChildCount() == 0)
            RecentWordLayout.resetRecentViews(recentWordLayout);
        else
            recentWordLayout.wordContainer.requestLayout();
    }
}
