// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): a member's role in a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner
}
