// Stand-in for ChatKit's MessageContentType (not the real library): marks a message that may carry
// custom content; Image is a message that may carry an image URL.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    interface Image extends IMessage {
        String getImageUrl();
    }
}
