/*
 * Read-only lyrics view that draws lines through an IndexedLyricsRenderer and scrolls by dragging,
 * with no selection or playback. onTouchEvent turns the vertical drag into a first visible line
 * bounded by the line at anchorLine. onDraw passes that line and the highlight range to the
 * renderer. scrollPosition holds the committed line between gestures.
 */
package app.lyrics.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import app.core.audio.LyricsController;
import app.core.audio.PlayerController;

public class ScrollableLyricsView extends LyricsViewBase {

    // ══════════════════════════════════════════════════════
    // 내부 멤버 변수
    // ══════════════════════════════════════════════════════
    public int scrollPosition = 0;
    /**
     * 스크롤되는 중의 line 변수야!
     */
    public int currentLine = 0;

    /** 터치가 begin된 절대 Y 좌표야! */
    public float touchDownY = 0.0f;
    /** 이동 중인 터치 Y 축 위치야! */
    public float touchMoveY = 0.0f;

    /** 기준줄 인덱스야! */
    public int anchorLine = 0;
    /** 첫 번째 가사 줄 인덱스야! */
    public int highlightStart = 0;
    /** 두 번째 가사 줄 인덱스야! */
    public int highlightCount = 1;
    public int highlightEnd = 0;

    /**
     * 생성자
     */
    public ScrollableLyricsView(final Context context, final LyricsController viewModel, PlayerController player, int currentPosition, int para, int currentLine, int endPointIdx, int highlightCount, int endPoint) {
        super(context, viewModel);

        // The renderer gets the constructor's currentLine, while the currentLine field stays 0, so
        // drawing starts at the top.
        renderer = new IndexedLyricsRenderer(this, player, currentLine);
        this.highlightStart = endPointIdx;
        this.highlightCount = highlightCount;
        this.anchorLine = currentLine;
        this.highlightEnd = endPoint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth(), height = canvas.getHeight();
        if (width <= 0 || height <= 0) return;

        canvas.drawColor(Color.TRANSPARENT);
        // The shared ScaledCanvas must point at this frame's canvas before the renderer draws.
        this.canvas.canvas = canvas;

        // 가사 렌더링
        this.renderer.drawLines(this.currentLine, highlightStart, highlightCount, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;

            case android.view.MotionEvent.ACTION_MOVE:
                touchMoveY = event.getY();
                break;
        }

        currentLine =
                switch (action) {
                    case MotionEvent.ACTION_DOWN -> scrollPosition;
                    case MotionEvent.ACTION_MOVE -> {
                        // Dragging up scrolls forward, truncated to whole lines. For example, with
                        // a 50 px pitch, a 160 px upward drag gives 3.
                        int newScrollLine = (int) (((long) (touchDownY - (touchMoveY)) / (renderer.getLineHeight() + renderer.getLineSpacing())));

                        // 역방향 스크롤 처리
                        if (scrollPosition + newScrollLine < 0) yield 0;

                        // 순방향 스크롤 처리
                        int anchorLineIndex = renderer.getLineIndexAt(anchorLine);
                        // The upper bound is the line index at anchorLine minus (window size - 1).
                        // Reaching it, or having content shorter than the window, keeps
                        // currentLine and commits it.
                        if (anchorLineIndex - (renderer.getMaxVisibleLines() - 1) < 0 || scrollPosition + newScrollLine >= anchorLineIndex - (renderer.getMaxVisibleLines() - 1))
                            yield scrollPosition = currentLine;
                        yield scrollPosition + newScrollLine;
                    }
                    case MotionEvent.ACTION_UP -> {
                        // Committing on ACTION_UP lets the next drag continue from the line where
                        // this one stopped.
                        yield scrollPosition = currentLine;
                    }
                    default -> scrollPosition;
                };

        invalidate();

        return true;
    }
}
