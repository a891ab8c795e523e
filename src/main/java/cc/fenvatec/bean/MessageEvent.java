/*
 * Envelope posted on the EventBus. The int message holds a MessageStatus code, and the receiver
 * casts object according to that code, such as a Float for PLAY_SPEED_MESSAGE.
 */
package cc.fenvatec.bean;

/**
 * @dec 事件总线
 **/
public class MessageEvent {

    public Object object;
    public int message;

    public MessageEvent(int message, Object object) {
        this.message = message;
        this.object = object;
    }
}
