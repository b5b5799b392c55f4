/*
 * Event type that carries no data; its only member is a private TAG string.
 */
package com.chen.awt.event;

public class WindowEvent
{
    private static final String TAG = "WindowEvent";
    
}
