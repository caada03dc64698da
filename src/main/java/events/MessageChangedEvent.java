package events;

/**
 * Mail of the current mailbox changed (a message sent, a draft saved, a message deleted or
 * restored); the mail lists reload their folders.
 */
public final class MessageChangedEvent {
}
