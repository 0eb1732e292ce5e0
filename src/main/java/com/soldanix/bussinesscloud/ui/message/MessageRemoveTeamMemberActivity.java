package com.soldanix.bussinesscloud.ui.message;

import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;

/**
 * The owner removes members from the team (extras fromFlag "RemoveMember", team): the chooser
 * over the team's other members.
 */
public class MessageRemoveTeamMemberActivity extends MessageChooseContactActivity {
}
