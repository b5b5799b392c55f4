/*
 * Splits input text into an ordered list of TextSegment pieces for synthesis. performText keeps
 * the span from the first "<speak>" to the last "</speak>" whole, and passes the plain text around
 * it to filterText. filterText drops unsupported characters and cuts the text at full-width
 * sentence-ending marks. Each piece kept goes through appendSegment, which numbers it from the
 * shared segmentIndex counter; performText resets that counter to 0 on each call.
 */
package com.meituan.ai.speech.tts.text

import android.text.TextUtils
import com.meituan.ai.speech.tts.log.SPLog
import java.util.UUID

class TextSplitManager {
    companion object {
        const val TAG = "TextSplitManager"
        const val TAG_ROOT_START = "<speak>"
        const val TAG_ROOT_END = "</speak>"

        //每段文本最长可为300个字符 长度大于300的按长度拆分
        const val TEXT_MAX_LENGTH = 300

        //超长文本按照每TEXT_SPLIT_LENGTH个字符一个段落拆分
        const val TEXT_SPLIT_LENGTH = 200

    }

    /**
     * Next index to assign; it only advances when a segment is actually added, so the indices in
     * one result run 0, 1, 2 with no gaps.
     */
    private var segmentIndex = 0

    fun performText(segmentId: String, text: String): List<TextSegment> {
        if (TextUtils.isEmpty(text)) {
            return ArrayList()
        }
        segmentIndex = 0

        val segments = mutableListOf<TextSegment>()

        val startIndex = text.indexOf(TAG_ROOT_START)
        //又root标签进行标签分段
        if (startIndex > -1) {
            val startTagLength = TAG_ROOT_START.length
            val endTagLength = TAG_ROOT_END.length
            val temps = ArrayList<String>()

            // The end tag can never start at startIndex, so these three branches cover every case;
            // for example "ab<speak>x</speak>cd" gives "ab", "<speak>x</speak>" and "cd".
            val endIndex = text.lastIndexOf(TAG_ROOT_END)
            if (endIndex == -1) {
                // With no end tag, or with the last end tag before the start tag, everything from
                // the start tag onward counts as tagged.
                if (startIndex == 0) {
                    temps.add(text)
                } else {
                    temps.add(text.substring(0, startIndex))
                    temps.add(text.substring(startIndex, text.length))
                }
            } else if (endIndex < startIndex) {
                temps.add(text.substring(0, startIndex))
                temps.add(text.substring(startIndex, text.length))
            } else if (endIndex > startIndex) {
                if (startIndex == 0) {
                    if (endIndex + endTagLength == text.length) {
                        temps.add(text)
                    } else {
                        temps.add(text.substring(0, endIndex + endTagLength))
                        temps.add(text.substring(endIndex + endTagLength, text.length))
                    }
                } else {
                    temps.add(text.substring(0, startIndex))
                    temps.add(text.substring(startIndex, endIndex + endTagLength))
                    // The tail is "" when the end tag closes the text; filterText turns that into
                    // a lone "。", which its length check discards.
                    temps.add(text.substring(endIndex + endTagLength, text.length))
                }
            }

            for (temp in temps) {
                // Tagged parts skip filtering and length splitting and are kept verbatim, however
                // long.
                if (temp.startsWith(TAG_ROOT_START)) {
                    val segment = TextSegment().apply {
                        this.index = segmentIndex
                        ++segmentIndex
                        this.text = temp
                        this.textId = segmentId + "_" + UUID.randomUUID().toString()
                        this.segmentId = segmentId
                    }
                    segments.add(segment)
                } else {
                    filterText(segmentId, temp, segments)
                }
            }

        } else {
            filterText(segmentId, text, segments)
        }
        return segments
    }

    private fun filterText(segmentId: String, text: String, segments: MutableList<TextSegment>) {
        //若不满足标点符号进行分割则最后手动加句号
        val temp: StringBuilder = StringBuilder()
        // The trim and the appended 。 let a final sentence without an end mark still be emitted;
        // text already ending in 。 leaves a lone "。" that the length check drops.
        temp.append(text.trim())
        temp.append('。')
        val texts = temp.toString().toCharArray()
        var startText = StringBuffer(0)
        for (i in texts.indices) {
            // Characters outside CJK ideographs, printable ASCII and the listed punctuation
            // blocks, such as newlines or emoji, are dropped; the end marks themselves fall in
            // those blocks and stay in the buffer.
            if (isChinese(texts[i]) || isChineseDot(texts[i]) || isEnglishOrNumber(texts[i])) {
                startText.append(texts[i])
            }
            if (!isEndDot(texts[i])) {
                continue
            }
            // A buffer holding only its end mark, as after "。。", is discarded.
            if (startText.length <= 1) {
                startText = StringBuffer()
                continue
            }
            if (startText.length > TEXT_MAX_LENGTH) {
                // Cuts 200-character pieces until at most 300 remain, then emits the rest; 650
                // characters give 200, 200 and 250, and 301 give 200 and 101.
                while (startText.length > TEXT_MAX_LENGTH) {
                    val substring = startText.substring(0, TEXT_SPLIT_LENGTH)
                    appendSegment(substring, segmentId, segments)

                    startText = StringBuffer(startText.removeRange(0, TEXT_SPLIT_LENGTH))
                    if (startText.length <= TEXT_MAX_LENGTH) {
                        appendSegment(startText.toString(), segmentId, segments)
                    }
                }
            } else {
                appendSegment(startText.toString(), segmentId, segments)
            }

            startText = StringBuffer()
        }
    }

    /**
     * 满足以下条件不应该被当作分片被送去合成 则不当作文本分片加入到list中
     * 1.分片子Item不含可读文字
     */
    private fun appendSegment(text: String, segmentId: String, segments: MutableList<TextSegment>) {
        if (SPLog.isDebug) {
            SPLog.d(
                TAG, """
            index=$segmentIndex
            text=$text
            segmentId=$segmentId
        """.trimIndent()
            )
        }

        // The flag stays true only when no character is a CJK ideograph or printable ASCII (space
        // included), so pieces made only of punctuation such as "……！" are not added.
        var isOnlyNumberOrEnglish = true
        text.toCharArray().forEach {
            if (isChinese(it) || isEnglishOrNumber(it)) {
                isOnlyNumberOrEnglish = false
            }
        }
//      condition 1
        if (isOnlyNumberOrEnglish) {
            return
        }

        val segment = TextSegment().apply {
            this.index = segmentIndex
            ++segmentIndex
            this.text = text
            this.textId = segmentId + "_" + UUID.randomUUID().toString()
            this.segmentId = segmentId
        }
        segments.add(segment)
    }

    private fun isEnglishOrNumber(c: Char): Boolean {
        // Covers all printable ASCII: space, digits, letters and symbols.
        return c.toInt() in 0x20..0x7E
    }

    /**
     * 判断是否为中文：CJK Unified Ideographs 4E00-9FFF
     */
    private fun isChinese(c: Char): Boolean {
        return c.toInt() in 0x4e00..0x9FFF
    }

    private fun isEndDot(c: Char): Boolean {
        return when {
            // Only these four full-width marks end a sentence; ASCII '.', '!' and '?' do not.
            c == '。' -> true
            c == '！' -> true
            c == '？' -> true
            c == '；' -> true
            else -> false
        }
    }

    /**
     * 判断是否为中文含意的标点符号
     */
    private fun isChineseDot(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        return block === Character.UnicodeBlock.GENERAL_PUNCTUATION || block === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                block === Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                block === Character.UnicodeBlock.VERTICAL_FORMS
    }
}
