package com.chen.awt;

import android.app.Instrumentation;

/**
 * 向当前窗口发送按键 (Android 的按键码)
 */
public class Robot
{
    private final Instrumentation instrumentation = new Instrumentation();

    public Robot()
    {
    }

    public void keyPress(int keyCode)
    {
        // sendKeySync waits until the event is handled and throws if it is called on the main
        // thread. The same holds for keyRelease.
        instrumentation.sendKeySync(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
    }

    public void keyRelease(int keyCode)
    {
        instrumentation.sendKeySync(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
    }
}
