// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): whether a member is told
// (status-bar notification) of the team's messages.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Mute
}
