// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the team fields that
// createTeam and updateTeam set.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Announcement, ICON
}
