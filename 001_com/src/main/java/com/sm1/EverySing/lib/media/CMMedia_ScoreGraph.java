/*
 * Draws a live strip chart of the score-judging values computed from microphone PCM. appendMicPCM
 * passes each chunk to the judge and appends four of its results to buffers keyed 0 to 3, then
 * update posts a redraw of the inner view. The view's draw stacks one horizontal band per buffer,
 * plots the newest samples (at most 256) as line segments, trims older samples and prints the
 * latest score. The buffers are shared between the caller's thread and drawing, and both sides
 * lock this outer instance.
 */
package com.sm1.EverySing.lib.media;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;

import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.cserver.util.Util_ScoreJudge;
import com.cyrerio.everysing.server.structure.SNScoreJudge;

import java.util.ArrayList;

public class CMMedia_ScoreGraph extends MLScalableLayout {
	protected void log(String pLog) {
		JMLog.e("CMMedia_Graph] " + pLog);
	}

	/**
	 * Number of samples that span the full width, so each segment is width/256 wide.
	 */
	private static final int DrawBufferSize = 256;
	/**
	 * One list of values per graph key; appendMicPCM grows the lists and draw trims them.
	 */
	private SparseArray<ArrayList<Integer>> mGraphBuffers = new SparseArray<ArrayList<Integer>>();
	private Paint mPaint = new Paint();
	private Paint mPaint_BG;
	private View mView;

	private int mScore;

	public CMMedia_ScoreGraph(CMMedia pMedia) {
		super(pMedia.getMLContent(), 600.f, 600.f);
		mPaint.setColor(Color.GREEN);
		mPaint.setTextSize(30.0f);

		mPaint_BG = new Paint();
		mPaint_BG.setColor(Color.DKGRAY);
		mPaint_BG.setStyle(Paint.Style.FILL);

		mView = new View(getMLActivity()) {
			@Override
			public void draw(Canvas pCanvas) {
				super.draw(pCanvas);
				pCanvas.drawColor(Color.BLACK);
				synchronized (CMMedia_ScoreGraph.this) {
				// Ends as the shortest buffer length, so every band draws the same number of
				// segments; with no buffers both loops run zero times.
				int lSize = Integer.MAX_VALUE;
				float tHeight = pCanvas.getHeight();

				for (int i = 0; i < mGraphBuffers.size() ; i++) {
					int j = mGraphBuffers.keyAt(i);

					// Band i covers heights i/n to (i+1)/n of the canvas, and odd keys get a dark
					// gray fill so neighbouring bands alternate.
					if (j % 2 == 1) {
						pCanvas.drawRect(0, tHeight * i / mGraphBuffers.size(), pCanvas.getWidth(), pCanvas.getHeight() * (i + 1) / mGraphBuffers.size(), mPaint_BG);
					}

					if (lSize > getGraphBuffer(j).size()) {
						lSize = getGraphBuffer(j).size();
					}
				}

				// Example: with lSize 300, lStart is 44, and samples 44..299 are drawn as 255
				// segments at x slots 0..254.
				int lStart = Math.max(0, lSize - DrawBufferSize);

				if (lSize > 0) {
					for (int i = 0; i < mGraphBuffers.size() ; i++) {
						int j = mGraphBuffers.keyAt(i);
						for (int k = lStart; k < lSize - 1; k++) {
							synchronized (this) {
								if ((getGraphBuffer(j) != null) && (getGraphBuffer(j).get(k) != null) && (getGraphBuffer(j).get(k + 1) != null)) {
									drawPoint(pCanvas, j, k - lStart, getGraphBuffer(j).get(k), getGraphBuffer(j).get(k + 1));
								}
							}
						}
					}

					//その描いたところまでのバッファクリア
					if (lSize > DrawBufferSize) {
						// Drops the lSize-256 oldest entries from each buffer (44 when lSize is
						// 300), so buffers stay near one screen of data; any longer buffer keeps
						// its extra tail.
						synchronized (this) {
							for (int i = 0; i < mGraphBuffers.size() ; i++) {
								int j = mGraphBuffers.keyAt(i);
								for (int k = 0; k < lSize - DrawBufferSize; k++) {
									getGraphBuffer(j).remove(0);
								}
							}
						}
					}
				}

				}
				pCanvas.drawText(Integer.toString(mScore), 10, (pCanvas.getHeight() / 2), mPaint);
			}

			private void drawPoint(Canvas pCanvas, int pGraphIndex, int pIndex, int pValue_Start, int pValue_End) {
				float tWidth = pCanvas.getWidth();
				float tHeight = pCanvas.getHeight();
				// A value is a percent of its band's height above the band bottom, less 5px; e.g.
				// canvas 600 with 4 bands, key 0, value 50: y = 150 - 75 - 5 = 70.
				pCanvas.drawLine(tWidth * pIndex / DrawBufferSize, tHeight * (pGraphIndex + 1) / mGraphBuffers.size() - pValue_Start * tHeight / mGraphBuffers.size() / 100.f - 5.f, tWidth * (pIndex + 1) / DrawBufferSize, tHeight * (pGraphIndex + 1) / mGraphBuffers.size() - pValue_End * tHeight / mGraphBuffers.size() / 100.f - 5.f, mPaint);
			}
		};
		addView(mView, 0, 0, 600.f, 600.f);
	}

	/**
	 * The next append recreates each buffer through getGraphBuffer.
	 */
	public synchronized void reset() {
		mGraphBuffers.clear();
	}

	/**
	 * Creates and stores an empty list on first use, so callers never get null.
	 */
	private ArrayList<Integer> getGraphBuffer(int i) {
		ArrayList<Integer> ret = mGraphBuffers.get(i);
		if (ret == null) {
			ret = new ArrayList<Integer>();
			mGraphBuffers.put(i, ret);
		}
		return ret;
	}

	private void addToGraph(int pGraphIndex, int pData) {
		synchronized (this) {
			getGraphBuffer(pGraphIndex).add(pData);
		}
	}

	/**
	 * Keys 0 to 3 receive m1dB, m2Speech, m3SSA and m9Score, in that order, for one judged chunk.
	 */
	public synchronized void appendMicPCM(Util_ScoreJudge pJudge, int pCurrentMilliSec, short[] pBuffer) {
		SNScoreJudge ret = pJudge.appendMicPCM(pCurrentMilliSec, pBuffer);
		addToGraph(0, ret.m1dB);
		addToGraph(1, ret.m2Speech);
		addToGraph(2, ret.m3SSA);
		addToGraph(3, ret.m9Score);

		mScore = ret.m9Score;
	}

	public void update() {
		mView.postInvalidate();
	}
}
