// Stand-in for ChatKit's IMessage (not the real library): what the message list needs from a
// message.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
