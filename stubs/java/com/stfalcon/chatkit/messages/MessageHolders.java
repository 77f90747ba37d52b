// Stand-in for ChatKit's MessageHolders (not the real library): the registry of message view
// types. Each message gets a type from its content (a registered content type whose checker
// accepts it, else an image when it has an image URL, else text) and its direction (outgoing when
// its author id is the adapter's sender id); each type has a holder class, a layout and a payload
// handed to the holder.
package com.stfalcon.chatkit.messages;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class MessageHolders {

    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_CUSTOM_BASE = 16;

    private final SparseArray<HolderConfig> configs = new SparseArray<>();
    private final List<ContentType> contentTypes = new ArrayList<>();

    /**
     * Starts with no holder configured, while the library's constructor installs default text and
     * image holders and layouts. A view type left unset makes createViewHolder throw
     * IllegalStateException.
     */
    public MessageHolders() {
    }

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        configs.put(VIEW_TYPE_TEXT, new HolderConfig(holder, layout, payload));
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout, Object payload) {
        configs.put(-VIEW_TYPE_TEXT, new HolderConfig(holder, layout, payload));
        return this;
    }

    public MessageHolders setIncomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout, Object payload) {
        configs.put(VIEW_TYPE_IMAGE, new HolderConfig(holder, layout, payload));
        return this;
    }

    public MessageHolders setOutcomingImageConfig(Class<? extends BaseMessageViewHolder<? extends MessageContentType.Image>> holder, int layout, Object payload) {
        configs.put(-VIEW_TYPE_IMAGE, new HolderConfig(holder, layout, payload));
        return this;
    }

    /** Registers a custom content type; a type already registered is replaced. */
    public <TYPE extends MessageContentType> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, Object incomingPayload, int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, Object outcomingPayload, int outcomingLayout,
            ContentChecker contentChecker) {
        if (contentChecker == null) {
            throw new IllegalArgumentException("ContentChecker cannot be null.");
        }
        int viewType = VIEW_TYPE_CUSTOM_BASE + (type & 0xFF);
        for (int i = contentTypes.size() - 1; i >= 0; i--) {
            if (contentTypes.get(i).type == type) {
                contentTypes.remove(i);
            }
        }
        contentTypes.add(new ContentType(type, contentChecker));
        configs.put(viewType, new HolderConfig(incomingHolder, incomingLayout, incomingPayload));
        configs.put(-viewType, new HolderConfig(outcomingHolder, outcomingLayout, outcomingPayload));
        return this;
    }

    @SuppressWarnings("unchecked")
    int getViewType(IMessage message, String senderId) {
        IUser user = message.getUser();
        boolean outgoing = user != null && senderId != null && senderId.equals(user.getId());
        int viewType = VIEW_TYPE_TEXT;
        boolean custom = false;
        for (ContentType contentType : contentTypes) {
            if (contentType.checker.hasContentFor(message, contentType.type)) {
                viewType = VIEW_TYPE_CUSTOM_BASE + (contentType.type & 0xFF);
                custom = true;
                break;
            }
        }
        if (!custom && message instanceof MessageContentType.Image
                && ((MessageContentType.Image) message).getImageUrl() != null) {
            viewType = VIEW_TYPE_IMAGE;
        }
        return outgoing ? -viewType : viewType;
    }

    ViewHolder<?> createViewHolder(ViewGroup parent, int viewType) {
        HolderConfig config = configs.get(viewType);
        if (config == null) {
            throw new IllegalStateException("No holder is configured for message view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            try {
                Constructor<?> withPayload = config.holder.getDeclaredConstructor(View.class, Object.class);
                withPayload.setAccessible(true);
                return (ViewHolder<?>) withPayload.newInstance(view, config.payload);
            } catch (NoSuchMethodException noPayloadConstructor) {
                Constructor<?> plain = config.holder.getDeclaredConstructor(View.class);
                plain.setAccessible(true);
                BaseMessageViewHolder<?> holder = (BaseMessageViewHolder<?>) plain.newInstance(view);
                holder.payload = config.payload;
                return holder;
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Cannot create " + config.holder.getName(), e.getCause());
        }
    }

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    /**
     * A holder of one message; payload is the object given with its holder class, imageLoader the
     * adapter's loader for image URLs.
     */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected Object payload;
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public BaseMessageViewHolder(View itemView) {
            this(itemView, null);
        }

        /** Binds the message; subclasses call this first, then fill their own views. */
        @Override
        public void onBind(MESSAGE message) {
            itemView.setTag(message == null ? null : message.getId());
        }
    }

    /**
     * These holders, like the image ones below, do no more than tag the item with the message id.
     * They fill none of their layout's views, unlike the library's, which show the message text
     * and time.
     */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class IncomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public IncomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    public static class OutcomingImageMessageViewHolder<MESSAGE extends MessageContentType.Image> extends BaseMessageViewHolder<MESSAGE> {
        public OutcomingImageMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
        }
    }

    private static final class HolderConfig {
        final Class<?> holder;
        final int layout;
        final Object payload;

        HolderConfig(Class<?> holder, int layout, Object payload) {
            if (holder == null) {
                throw new IllegalArgumentException("Holder class cannot be null.");
            }
            this.holder = holder;
            this.layout = layout;
            this.payload = payload;
        }
    }

    private static final class ContentType {
        final byte type;
        final ContentChecker checker;

        ContentType(byte type, ContentChecker checker) {
            this.type = type;
            this.checker = checker;
        }
    }
}
