// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the kind of a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
