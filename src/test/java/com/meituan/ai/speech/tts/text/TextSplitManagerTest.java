package com.meituan.ai.speech.tts.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How the speech SDK cuts a text into the pieces it synthesizes one by one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextSplitManagerTest {

    private static List<String> texts(List<TextSegment> segments) {
        List<String> texts = new ArrayList<>();
        for (TextSegment s : segments) {
            texts.add(s.getText());
        }
        return texts;
    }

    @Test
    public void eachSentenceIsOnePieceAndTheLastGetsAFullStop() {
        // The first sentence keeps its own '！'. The last one has no end mark, so '。' is appended.
        List<TextSegment> segments = new TextSplitManager().performText("seg", "3号餐台呼叫服务员！请处理");

        assertEquals(Arrays.asList("3号餐台呼叫服务员！", "请处理。"), texts(segments));
        // Piece indexes count from 0, and every piece carries the given segment id.
        assertEquals(1, segments.get(1).getIndex());
        assertEquals("seg", segments.get(1).getSegmentId());
    }

    /**
     * A sentence over 300 chars is cut into 200-char pieces until at most 300 are left.
     */
    @Test
    public void overlongSentenceIsCutIntoPiecesOfTwoHundred() {
        char[] text = new char[650];
        Arrays.fill(text, '菜');

        List<TextSegment> segments = new TextSplitManager().performText("seg", new String(text));

        assertEquals(3, segments.size());
        assertEquals(200, segments.get(0).getText().length());
        assertEquals(200, segments.get(1).getText().length());
        // 650 = 200 + 200 + 250. The last piece is 251 because the closing full stop is added to
        // it.
        assertEquals(251, segments.get(2).getText().length());
    }

    @Test
    public void speakBlockStaysWholeAndPunctuationOnlySentencesAreDropped() {
        // The leading "，，。" holds only punctuation and yields no piece. The <speak> block is kept
        // whole, with no full stop added.
        List<TextSegment> segments = new TextSplitManager().performText("seg", "，，。<speak>A桌</speak>好");

        assertEquals(Arrays.asList("<speak>A桌</speak>", "好。"), texts(segments));
    }
}
