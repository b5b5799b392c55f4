/*
 * Checks whether the app holds the audio, storage and camera permissions. On devices whose brand
 * is "meizu", each check probes the resource directly: it starts a recording, creates a directory,
 * or opens the camera. On other devices each check delegates to hasPermissions, which asks the
 * permission system. Every public check catches exceptions and reports false.
 */
package com.meituan.ai.speech.base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioRecord.RECORDSTATE_RECORDING
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.support.annotation.Keep
import android.support.annotation.Size
import android.support.v4.content.ContextCompat
import android.util.Log

import java.io.File

/**
 * 检查是否已授予全部指定权限
 * @param context Context
 * @param perms Array<out String>
 *
 * @return Boolean
 */
@Keep
fun hasPermissions(context: Context, @Size(min = 1) vararg perms: String): Boolean {
    // Before API 23 there are no runtime permissions, so perms is not examined at all.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        Log.w("[PermissionUtils]", "hasPermissions: API version < M, returning true by default")
        return true
    }
    var flag = true
    // Stops at the first permission that is not granted; an empty perms array leaves flag true.
    for (perm in perms) {
        val permCheck: Int = ContextCompat.checkSelfPermission(context, perm)
        if (permCheck != PackageManager.PERMISSION_GRANTED) {
            flag = false
            break
        }
    }
    return flag
}

/**
 * 判断是否为魅族设备
 * @return Boolean
 */
@Keep
private fun isSpecialDevice(): Boolean {
    Log.e("[PermissionUtils]", "Build.BRAND:" + Build.BRAND)
    // Lowercasing first makes "Meizu" and "MEIZU" match as well.
    return Build.BRAND.toLowerCase() == "meizu"
}

/**
 * 检查当前应用录音权限
 * @param context Context
 * @return Boolean
 */
@Keep
fun checkAudioPermission(context: Context): Boolean {
    return try {
        // On these devices the permission check result is not used; a live recording attempt
        // decides the answer instead.
        if (isSpecialDevice()) {
            // The probe records at 16 kHz, stereo, 16-bit PCM, using the minimum buffer for that
            // format.
            val bufferSizeInBytes = AudioRecord.getMinBufferSize(16000,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT)
            val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
                    AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes)
            try {
                audioRecord.startRecording()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Throwable) {
                // 其他启动失败同样以录音状态判断结果
            }
            // If startRecording threw or was silently blocked, the state is not
            // RECORDSTATE_RECORDING, so the result is false.
            val isRecording = audioRecord.recordingState == RECORDSTATE_RECORDING
            audioRecord.stop()
            audioRecord.release()
            isRecording
        } else {
            hasPermissions(context, Manifest.permission.RECORD_AUDIO)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 检查当前应用存储权限
 * @param context Context
 * @return Boolean
 */
@Keep
fun checkStoragePermission(context: Context): Boolean {
    return try {
        if (isSpecialDevice()) {
            val fileName = Environment.getExternalStorageDirectory().toString() + "/temp/"
            val testFile = File(fileName)

            if (!testFile.exists()) {
                testFile.mkdirs()
            }
            // The result is whether the directory exists after mkdirs, so an already existing
            // directory also counts as granted.
            testFile.exists()
        } else {
            hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 检查当前应用相机权限
 * @param context Context
 * @return Boolean
 */
@Keep
fun checkCameraPermission(context: Context): Boolean {
    return try {
        if (isSpecialDevice()) {
            var ca: Camera? = null
            try {
                // Camera.open() returns null when there is no back-facing camera; the thrown
                // exception turns that into false.
                ca = Camera.open()
                if (ca == null) {
                    throw NullPointerException()
                }
                val params: Camera.Parameters = ca.parameters
                // Reading the parameters and writing them back exercises the camera; any exception
                // means false.
                ca.parameters = params
            } catch (e: Exception) {
                // The finally block still runs after this return, so an opened camera is released.
                return false
            } finally {
                if (ca != null) {
                    try {
                        ca.release()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        // A failed release overrides the result with false.
                        return false
                    }

                }
            }
            true
        } else {
            hasPermissions(context, Manifest.permission.CAMERA)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
