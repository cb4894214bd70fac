package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK: a shared message around its media object. */
public class WXMediaMessage {

	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
