/*
 * Declares replying to, sending and commanding messages.
 */
package com.px.wx;

public interface WxMessageSender {

	public void responseMessage(MessageData inputMessage, boolean bOk,
			MessageData argMessage);

	public void sendMesage(MessageData sendMessage);

	public void sendCommand(Object... param);
}
