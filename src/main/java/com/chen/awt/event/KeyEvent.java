package com.chen.awt.event;

/**
 * 按键事件; 处理者可以 consume() 使它不再传给后面的处理者
 */
public class KeyEvent
{
    /**
     * getID returns one of these two values. The constructor does not check id, so any int is kept
     * as given.
     */
    public static final int KEY_PRESSED = 401;
    public static final int KEY_RELEASED = 402;

    private final int id;
    private final long when;
    private final int modifiers;
    private final int keyCode;
    private final int repeatCount;
    /**
     * This is the only field that changes after construction, and consume never sets it back.
     */
    private boolean consumed = false;

    public KeyEvent(int id, long when, int modifiers, int keyCode, int repeatCount)
    {
        this.id = id;
        this.when = when;
        this.modifiers = modifiers;
        this.keyCode = keyCode;
        this.repeatCount = repeatCount;
    }

    /**
     * KEY_PRESSED 或 KEY_RELEASED
     */
    public int getID()
    {
        return id;
    }

    public long getWhen()
    {
        return when;
    }

    public int getModifiers()
    {
        return modifiers;
    }

    public int getKeyCode()
    {
        return keyCode;
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    public void consume()
    {
        consumed = true;
    }

    public boolean isConsumed()
    {
        return consumed;
    }

    @Override
    public String toString()
    {
        // when and repeatCount are left out of this text.
        return "KeyEvent[id=" + id + ",keyCode=" + keyCode + ",modifiers=" + modifiers + "]";
    }
}
