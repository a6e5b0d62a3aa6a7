/*
 * Base view that holds a LyricsController's lyrics data and a ScaledCanvas that subclass renderers
 * draw through. The renderer stays null until a subclass creates one. Accessors hand the
 * controller's line map, start times and line vector to renderers. findLineKeyBefore maps a time
 * to the key of the line it belongs to, treating a line as still active until 260 ms after it
 * ends.
 */
package app.lyrics.render;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import app.core.audio.LyricsController;
import app.core.duet.PartnerType;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

import java.util.TreeMap;
import java.util.Vector;

/**
 * LyricsViewBase - 가사 화면 표시 View
 *
 * LyricsController의 가사 데이터를 렌더러를 통해 화면에 그린다.
 * 렌더러는 하위 클래스에서 생성한다.
 */
public class LyricsViewBase extends View {

    // ══════════════════════════════════════════════════════
    // 인터페이스 Listener
    // ══════════════════════════════════════════════════════

    public interface OnPartChangedListener {
        void onPartChanged(PartnerType newPartType);
    }

    // ══════════════════════════════════════════════════════
    // 내부 멤버 변수
    // ══════════════════════════════════════════════════════
    public ScaledCanvas canvas = null;

    /**
     * This is null until a subclass assigns it, and setAlignment dereferences it.
     */
    public LyricsLayoutBase renderer = null;
    public LyricsView.DisplayMode layoutCache = null;
    public LyricsController viewModel = null;
    public OnPartChangedListener partChangedListener = null;
    public ViewGroup.LayoutParams layoutParams = null;
    // 현재 재생 위치 (기준 오프셋 보정됨)
    public int currentPosition = -1;

    /**
     * layoutParams is read only once, here. A newly built View normally has none, in which case
     * getViewWidth and getViewHeight fall back to the measured size.
     */
    public LyricsViewBase(Context context, LyricsController viewModel) {
        super(context);
        layoutParams = super.getLayoutParams();
        this.canvas = new ScaledCanvas(this);
        this.viewModel = viewModel;
    }

    public Long findLineKeyBefore(long currentTime) {
        Long lineKey = currentTime;

        if (viewModel.lines == null) return lineKey;

        Long prevKey;
        while (true) {
            prevKey = viewModel.lines.lowerKey(lineKey);
            if (prevKey == null) return lineKey;

            SNLyricsLine prevLyric = viewModel.lines.get(prevKey);
            if (prevLyric == null) return lineKey;

            if (prevLyric.mSing_End + 260.0F < currentTime) break;

            lineKey = prevKey;
        }

        // This runs only when no backward step was taken. The current time then falls back to the
        // previous key.
        if (currentTime == lineKey) lineKey = prevKey;

        return lineKey;
    }

    public boolean isEditMode() {
        return viewModel.editMode;
    }

    public ScaledCanvas getCanvas() {
        return canvas;
    }

    public JMLanguage getLanguageFromCountryTag() {
        return viewModel.player.getSong().getLanguageFromCountryTag();
    }

    public TreeMap<Long, SNLyricsLine> getLines() {
        return viewModel.lines;
    }

    public SNLyrics getLyrics() {
        return viewModel.lyrics;
    }

    public JMVector<LyricsController.LyricsStartTime> getStartTimes() {
        return viewModel.startTimes;
    }

    public Vector<SNLyricsLine> getVectorLines() {
        return viewModel.lyrics.mLines.getVector();
    }

    /**
     * Layout params win over the measured size whenever they are present.
     */
    public int getViewHeight() {
        if (layoutParams != null) return layoutParams.height;
        return getHeight();
    }

    public int getViewWidth() {
        if (layoutParams != null) return layoutParams.width;
        return getWidth();
    }

    public void setAlignment(Paint.Align alignment) {
        this.renderer.alignment = alignment;
        this.renderer.normalCache.trimToSize(-1);
        this.renderer.highlightCache.trimToSize(-1);
    }

    public void setLyricsPartChangedListener(OnPartChangedListener listener) {
        this.partChangedListener = listener;
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void setOnPartChanged(PartnerType partType) {
        if (this.partChangedListener != null)
            this.partChangedListener.onPartChanged(partType);
    }
}
