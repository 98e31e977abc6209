// Stand-in for Hyphenate's IM SDK (cloud service, not served): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
