// Stand-in for ChatKit's IUser (not the real library): a message author; messages whose author id
// is the adapter's sender id are shown as outgoing.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
