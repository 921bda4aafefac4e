/*
 * Stand-in for the AnyChat video SDK's AnyChatBaseEvent (com.bairuitech.anychat), which no registry
 * serves; written from the project's VideoActivity, which implements it: the session events
 * (connect, login, enter room, online users, user entering/leaving, link closed).
 */
package com.bairuitech.anychat;

public interface AnyChatBaseEvent {
    void OnAnyChatConnectMessage(boolean bSuccess);

    void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode);

    void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode);

    void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId);

    void OnAnyChatUserAtRoomMessage(int dwUserid, boolean bEnterRoom);

    void OnAnyChatLinkCloseMessage(int dwErrorCode);
}
