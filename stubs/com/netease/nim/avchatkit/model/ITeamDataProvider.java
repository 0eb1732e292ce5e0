// Stand-in for the NetEase NIM audio/video call kit (see AVChatKit): team names from the app.
package com.netease.nim.avchatkit.model;

public interface ITeamDataProvider {

    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
