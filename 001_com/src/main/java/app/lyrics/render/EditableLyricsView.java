/*
 * Lets the user pick a range of lyric lines with two draggable handles and plays that range back
 * on the player. onTouchEvent decides whether the upper handle, the lower handle or the whole list
 * is being dragged. It then runs computeFirstLine, computeSecondLine and computeLineOffset to
 * update the selected indices, the first visible line and the handle Y positions. updateForTime
 * places the selection around the playback position the first time it runs. onDraw paints the band
 * and calls updatePlaybackProgress, which pauses, seeks to the range start and sends the range
 * length to the audio controller. A delayed Runnable shifts a drag by one line at the window edge,
 * and a level listener reports progress relative to the range start.
 */
package app.lyrics.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import app.core.audio.AudioLevelListener;
import app.core.audio.LyricsController;
import app.core.audio.PlayerController;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.sm1.EverySing.GNB00_Singing.view.SingingMixstudioAudioController;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNLyricsLine;

/**
 * firstLine and secondLine are the committed indices that drags are measured from, and they are
 * written only on ACTION_UP. firstLyricIndex and secondLyricIndex are the live selection shown
 * while dragging. firstVisibleLine is the row at the top of the window, and firstLineOffset and
 * secondLineOffset are the live indices minus it.
 */
public class EditableLyricsView extends LyricsViewBase {

    // ══════════════════════════════════════════════════════
    // 내부 멤버 변수
    // ══════════════════════════════════════════════════════

    public PlayerController player = null;

    /**
     * Receives the play/pause and seek bar callbacks registered in the constructor, and is sent
     * the range length and the relative progress.
     */
    public SingingMixstudioAudioController audioController = null;

    /**
     * 커서 외곽선 Paint 색이야!
     */
    public Paint linePaint = null;

    /**
     * 선택 영역 Paint 색이야!
     */
    public Paint selectPaint = null;

    /**
     * 선택 영역 오른쪽 버튼 X 좌표야!
     */
    public int rightButtonX = 0;

    /**
     * 선택 영역 왼쪽 버튼 X 좌표야!
     */
    public int leftButtonX = 0;

    /**
     * 선택 영역 버튼 너비의 절반이야!
     */
    public int buttonHalfWidth = 0;

    /**
     * 선택 영역 왼쪽 X 좌표야!
     */
    public int panelLeft = 0;

    /**
     * 왼쪽 버튼 터치 영역 시작 X 좌표야!
     */
    public int leftButtonPadding = 0;

    /**
     * 버튼 터치 영역 너비야!
     */
    public int rightButtonPadding = 0;

    /**
     * 선택 영역 너비야!
     */
    public int panelWidth = 0;

    /**
     * 선택 영역 테두리 선 굵기야!
     */
    public int lineWidth = 0;

    /**
     * 위쪽 버튼(왼쪽) 이미지야!
     */
    public Bitmap btnUpBitmap = null;

    /**
     * 위쪽 버튼(오른쪽) 이미지야!
     */
    public Bitmap btnUpBitmapRight = null;

    /**
     * 아래쪽 버튼(왼쪽) 이미지야!
     */
    public Bitmap btnDownBitmap = null;

    /**
     * 아래쪽 버튼(오른쪽) 이미지야!
     */
    public Bitmap btnDownBitmapRight = null;

    /**
     * 위쪽 첫 번째 가사 줄 선택 상태야!
     */
    public boolean isTopHandleActive = false;

    /**
     * 아래쪽 두 번째 가사 줄 선택 상태야!
     */
    public boolean isBottomHandleActive = false;

    /**
     * 스크롤 동작 중 상태야!
     */
    public boolean isScrolling = false;

    /**
     * 위쪽 커서 Y 좌표야!
     */
    public float topY = 0.0f;

    /**
     * 아래쪽 커서 Y 좌표야!
     */
    public float bottomY = 0.0f;

    /**
     * 스크롤되는 중의 line 변수야!
     */
    public int scrollLine = 0;

    /**
     * 화면에 보이는 첫 번째 줄이야!
     */
    public int firstVisibleLine = -1;

    /**
     * 터치가 begin된 절대 Y 좌표야!
     */
    public float touchStartY = 0.0f;

    /**
     * 터치의 현재 절대 Y 좌표야!
     */
    public float touchCurrentY = 0.0f;

    /**
     * 첫째 줄 인덱스야!
     */
    public int firstLine = 0;

    /**
     * 둘째 줄 인덱스야!
     */
    public int secondLine = 0;

    /**
     * 보이는 첫 줄 기준 첫째 줄 오프셋이야!
     */
    public int firstLineOffset = 0;

    /**
     * 보이는 첫 줄 기준 둘째 줄 오프셋이야!
     */
    public int secondLineOffset = 0;

    /**
     * 첫 번째 가사 줄 인덱스야!
     */
    public int firstLyricIndex = -1;

    /**
     * 두 번째 가사 줄 인덱스야!
     */
    public int secondLyricIndex = -1;

    /**
     * 선택 영역 길이(밀리초)야!
     */
    public int lyricDuration = 0;

    /**
     * 이전 터치 Y 축 위치야!
     */
    public float lastTouchY = 0.0f;

    /**
     * 전체 줄수야!
     */
    public int maxLine = 0;

    /**
     * 순방향 스크롤 연속 적용 여부야!
     */
    public boolean scrollForwardPending = false;

    /**
     * 역방향 스크롤 연속 적용 여부야!
     */
    public boolean scrollBackwardPending = false;

    /**
     * 스크롤 반복 실행용 Runnable이야!
     */
    public Runnable scrollRunnable = null;

    /**
     * 재생 전체 길이
     */
    public int playbackTime = 0;

    /**
     * 터치 패딩 값
     */
    public int touchPadding = 0;

    /**
     * player and audioController must be non-null, because listeners are registered on both right
     * away.
     */
    public EditableLyricsView(final Context context, final LyricsController viewModel, PlayerController player, SingingMixstudioAudioController audioController) {
        super(context, viewModel);

        this.player = player;
        this.audioController = audioController;

        // The base class leaves renderer null, so it must be created here before bottomY reads its
        // top offset and line height.
        renderer = new BasicLyricsRenderer(this, player);

        // 아래쪽 커서 초기 위치
        bottomY = this.renderer.getTopOffset() + this.renderer.getLineHeight() + (int) getResources().getDimension(R.dimen.w360_8dp);

        Display display = null;
        int width = 0;
        // Screen width comes from the maximum window bounds on API 30 and later, and from the
        // default display metrics before that; it only sizes the selection panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            width = wm.getMaximumWindowMetrics().getBounds().width();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }

        // leftButtonPadding is where the left hit area starts. rightButtonPadding is used as the
        // hit-area width for both the left and the right buttons.
        leftButtonPadding = (int) getResources().getDimension(R.dimen.w360_7dp);
        rightButtonPadding = (int) getResources().getDimension(R.dimen.w360_33dp);

        // The panel is 75% of the screen width and centred, using integer division. For example, a
        // width of 1080 gives panelWidth 810 and panelLeft 540 - 405 = 135.
        panelWidth = Math.round(width * 75 / 100);
        panelLeft = Math.round((width / 2) - panelWidth / 2);
        lineWidth = (int) getResources().getDimension(R.dimen.w360_1dp);

        // The left and right bitmaps of each pair come from the same drawable.
        btnUpBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_up);
        btnUpBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_up);
        btnDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_down);
        btnDownBitmapRight = BitmapFactory.decodeResource(getResources(), R.drawable.sel_area_btn_down);

        // Half the bitmap width is subtracted from a handle's Y so the button is centred
        // vertically on the selection line.
        buttonHalfWidth = btnDownBitmapRight.getWidth() / 2;

        // The right button starts at the panel's right edge, and the left button ends at the
        // panel's left edge. With a 60 px bitmap and the panel above, leftButtonX is 75,
        // rightButtonX is 945 and touchPadding is 120.
        rightButtonX = panelLeft + panelWidth;
        leftButtonX = Math.round(panelLeft - btnDownBitmapRight.getWidth());
        touchPadding = btnDownBitmapRight.getWidth() * 2;

        // linePaint strokes the top and bottom edges of the selection, and selectPaint fills the
        // band between them.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(Tool_App.getCompatColor(getContext(), R.color.punch_in_out_scrollbar));

        selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(Tool_App.getCompatColor(getContext(), R.color.punch_in_out_select_rect_background));

        // Pressing play/pause releases the top handle. If the player is playing, it pauses.
        // Otherwise resumePosition is set to the range start, and if playback already sits at or
        // past the end of the second line it seeks back to the range start first, so replay
        // restarts from the top of the range.
        audioController.setOnPlayPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTopHandleActive = false;

                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.resumePosition = (int) renderer.getLineStartTime(firstLyricIndex);
                    if (renderer.getLineEndTime(secondLyricIndex) <= player.getPosition()) {
                        player.seekTo((int) renderer.getLineStartTime(firstLyricIndex));
                        player.start();
                    } else {
                        player.start();
                    }
                }
            }
        });

        // Seek bar progress is relative to the range start. For example, a start of 12000 ms and
        // user progress of 3500 seeks to 15500. Once progress reaches lyricDuration the player is
        // paused, which keeps playback inside the range.
        audioController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                player.resumePosition = (int) renderer.getLineStartTime(firstLyricIndex);
                if (fromUser) {
                    player.seekTo((int) renderer.getLineStartTime(firstLyricIndex) + progress);
                }
                if (progress >= lyricDuration) {
                    player.pause();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Adding the listener to player.store is what lets level callbacks move the seek bar.
        PlayerSeekListener playerSeekListener = new PlayerSeekListener();
        player.store.add(playerSeekListener);
    }

    /**
     * 스크롤 가능 여부를 판단한다.
     */
    public static boolean isForwardScrollPossible(EditableLyricsView editableLyricsView) {
        // Static wrapper used by scrollRunnable to test forward scrolling on the outer instance.
        return editableLyricsView.canScrollForward();
    }

    /**
     * Stores the position shifted by viewModel.baseOffset and requests a redraw. Seeding runs only
     * while firstVisibleLine, firstLyricIndex or secondLyricIndex is still -1. After that, calls
     * only refresh lyricDuration, the handle Ys and resumePosition.
     */
    public void updateForTime(int currentPosition) {
        // 기준 시간 보정으로 화면 렌더링 시간 업데이트
        this.currentPosition = currentPosition + viewModel.baseOffset;

        // 화면 갱신
        postInvalidate();

        maxLine = renderer.getLineIndexAt(player.getDuration());
        playbackTime = player.getDuration();

        if (maxLine >= renderer.getVectorLines().size()) {
            for (int index = renderer.getVectorLines().size() - 1; index >= 0; index--) {
                if (renderer.getVectorLines().get(index).mText != null && renderer.getVectorLines().get(index).mText.trim().length() > 0) {
                    maxLine = index + 1;
                    break;
                }
            }
        }

        // The window size is capped at maxLine so a short song is never scrolled past its end.
        int maxVisibleLines = Math.min(renderer.getMaxVisibleLines(), maxLine);
        if (firstVisibleLine == -1 || firstLyricIndex == -1 || secondLyricIndex == -1) {
            // The raw parameter, not the offset-corrected field, is used. findLineKeyBefore walks
            // back to the active line's key, and ceilingKey then picks the first line starting at
            // or after it.
            Long lineKey = renderer.view.findLineKeyBefore(currentPosition);
            lineKey = renderer.getLines().ceilingKey(lineKey);

            // If there is no such line, the index becomes past the end and is then clamped to
            // maxLine - 1. An exception leaves the index at 0.
            int currentLineIndex = 0;
            try {
                if (lineKey != null) {
                    currentLineIndex = renderer.getLines().get(lineKey).mLyricsLine_Index;
                } else {
                    currentLineIndex = renderer.getLines().size() + 1;
                }
            } catch (Exception e) {

            }

            if (currentLineIndex > maxLine - 1) {
                currentLineIndex = maxLine - 1;
            }

            // 시작 줄 보정
            if (currentLineIndex < 3) {
                // When the current line is one of the first three, there is no scroll, and the
                // handles sit on that line and the next.
                scrollLine = 0;
                firstLineOffset = currentLineIndex;
                secondLineOffset = currentLineIndex + 1;
            } else if ((maxLine - maxVisibleLines) < currentLineIndex) {
                scrollLine = maxLine - maxVisibleLines;
                firstLineOffset = currentLineIndex - scrollLine;
                secondLineOffset = firstLineOffset + 1;
            } else {
                scrollLine = currentLineIndex - 2;
                firstLineOffset = currentLineIndex - scrollLine;
                secondLineOffset = firstLineOffset + 1;
            }

            // Committed and live indices start equal, so the first drag measures from this
            // two-line selection.
            firstLine = firstLineOffset + scrollLine;
            secondLine = secondLineOffset + scrollLine;
            firstVisibleLine = scrollLine;
            firstLyricIndex = firstLine;
            secondLyricIndex = secondLine;
        }

        // Handle Ys are taken from the stored offsets, so they follow whatever the last touch or
        // the seeding left there.
        lyricDuration = getLyricDuration();
        topY = lineToY(firstLineOffset);
        bottomY = lineToY(secondLineOffset);

        player.resumePosition = (int) (renderer.getLineStartTime(firstLyricIndex));
    }

    /**
     * ACTION_DOWN returns the committed firstLine. ACTION_UP commits the passed index into
     * firstLine. ACTION_MOVE returns a candidate, starting from the current live index passed in.
     */
    public final int computeFirstLine(int action, int newFirstLineIndex, boolean isScrollBackPending) {
        return
                switch (action) {
                    case MotionEvent.ACTION_DOWN -> firstLine;
                    case MotionEvent.ACTION_MOVE -> {
                        // A candidate that has reached the second line is moved one line up, with
                        // a floor of 0. For example, a candidate of 5 against a second line of 5
                        // gives 4.
                        if (newFirstLineIndex >= secondLyricIndex)
                            yield (newFirstLineIndex > 0) ? (newFirstLineIndex - 1) : 0;

                        // 위쪽 핸들을 잡지 않았고 역방향 스크롤도 없으면 그대로 유지
                        if (!isTopHandleActive && !isScrollBackPending)
                            yield firstLyricIndex;

                        // 이동 거리를 줄 수로 환산 (0.5줄 초과 시 반올림)
                        if (!isBottomHandleActive) {
                            // The drag distance is truncated to a long and divided by the line
                            // pitch, and a fraction above 0.5 rounds up. With a 50 px pitch, a 130
                            // px drag gives 2.6, which becomes 3. A -130 px drag gives -2.6, which
                            // becomes -2, because the fraction -0.6 is not above 0.5.
                            float lineHeight = renderer.getLineHeight();
                            float movedLines = (long) (touchCurrentY - touchStartY) / (renderer.getLineSpacing() + lineHeight);
                            int wholeLines = (int) movedLines;
                            newFirstLineIndex = firstLine + wholeLines;
                            if (movedLines - wholeLines > 0.5f) newFirstLineIndex++;
                        }

                        // The result is clamped to 0 and to maxLine - 1, so one line is always
                        // left for the lower handle.
                        if (newFirstLineIndex <= 0)
                            yield 0;

                        int totalLines = maxLine;
                        if (newFirstLineIndex + 1 >= totalLines)
                            yield totalLines - 1;

                        yield newFirstLineIndex;
                    }

                    case MotionEvent.ACTION_UP -> {
                        // Committing here makes the next drag measure from where this one ended.
                        yield firstLine = newFirstLineIndex;
                    }

                    default -> firstLine;
                };
    }

    /**
     * Mirrors computeFirstLine for the lower handle. It measures from the committed secondLine and
     * commits on ACTION_UP.
     */
    public final int computeSecondLine(int action, int newSecondLineIndex, boolean isScrollPending) {
        return switch (action) {
            case MotionEvent.ACTION_DOWN -> secondLine;

            case MotionEvent.ACTION_MOVE -> {
                // A candidate at or above the first line is pushed one line below the passed
                // index, capped at maxLine.
                if (newSecondLineIndex <= firstLyricIndex) {
                    yield newSecondLineIndex < maxLine ? newSecondLineIndex + 1 : maxLine;
                }

                // 아래쪽 핸들을 잡지 않았고 순방향 스크롤도 없으면 그대로 유지
                if (!isBottomHandleActive && !isScrollPending)
                    yield secondLyricIndex;

                // 이동 거리를 줄 수로 환산 (0.5줄 초과 시 반올림)
                if (!isTopHandleActive) {
                    // This uses the same pitch-and-round rule as the upper handle, measured from
                    // the committed secondLine.
                    float lineHeight = renderer.getLineHeight();
                    float movedLines = (long) (touchCurrentY - touchStartY) / (renderer.getLineSpacing() + lineHeight);
                    int wholeLines = (int) movedLines;
                    newSecondLineIndex = secondLine + wholeLines;
                    if (movedLines - wholeLines > 0.5f) newSecondLineIndex++;
                }

                if (newSecondLineIndex > maxLine) newSecondLineIndex = maxLine;

                yield newSecondLineIndex - 1 <= 0 ? 1 : newSecondLineIndex;
            }

            case MotionEvent.ACTION_UP -> {
                yield secondLine = newSecondLineIndex;
            }

            default -> secondLine;
        };
    }

    /**
     * Returns the new first visible line. ACTION_DOWN returns the committed scrollLine, and
     * ACTION_UP commits firstVisibleLine into it. During a handle drag, a pending flag steps the
     * window one line forward or back, bounded by 0 and by maxLine - (visible count - 1).
     */
    public final int computeLineOffset(int action, boolean isScrollBackPending, boolean isScrollPending) {
        return
                switch (action) {
                    case MotionEvent.ACTION_DOWN -> scrollLine;
                    case MotionEvent.ACTION_MOVE -> {
                        if (!isScrolling) {
                            if (isScrollPending) {
                                yield firstVisibleLine < maxLine - (renderer.getVisibleLineCount() - 1) ? firstVisibleLine + 1 : maxLine - (renderer.getVisibleLineCount() - 1);
                            }
                            if (isScrollBackPending) {
                                yield firstVisibleLine > 0 ? firstVisibleLine - 1 : 0;
                            }
                            yield firstVisibleLine;
                        }

                        // Dragging the finger upward scrolls forward. For example, with a 50 px
                        // pitch, a start of 600 and a current Y of 480, the shift is (int) 2.4 =
                        // 2.
                        int newScrollLine = (int) (((long) (touchStartY - (touchCurrentY)) / (renderer.getLineHeight() + renderer.getLineSpacing())));

                        // 역방향 스크롤 처리
                        if (scrollLine + newScrollLine < 0) yield 0;

                        // 순방향 스크롤 처리
                        if (maxLine - (renderer.getVisibleLineCount() - 1) < 0 || scrollLine + newScrollLine >= maxLine - (renderer.getVisibleLineCount() - 1))
                            yield scrollLine = firstVisibleLine;

                        // This is reached only when the target is at or above 0 and below maxLine
                        // - (visible count - 1). At that bound, or when content is shorter than
                        // the window, the previous firstVisibleLine is kept and also written into
                        // scrollLine.
                        yield scrollLine + newScrollLine;
                    }
                    case MotionEvent.ACTION_UP -> {
                        yield scrollLine = firstVisibleLine;
                    }

                    default -> scrollLine;
                };
    }

    @Override
    public ScaledCanvas getCanvas() {
        return canvas;
    }

    public int getFirstLyricIndex() {
        return firstLyricIndex;
    }

    /**
     * This also updates player.resumePosition as a side effect. The result is negative when the
     * second line ends before the first starts, and updatePlaybackProgress handles that case.
     */
    public int getLyricDuration() {
        player.resumePosition = (int) renderer.getLineStartTime(firstLyricIndex);
        return (int) (renderer.getLineEndTime(secondLyricIndex) - renderer.getLineStartTime(firstLyricIndex));
    }

    public int getLyricEndMsec() {
        return (int) renderer.getLineEndTime(secondLyricIndex);
    }

    public int getLyricStartMsec() {
        return (int) renderer.getLineStartTime(firstLyricIndex);
    }

    public int getMaxLine() {
        return maxLine;
    }

    public int getSecondLyricIndex() {
        return secondLyricIndex;
    }

    /**
     * 줄 번호를 해당 줄의 Y 좌표로 변환한다.
     */
    public final float lineToY(int lineNumber) {
        return renderer.getTopOffset() + ((renderer.getLineHeight() + renderer.getLineSpacing()) * lineNumber) - ((isEditMode()) ? getResources().getDimension(R.dimen.w360_2dp) : getResources().getDimension(R.dimen.w360_8dp));
    }

    /**
     * With a visible count of 7 and firstVisibleLine 10, the bottom handle triggers forward
     * scrolling at secondLyricIndex 17 and above. The top handle triggers it at firstLyricIndex 16
     * and above.
     */
    public final boolean canScrollForward() {
        return (firstVisibleLine + renderer.getVisibleLineCount() <= secondLyricIndex && isBottomHandleActive) || (firstVisibleLine + renderer.getVisibleLineCount() - 1 <= firstLyricIndex && isTopHandleActive);
    }

    /**
     * Backward scrolling triggers when the top handle reaches the first visible row, or when the
     * bottom handle comes within one row of it.
     */
    public final boolean canScrollBackward() {
        return (firstVisibleLine >= firstLyricIndex && isTopHandleActive) || (firstVisibleLine + 1 >= secondLyricIndex && isBottomHandleActive);
    }

    /**
     * Always pauses the player. A negative range falls back to the time from the range start to
     * the track end. A start past the track end keeps the raw range. Otherwise the smaller value
     * is used. For example, with a track of 180000 ms, a start of 175000 and a range of 8000, the
     * duration is 5000. Only a non-negative duration is sent to the controller and followed by a
     * seek to the start.
     */
    public final void updatePlaybackProgress() {
        player.pause();

        if (getLyricDuration() < 0) {
            lyricDuration = (int) (playbackTime - renderer.getLineStartTime(firstLyricIndex));
        } else if (playbackTime - renderer.getLineStartTime(firstLyricIndex) < 0) {
            lyricDuration = getLyricDuration();
        } else {
            lyricDuration = (int) Math.min(getLyricDuration(), playbackTime - renderer.getLineStartTime(firstLyricIndex));
        }
        if (lyricDuration >= 0) {
            audioController.setDurationTime(lyricDuration);
            player.seekTo((int) renderer.getLineStartTime(firstLyricIndex));
        }
    }

    /**
     * Progress is the position minus the range start. It is forced to 0 only while the player is
     * not Playing and the top handle is held.
     */
    public class PlayerSeekListener implements AudioLevelListener {

        @Override
        public void onAudioLevel(float level, float positionMs) {
            if (player.state == PlayerController.PlayerState.Playing) {
                audioController.updateProgress((int) positionMs - (int) renderer.getLineStartTime(firstLyricIndex));

            } else {
                if (isTopHandleActive) {
                    audioController.updateProgress(0);
                } else {
                    audioController.updateProgress((int) positionMs - (int) renderer.getLineStartTime(firstLyricIndex));
                }

            }
        }
    }

    /**
     * Both caches are cleared so lines are rendered again with the new alignment.
     */
    @Override
    public void setAlignment(Paint.Align alignment) {
        this.renderer.alignment = alignment;
        this.renderer.normalCache.evictAll();
        this.renderer.highlightCache.evictAll();
    }

    /**
     * Skips drawing on an empty canvas. It points the shared ScaledCanvas at this frame's canvas
     * before the renderer draws through it. The three branches draw the same band and buttons, but
     * while a handle is held every frame calls updatePlaybackProgress, which pauses the player.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth(), height = canvas.getHeight();
        if (width <= 0 || height <= 0) return;

        canvas.drawColor(Color.TRANSPARENT);
        this.canvas.canvas = canvas;

        // 현재 상태에 따라 캔버스 렌더링
        if (isTopHandleActive) {
            // 위쪽 핸들 선택 시 처리
            canvas.drawRect(panelLeft, topY, panelLeft + panelWidth, bottomY, selectPaint);
            // Buttons are drawn half their width above each line so they straddle it.
            canvas.drawBitmap(btnUpBitmap, leftButtonX, topY - buttonHalfWidth, null);
            canvas.drawBitmap(btnUpBitmapRight, rightButtonX, topY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, topY, panelLeft + panelWidth, topY, linePaint);
            canvas.drawBitmap(btnDownBitmap, leftButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawBitmap(btnDownBitmapRight, rightButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, bottomY, panelLeft + panelWidth, bottomY, linePaint);

            updatePlaybackProgress();
        } else if (isBottomHandleActive) {
            // 아래쪽 핸들 선택 시 처리
            canvas.drawRect(panelLeft, topY, panelLeft + panelWidth, bottomY, selectPaint);
            canvas.drawBitmap(btnUpBitmap, leftButtonX, topY - buttonHalfWidth, null);
            canvas.drawBitmap(btnUpBitmapRight, rightButtonX, topY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, topY, panelLeft + panelWidth, topY, linePaint);
            canvas.drawBitmap(btnDownBitmap, leftButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawBitmap(btnDownBitmapRight, rightButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, bottomY, panelLeft + panelWidth, bottomY, linePaint);

            updatePlaybackProgress();
        } else {
            // 선택되지 않았을 때
            canvas.drawRect(panelLeft, topY, panelLeft + panelWidth, bottomY, selectPaint);
            canvas.drawBitmap(btnUpBitmap, leftButtonX, topY - buttonHalfWidth, null);
            canvas.drawBitmap(btnUpBitmapRight, rightButtonX, topY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, topY, panelLeft + panelWidth, topY, linePaint);
            canvas.drawBitmap(btnDownBitmap, leftButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawBitmap(btnDownBitmapRight, rightButtonX, bottomY - buttonHalfWidth, null);
            canvas.drawLine(panelLeft, bottomY, panelLeft + panelWidth, bottomY, linePaint);
            // With no handle held, each frame pauses and resets the player unless the view is
            // scrolling or the player is playing, and currentPosition is before the track end.
            boolean isPlaying = (isScrolling || player.isPlaying()) && currentPosition < player.getDuration();
            if (!isPlaying) {
                updatePlaybackProgress();
            }
        }

        // 가사 렌더링
        renderer.drawLines(firstVisibleLine, firstLyricIndex, secondLyricIndex, true);
    }

    /**
     * Always returns true, so the view consumes the whole gesture. ACTION_DOWN hit-tests four
     * boxes that extend touchPadding on every side. Upper-handle boxes are tested before lower
     * ones, so when the handles are close enough for the boxes to overlap, the upper handle wins.
     * A touch outside all four boxes scrolls the whole list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:

                touchStartY = event.getY();
                touchCurrentY = touchStartY;
                lastTouchY = touchStartY;

                if ((leftButtonPadding < (event.getX() + touchPadding)) && (event.getX()) < (leftButtonPadding + rightButtonPadding + touchPadding)
                        && (topY - buttonHalfWidth - touchPadding) < event.getY()
                        && event.getY() < (topY + buttonHalfWidth + touchPadding)) {

                    isTopHandleActive = true;
                    isBottomHandleActive = false;
                    isScrolling = false;
                } else if (rightButtonX < (event.getX() + touchPadding) && event.getX() < (rightButtonX + rightButtonPadding + touchPadding)
                        && (topY - buttonHalfWidth - touchPadding) < event.getY()
                        && event.getY() < (topY + buttonHalfWidth + touchPadding)) {

                    isTopHandleActive = true;
                    isBottomHandleActive = false;
                    isScrolling = false;
                } else if ((leftButtonPadding < (event.getX() + touchPadding)) && (event.getX()) < (leftButtonPadding + rightButtonPadding + touchPadding)
                        && (bottomY - buttonHalfWidth - touchPadding) < event.getY()
                        && event.getY() < (bottomY + buttonHalfWidth + touchPadding)) {

                    isBottomHandleActive = true;
                    isTopHandleActive = false;
                    isScrolling = false;
                } else if (rightButtonX < (event.getX() + touchPadding) && event.getX() < (rightButtonX + rightButtonPadding + touchPadding)
                        && (bottomY - buttonHalfWidth - touchPadding) < event.getY()
                        && event.getY() < (bottomY + buttonHalfWidth + touchPadding)) {

                    isBottomHandleActive = true;
                    isTopHandleActive = false;
                    isScrolling = false;
                } else {
                    isTopHandleActive = false;
                    isBottomHandleActive = false;
                    isScrolling = true;
                }

                break;

            case android.view.MotionEvent.ACTION_MOVE:

                // Deltas are added rather than assigned, so the one-line shifts scrollRunnable
                // adds to touchCurrentY are kept.
                touchCurrentY += event.getY() - lastTouchY;
                lastTouchY = event.getY();

                break;
        }

        // Offsets are taken from the committed firstLine and secondLine, so the band stays on its
        // lines as the list scrolls.
        if (isScrolling) {
            // 가사 전체 스크롤 시 선택 영역도 함께 이동
            firstVisibleLine = computeLineOffset(action, false, false);
            firstLineOffset = firstLine - firstVisibleLine;
            secondLineOffset = secondLine - firstVisibleLine;
            topY = lineToY(firstLineOffset);
            bottomY = lineToY(secondLineOffset);
        } else {
            // The pending flags are copied before the compute calls and cleared after them, so
            // each Runnable tick is applied exactly once.
            final boolean isBackwardPending = scrollBackwardPending;
            final boolean isForwardPending = scrollForwardPending;

            // 위쪽 핸들 선택 시 처리
            if (isTopHandleActive) {
                // The finger Y is replaced below by the line-snapped position.
                topY = event.getY();

                firstLyricIndex = computeFirstLine(action, firstLyricIndex, isBackwardPending);

                secondLyricIndex = computeSecondLine(action, secondLyricIndex, isForwardPending);

                // This keeps the lower line below the upper one. If that would pass maxLine, the
                // range is pinned to maxLine - 1 and maxLine.
                if (secondLyricIndex <= firstLyricIndex) {
                    secondLyricIndex = firstLyricIndex + 1;
                    if (maxLine < secondLyricIndex) {
                        secondLyricIndex = maxLine;
                        firstLyricIndex = maxLine - 1;
                    }
                }

                firstVisibleLine = computeLineOffset(action, isBackwardPending, isForwardPending);
                firstLineOffset = firstLyricIndex - firstVisibleLine;
                topY = lineToY(firstLineOffset);
                secondLineOffset = secondLyricIndex - firstVisibleLine;
                bottomY = lineToY(secondLineOffset);

                // 아래쪽 선택 시 처리
            } else if (isBottomHandleActive) {
                bottomY = event.getY();

                // The lower index is computed before the upper one, the reverse of the top-handle
                // order.
                secondLyricIndex = computeSecondLine(action, secondLyricIndex, isForwardPending);
                firstLyricIndex = computeFirstLine(action, firstLyricIndex, isBackwardPending);

                firstVisibleLine = computeLineOffset(action, isBackwardPending, isForwardPending);

                if (secondLyricIndex <= firstLyricIndex) {
                    if ((firstLyricIndex = secondLyricIndex - 1) < 0) {
                        firstLyricIndex = 0;
                        secondLyricIndex = 0 + 1;
                    }
                }

                secondLineOffset = secondLyricIndex - firstVisibleLine;
                bottomY = lineToY(secondLineOffset);
                firstLineOffset = firstLyricIndex - firstVisibleLine;
                topY = lineToY(firstLineOffset);
            }

            if (isBackwardPending) {
                scrollBackwardPending = false;
            }

            if (isForwardPending) {
                scrollForwardPending = false;
            }

            // While a handle is at a window edge, one Runnable is scheduled if none is waiting.
            // After 150 ms it shifts touchCurrentY by one pitch and sets the matching pending
            // flag, with forward scrolling tested first. The next touch event then applies the
            // shift.
            if (canScrollForward() || canScrollBackward()) {
                if (scrollRunnable == null) {
                    scrollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (isForwardScrollPossible(EditableLyricsView.this)) {
                                touchCurrentY += renderer.getLineHeight() + renderer.getLineSpacing();
                                scrollForwardPending = true;
                                scrollBackwardPending = false;
                            } else if (canScrollBackward()) {
                                touchCurrentY -= (renderer.getLineHeight() + renderer.getLineSpacing());
                                scrollBackwardPending = true;
                                scrollForwardPending = false;
                            }
                            scrollRunnable = null;
                        }
                    };
                    JMProject_AndroidApp.postDelayed(scrollRunnable, 150);
                }
            }
        }

        // A redraw is requested so onDraw repaints the band at the new topY and bottomY.
        invalidate();

        return true;
    }
}
