/*
 * Process-wide logger that filters Logcat output by a level chosen per client id and, when file
 * saving is on, also appends each printed line to a text file for the current day. Callers
 * register levels with appendLevel and pick the active one with updateCurrentLevel; d, e and w
 * then check currentLevel before printing and writing.
 */
package com.meituan.ai.speech.tts.log

import android.Manifest
import android.content.Context
import android.support.annotation.Keep
import android.util.Log
import com.meituan.ai.speech.base.utils.hasPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Keep
object SPLog {
    const val LEVEL_NONE = 0
    const val LEVEL_ERROR = 1
    const val LEVEL_WARN = 2
    const val LEVEL_DEBUG = 3

    /**
     * Levels keyed by client id; updateCurrentLevel copies one of them into currentLevel, so only
     * one client's level is in force at a time.
     */
    private val levels = HashMap<String, Int>()

    var currentLevel = LEVEL_NONE

    var saveFile = false

    lateinit var path: String

    lateinit var applicationContext: Context

    /**
     * Levels outside 0..3 throw a RuntimeException; registering the same clientId again replaces
     * its earlier level.
     */
    fun appendLevel(clientId: String, level: Int) {

        if (level > LEVEL_DEBUG || level < LEVEL_NONE)
            throw RuntimeException("请设置正确的错误级别")

        levels[clientId] = level
    }

    fun updateCurrentLevel(clientId: String) {
        // An unregistered clientId falls back to LEVEL_NONE, which silences d, e and w.
        currentLevel = levels[clientId] ?: LEVEL_NONE
    }

    val isDebug: Boolean
        get() = currentLevel == LEVEL_DEBUG

    fun d(tag: String, content: String) {
        if (isDebug) {
            Log.d("[$tag]", content)
            writeFile("[DEBUG]\t$tag, $content"+ "\n")
        }
    }

    fun e(tag: String, content: String) {
        // e prints at ERROR and above and w at WARN and above, so level 2 prints e and w but not
        // d.
        if (currentLevel > LEVEL_NONE) {
            Log.e("[$tag]", content)
            writeFile("[ERROR]\t$tag, $content"+ "\n")
        }
    }

    fun w(tag: String, content: String) {
        if (currentLevel > LEVEL_ERROR) {
            Log.w("[$tag]", content)
            writeFile("[WARN]\t$tag, $content"+ "\n")
        }
    }

    private fun writeFile(content: String) {
        // path and applicationContext are read only after saveFile is checked, so both must be
        // assigned before saveFile is set to true.
        if (saveFile && hasPermissions(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val date = Date()
            val dir = File(path)
            if (!dir.exists())
                dir.mkdirs()
            // One file per calendar day, and each appended line starts with the time of day.
            val name = SimpleDateFormat("yyyy-MM-dd").format(date) + ".txt"
            val file = File(dir, name)
            if (!file.exists())
                file.createNewFile()
            if (file.exists()) {
                file.appendText(SimpleDateFormat("hh:mm:ss").format(date) + "\t" + content)
            }
        }
    }

}
