package app.lyrics.render;

import android.content.Context;
import android.graphics.Paint;

import app.core.audio.LyricsController;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.TreeMap;
import java.util.Vector;

/**
 * Base for lyric renderers. It holds no lyric data; every getter reads through the view to its
 * LyricsController.
 */
public abstract class LyricsRendererBase {
    public LyricsViewBase view;

    // 정렬 설정 (CENTER, LEFT, RIGHT)
    public Paint.Align alignment = Paint.Align.CENTER;

    /**
     * 생성자: View 참조 저장
     *
     * @param view LyricsViewBase 인스턴스 (데이터 접근용)
     */
    public LyricsRendererBase(LyricsViewBase view) {
        this.view = view;
    }

    /**
     * 현재 시간에 따라 가사 상태를 갱신한다
     *
     * @param currentTimeMs 현재 재생 시간 (밀리초)
     * @param cache         가사 레이아웃 캐시
     */
    public abstract boolean updateAt(long currentTimeMs, LyricsView.DisplayMode cache);

    // View로부터 데이터 접근을 위한 Getter 메서드들
    public ScaledCanvas getCanvas() {
        return view.getCanvas();
    }

    public Context getContext() {
        return view.getContext();
    }

    public TreeMap<Long, SNLyricsLine> getLines() {
        return view.getLines();
    }

    public JMVector<LyricsController.LyricsStartTime> getStartTimes() {
        return view.getStartTimes();
    }

    public Vector<SNLyricsLine> getVectorLines() {
        return view.getVectorLines();
    }

    /**
     * May be a layout-params width, including the negative MATCH_PARENT or WRAP_CONTENT constants.
     */
    public float getViewWidth() {
        return view.getViewWidth();
    }
}
