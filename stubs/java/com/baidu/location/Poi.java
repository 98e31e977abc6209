// Stand-in for Baidu's point of interest (com.baidu.location, device service, not served): the app
// only passes it on; the stand-in client finds none.
package com.baidu.location;

public class Poi {
}
