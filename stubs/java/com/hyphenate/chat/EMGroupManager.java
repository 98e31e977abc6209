// Stand-in for Hyphenate's IM SDK (cloud service, not served): groups. The stand-in server has no
// groups, so there is nothing to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
